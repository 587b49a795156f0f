/*
 * Wraps the TEACHERS SQLite table for inserting, listing, updating and deleting teacher rows. open
 * obtains a writable database from the helper and must run before any other method, since each of
 * them uses the database field that open sets, and close closes the helper. Rows are turned into
 * Getter_Setter_Teachers objects by one shared mapper that reads columns by position.
 */
package project.scheduler.android.timetable;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class TeachersDataSource {
    private SQLiteDatabase database;
    private DatabaseHelperTeachers dbHelper;
    /**
     * Order matters: cursorToTeachers reads index 0 as _id through index 5 as Email, so a column
     * added or moved here must be matched there.
     */
    private String[] columnsTeachers = { "_id", "Name",
            "Department", "Subject", "Contact",
            "Email"};
    //creates TeacherDataSource object
    public TeachersDataSource(Context context){
        dbHelper = new DatabaseHelperTeachers(context);
    }

    //opens a database to use it
    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    //close the database helper class
    public void close(){
        dbHelper.close();
    }

    public Getter_Setter_Teachers createTeachers(String teachersName, String department, String subject, String contact, String email){
        ContentValues values = new ContentValues();
        values.put("Name", teachersName);
        values.put("Department", department);
        values.put("Subject", subject);
        values.put("Contact", contact);
        values.put("Email", email);
        // insert the row and read it back by its new id
        long insertID = database.insert("TEACHERS", null,
                values);
        // Reads back the row just inserted so the returned object carries the generated _id; for
        // example, an insert returning 12 queries WHERE _id = 12.
        Cursor cursor = database.query("TEACHERS",
                columnsTeachers, "_id = " + insertID, null,
                null, null, null);
        cursor.moveToNext();
        Getter_Setter_Teachers newTeachers = cursorToTeachers(cursor);
        cursor.close();
        return newTeachers;
    }


    //retrieve all information from the database
    public List<Getter_Setter_Teachers> getAllTeachers(){
        List<Getter_Setter_Teachers> teachers = new ArrayList<>();
        Cursor cursor = database.query("TEACHERS",columnsTeachers, null, null, null, null, null);
        // On an empty table moveToFirst fails, the cursor sits after the last row and the loop
        // never runs, so an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            Getter_Setter_Teachers teachersData = cursorToTeachers(cursor);
            teachers.add(teachersData);
            cursor.moveToNext();
        }
        cursor.close();
        return teachers;
    }


    private Getter_Setter_Teachers cursorToTeachers(Cursor cursor){
        Getter_Setter_Teachers getter = new Getter_Setter_Teachers();
        getter.setId(cursor.getLong(0));
        getter.setTeacherName(cursor.getString(1));
        getter.setDepartment(cursor.getString(2));
        getter.setSubject(cursor.getString(3));
        getter.setContact(cursor.getString(4));
        getter.setEmail(cursor.getString(5));
        return getter;
    }


    public void delete(Getter_Setter_Teachers getter){
        // Only the id of the passed object is used; its other fields need not match the stored
        // row.
        long id = getter.getId();
        database.delete("TEACHERS", "_id = " + id, null);
    }


    public void update(String nameData, String departmentData, String subjectData, String contactData, String emailData, long idRow){
        ContentValues values = new ContentValues();
        values.put("Name", nameData);
        values.put("Department", departmentData);
        values.put("Subject", subjectData);
        values.put("Contact", contactData);
        values.put("Email", emailData);
        // _id is written back with its own value, so the row keeps its key while the five text
        // columns are overwritten; for idRow 7 the clause becomes _id=7.
        values.put("_id", idRow);
        database.update("TEACHERS", values, "_id" +
                "=" + idRow, null);
    }

    //delete all data available in the table
    public void deleteTable(){
        // Removes every row but keeps the table, so later inserts work without recreating it.
        database.execSQL("DELETE FROM TEACHERS");
    }


}
