/*
 * Creates and versions the SQLite file that holds the EXAMS table, and exposes that table's column
 * names as constants for CommentsDataSource. The file and table are made on first open. An upgrade
 * drops the table and creates it again, empty.
 */
package project.scheduler.android.timetable;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "TIMETABLE.db";
    private static final int DATABASE_VERSION = 1;
    /**
     * The column names in this statement must match the constants below, which the data source
     * uses in its queries.
     */
    private static final String CREATE_TABLE_EXAM = "create table EXAMS(_id integer primary key autoincrement, "
            + "sub text not null, name text, date text not null, time text not null, " +
            "exam_and_assign text not null )";
    public static final String TABLE_EXAM = "EXAMS";
    public static final String KEY_COLUMN_ID = "_id";
    public static final String EXAM_ASSIGNMENT = "exam_and_assign";
    public static final String SUBJECT = "sub";
    public static final String NAME_TOPIC = "name";
    public static final String DATE="date";
    public static final String TIME="time";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DatabaseHelper.CREATE_TABLE_EXAM);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs only when DATABASE_VERSION is raised above the version stored in the file, and
        // every existing row is lost.
        Log.w(DatabaseHelper.class.getName(),"Upgrading database from version " + oldVersion + " to "
                + newVersion + ", which will destroy all old data");
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_EXAM);
        onCreate(db);
    }

}
