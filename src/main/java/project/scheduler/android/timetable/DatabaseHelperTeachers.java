/*
 * Opens the TEACHERS database file and creates its single table on first use. Each row holds a
 * teacher's name and subject, both required, plus an optional department, contact and email.
 * Raising DATABASE_VERSION drops the table and creates it again, so stored teachers are lost.
 */
package project.scheduler.android.timetable;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelperTeachers extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "TIMETABLE1.db";
    private static final int DATABASE_VERSION = 1;
    public static final String TABLE_TEACHERS = "TEACHERS";
    public static final String KEY_COLUMN_ID = "_id";
    public static final String KEY_TEACHERS_NAME = "Name";
    public static final String KEY_TEACHERS_DEPARTMENT = "Department";
    public static final String KEY_TEACHERS_SUBJECT = "Subject";
    public static final String KEY_TEACHERS_CONTACT = "Contact";
    public static final String KEY_TEACHERS_EMAIL = "Email";
    /**
     * Name and Subject are not null, so inserting a row without them fails, while the other three
     * columns accept null.
     */
    private static final String CREATE_TABLE_TEACHERS = "create table TEACHERS(_id integer primary key autoincrement, "
            + "Name text not null, Department text, Subject text not null, Contact text, Email text )";

    public DatabaseHelperTeachers(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DatabaseHelperTeachers.CREATE_TABLE_TEACHERS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Logs under DatabaseHelper's class name, then rebuilds the table empty.
        Log.w(DatabaseHelper.class.getName(), "Upgrading database from version " + oldVersion + " to "
                + newVersion + ", which will destroy all old data");
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TEACHERS);
        onCreate(db);
    }
}
