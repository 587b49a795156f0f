/*
 * Wraps the EXAMS table from DatabaseHelper: it inserts, reads, updates and deletes rows and turns
 * each row into a Getter_Setter. open must be called first to get the writable database, and close
 * releases it through the helper. Reads return entries in calendar order, worked out from the
 * stored "d-m-yyyy" text.
 */
package project.scheduler.android.timetable;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CommentsDataSource {

    private DatabaseHelper dbHelper;
    private  SQLiteDatabase database;
    /**
     * The column order here fixes the indices 0 to 5 that cursorToGetterSetter reads, so both must
     * change together.
     */
    private String[] allColumns = {
            DatabaseHelper.KEY_COLUMN_ID,
            DatabaseHelper.SUBJECT,
            DatabaseHelper.NAME_TOPIC,
            DatabaseHelper.DATE,
            DatabaseHelper.TIME,
            DatabaseHelper.EXAM_ASSIGNMENT
    };


    public CommentsDataSource(Context context) {
        dbHelper= new DatabaseHelper(context);
    }

    public void open() throws SQLException {
        // database stays null until this runs, so every other method needs open to have been
        // called first.
        database=dbHelper.getWritableDatabase();
    }

    public void close(){
        dbHelper.close();
    }

    public Getter_Setter createGetterSetter(String subject, String name, String date, String time, String exam_assign){
        ContentValues values=new ContentValues();
        values.put(DatabaseHelper.SUBJECT,subject);
        values.put(DatabaseHelper.NAME_TOPIC,name);
        values.put(DatabaseHelper.DATE,date);
        values.put(DatabaseHelper.TIME,time);
        values.put(DatabaseHelper.EXAM_ASSIGNMENT,exam_assign);

        // insert returns the new row's id, and the query uses it to read the stored row back
        // together with its generated id.
        long insertID=database.insert(DatabaseHelper.TABLE_EXAM,null,values);
        Cursor cursor=database.query(DatabaseHelper.TABLE_EXAM,allColumns,DatabaseHelper.KEY_COLUMN_ID +
                " = " + insertID,null,null,null,null);

        // A cursor starts before its first row, so it has to be moved onto that row before
        // reading.
        cursor.moveToFirst();

        Getter_Setter newComment=cursorToGetterSetter(cursor);
        cursor.close();
        return newComment;
    }

    public List<Getter_Setter> getAllComments(){
        List<Getter_Setter> getterSetterList=new ArrayList<>();
        // Dates are stored as "d-m-yyyy" text, whose string order is not calendar order; the
        // list is put in calendar order below.
        String sortOrder=DatabaseHelper.DATE + " ASC";
        Cursor cursor = database.query(DatabaseHelper.TABLE_EXAM, allColumns, null, null, null, null, sortOrder);
        cursor.moveToFirst();
        // An empty table leaves the cursor past the end at once, so the loop is skipped and an
        // empty list comes back.
        while (!cursor.isAfterLast()){
            Getter_Setter comment=cursorToGetterSetter(cursor);
            getterSetterList.add(comment);
            cursor.moveToNext();
        }
        cursor.close();
        // For "9-1-yyyy" and "10-1-yyyy" the text sort puts "10..." first, but calendarOrder gives
        // yyyy0109 and yyyy0110, so the 9th comes first here. The sort is stable, so equal dates
        // keep the query's order. With four-digit years both numbers fit in an int, so the
        // subtraction cannot overflow.
        Collections.sort(getterSetterList, new Comparator<Getter_Setter>() {
            @Override
            public int compare(Getter_Setter first, Getter_Setter second) {
                return calendarOrder(first.getDate()) - calendarOrder(second.getDate());
            }
        });
        return getterSetterList;
    }

    /** "d-m-yyyy" as the number yyyymmdd, so that an earlier date gives a smaller number. */
    private static int calendarOrder(String date) {
        // A date without three numeric parts makes this throw, and the exception passes out of
        // getAllComments.
        String[] parts = date.split("-");
        return Integer.parseInt(parts[2]) * 10000 + Integer.parseInt(parts[1]) * 100 + Integer.parseInt(parts[0]);
    }

    private Getter_Setter cursorToGetterSetter(Cursor cursor) {
        Getter_Setter getterSetter=new Getter_Setter();
        // Indices 0 to 5 follow the order of allColumns.
        getterSetter.setId(cursor.getLong(0));
        getterSetter.setSub(cursor.getString(1));
        getterSetter.setTopic(cursor.getString(2));
        getterSetter.setDate(cursor.getString(3));
        getterSetter.setTime(cursor.getString(4));
        getterSetter.setExam_assign(cursor.getString(5));
        return getterSetter;
    }

    public void deleteGetterSetter(Getter_Setter getterSetter){
        long id=getterSetter.getId();
        database.delete(DatabaseHelper.TABLE_EXAM,DatabaseHelper.KEY_COLUMN_ID + " = " + id,null);
    }

    public void update(String subjectData,String topicData,String dateData,String timeData,String radioData,long idRow) {

        ContentValues values = new ContentValues();

        values.put(DatabaseHelper.SUBJECT, subjectData);
        values.put(DatabaseHelper.NAME_TOPIC, topicData);
        values.put(DatabaseHelper.DATE, dateData);
        values.put(DatabaseHelper.TIME, timeData);
        values.put(DatabaseHelper.EXAM_ASSIGNMENT, radioData);
        // The id is written back with its own value, so the row keeps its key, and only the row
        // whose id equals idRow changes.
        values.put(DatabaseHelper.KEY_COLUMN_ID, idRow);

        database.update(DatabaseHelper.TABLE_EXAM, values, DatabaseHelper.KEY_COLUMN_ID + "=" + idRow, null);

    }

    public void deleteTable() {
        // Removes every row but keeps the table, so later inserts still work.
        String sql = "DELETE FROM "+ DatabaseHelper.TABLE_EXAM;
        database.execSQL(sql);
    }
}
