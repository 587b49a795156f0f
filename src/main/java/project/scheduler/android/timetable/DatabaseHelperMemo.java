/*
 * Opens the database file that holds the MEMO table, a list of text details keyed by an
 * autoincrement id. The table is created the first time the file is made. Raising the version
 * drops and rebuilds the table, which discards all memos.
 */
package project.scheduler.android.timetable;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelperMemo extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "TIMETABLE2";
    private static final int DATABASE_VERSION = 1;
    public static final String TABLE_MEMO = "MEMO";
    public static final String KEY_COLUMN_ID = "_id";
    public static final String KEY_CONTENT = "Details";
    public static final String CREATE_TABLE_MEMO = "create table MEMO(_id integer primary key autoincrement, "
            + "Details text not null )";

    public DatabaseHelperMemo(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(DatabaseHelperMemo.CREATE_TABLE_MEMO);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The log tag is DatabaseHelper's class name, so these messages appear under that tag
        // rather than under this class.
        Log.w(DatabaseHelper.class.getName(),"Upgrading database from version " + oldVersion + " to "
                + newVersion + ", which will destroy all old data");
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MEMO);
        onCreate(db);
    }
}
