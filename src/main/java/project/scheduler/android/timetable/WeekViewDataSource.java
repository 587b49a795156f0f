/*
 * Wraps a SQLite table named Week that holds one timetable slot per row: subject, code, day, time,
 * teacher and colour. Its methods insert, read, update and delete those rows. open must run before
 * any method but close, because open is the only place the database field is set, and close
 * releases the helper's connection. Rows come back as Getter_Setter_WeekView objects built by
 * cursorToWeek, which reads columns by position, so the queries that feed it use allColumns.
 * Lookups by day and time report whether a slot is taken, list its rows, or read a single column
 * through fewColumns.
 */
package project.scheduler.android.timetable;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class WeekViewDataSource {

    private SQLiteDatabase database;
    private DatabaseHelperWeekView dbHelper;
    /**
     * Order matters, because cursorToWeek reads index 0 as id through index 6 as ColorValue.
     */
    private String[] allColumns = {
            "id", "Subject", "SubCode", "Day", "Time", "TeacherName", "ColorValue"};
    /**
     * Narrower projection for fetchData and fetchColor, which read SubCode at index 2 and
     * ColorValue at index 3.
     */
    private String[] fewColumns = {
            "id", "Subject", "SubCode", "ColorValue"};


    public WeekViewDataSource(Context context) {
        dbHelper = new DatabaseHelperWeekView(context);
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    public Getter_Setter_WeekView create(String subject, String subCode, String day,
            String time, String teacherName, String colorValue) {

        ContentValues values = new ContentValues();
        values.put("Subject", subject);
        values.put("SubCode", subCode);
        values.put("Day", day);
        values.put("Time", time);
        values.put("TeacherName", teacherName);
        values.put("ColorValue", colorValue);
        // insert returns the new row id, which is used next to read the stored row back, so the
        // returned object carries its generated id.
        long insertID = database.insert("Week", null, values);
        Cursor cursor = database.query("Week", allColumns,
                "id" + " = " + insertID, null, null, null, null);
        // The cursor starts before the first row, and this step moves it onto the one row matching
        // that id.
        cursor.moveToNext();

        Getter_Setter_WeekView newWeek = cursorToWeek(cursor);
        cursor.close();

        return newWeek;
    }

    public List<Getter_Setter_WeekView> getCurrentDayData(String day) {
        List<Getter_Setter_WeekView> objectViewList = new ArrayList<>();
        String Condition = "Day=?";
        String[] arguments = {
                day
        };
        // Ordering by Time compares the stored text, so zero-padded values such as "08:00" sort
        // before "09:00".
        Cursor cursor = database
                .query("Week", allColumns, Condition, arguments, null, null,
                        "Time");

        // On an empty result moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Getter_Setter_WeekView weekView = cursorToWeek(cursor);
            objectViewList.add(weekView);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return objectViewList;
    }

    private Getter_Setter_WeekView cursorToWeek(Cursor cursor) {
        Getter_Setter_WeekView weekView = new Getter_Setter_WeekView();
        // Indices follow allColumns, so a cursor built with any other projection would map the
        // wrong columns.
        weekView.setId(cursor.getLong(0));
        weekView.setSubject(cursor.getString(1));
        weekView.setSubCode(cursor.getString(2));
        weekView.setDay(cursor.getString(3));
        weekView.setTime(cursor.getString(4));
        weekView.setTeacherName(cursor.getString(5));
        weekView.setColorValue(cursor.getString(6));

        return weekView;
    }

    public void delete(Getter_Setter_WeekView obj) {
        long id = obj.getId();
        // Only the id of obj is used, and its other fields play no part in which row is removed.
        database.delete("Week", "id" + " = " + id, null);
    }

    public List<Getter_Setter_WeekView> getDataForDialog(String day, String time) {
        List<Getter_Setter_WeekView> objectViewList = new ArrayList<>();
        String Condition = "Day=? and Time=?";
        String[] arguments = {
                day,
                time
        };
        Cursor cursor = database
                .query("Week", allColumns, Condition, arguments, null, null,
                        "Time");

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Getter_Setter_WeekView weekView = cursorToWeek(cursor);
            objectViewList.add(weekView);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return objectViewList;
    }

    public String check(String day, String time) {
        String result;
        String Condition = "Day=? and Time=?";
        String[] arguments = {
                day,
                time
        };
        Cursor cursor = database
                .query("Week", allColumns, Condition, arguments, null, null,
                        "Time");

        // Gives the text "true" when at least one row has this day and time, and "false"
        // otherwise, so callers compare strings rather than booleans.
        if (cursor.moveToFirst())
            result = "true";
        else
            result = "false";
        cursor.close();
        return result;
    }

    public String fetchData(String day, String time) {
        // A single space is returned rather than null when no row matches this day and time.
        String subCodeData = " ";
        String Condition = "Day=? and Time=?";
        String[] arguments = {
                day,
                time
        };
        Cursor cursor = database
                .query("Week", fewColumns, Condition, arguments, null, null, null);
        if (cursor.moveToFirst())
            subCodeData = cursor.getString(2);
        cursor.close();
        return subCodeData;
    }

    public String fetchColor(String day, String time) {
        String colorData = " ";
        String Condition = "Day=? and Time=?";
        String[] arguments = {
                day,
                time
        };
        Cursor cursor = database
                .query("Week", fewColumns, Condition, arguments, null, null, null);
        if (cursor.moveToFirst())
            colorData = cursor.getString(3);
        cursor.close();
        return colorData;
    }

    public void update(String subData, String nameData, String subCodeData, String dayData, String timeData, String colorValue, long idRow) {
        ContentValues values = new ContentValues();
        values.put("Subject", subData);
        values.put("TeacherName", nameData);
        values.put("SubCode", subCodeData);
        values.put("Day", dayData);
        values.put("Time", timeData);
        values.put("ColorValue", colorValue);
        // id is written with its own value, so the row keeps its key while every other column is
        // overwritten.
        values.put("id", idRow);
        database.update("Week", values, "id" + " = " + idRow, null);
    }

    public void deleteTable() {
        // Removes every row but keeps the table itself, so later inserts still work.
        database.execSQL("DELETE FROM Week");
    }
}
