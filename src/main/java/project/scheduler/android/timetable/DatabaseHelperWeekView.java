/*
 * Opens the WEEK database, whose Week table holds one row per timetable slot. Subject, subject
 * code, day and time are required, while teacher name and colour are optional. The table is
 * created with the file, and it is dropped and created again empty when DATABASE_VERSION is
 * raised.
 */
package project.scheduler.android.timetable;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelperWeekView extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "WEEK.db";
    private static final int DATABASE_VERSION = 1;
    public static final String TABLE_WEEKVIEW = "Week";
    /**
     * The key column of this table is named id rather than _id, so code that reads it must use
     * this constant.
     */
    public static final String KEY_COLUMN_ID = "id";
    public static final String KEY_SUBJECT = "Subject";
    public static final String KEY_SUBJECT_CODE= "SubCode";
    public static final String KEY_DAY = "Day";
    public static final String KEY_TIME = "Time";
    public static final String KEY_TEACHER_NAME = "TeacherName";
    /**
     * The colour is stored as text, so the caller converts its value to a string before saving and
     * back after reading.
     */
    public static final String KEY_COLOR_VALUE = "ColorValue";
    public static final String CREATE_TABLE_WEEKVIEW = "create table Week(id integer primary key autoincrement, "
            + "Subject text not null, SubCode text not null, Day text not null, " +
            "Time text not null, TeacherName text, ColorValue text )";

    public DatabaseHelperWeekView(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(DatabaseHelperWeekView.CREATE_TABLE_WEEKVIEW);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The log tag is DatabaseHelper's class name, and the drop that follows discards every
        // stored slot.
        Log.w(DatabaseHelper.class.getName(),"Upgrading database from version " + oldVersion + " to "
                + newVersion + ", which will destroy all old data");
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_WEEKVIEW);
        onCreate(db);
    }
}
