/*
 * Wraps the MEMO table of DatabaseHelperMemo with insert, read, update and delete calls. open must
 * run before any other method, since all of them use the database field it sets, and close closes
 * the helper. Rows become Getter_Setter_Memo objects through cursorToMemo, which reads the id and
 * details by column position.
 */
package project.scheduler.android.timetable;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class MemoDataSource {
    private SQLiteDatabase database;

    private DatabaseHelperMemo dbHelper;
    /**
     * Column order matters: cursorToMemo reads index 0 as the id and index 1 as the details.
     */
    private String[] allColumns = {
            "_id",
            "Details",
    };

    // Constructor
    public MemoDataSource(Context context) {
        dbHelper = new DatabaseHelperMemo(context);
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
        database = dbHelper.getReadableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    Getter_Setter_Memo create(String details) {
        // To get content values object
        ContentValues values = new ContentValues();
        // To insert the details in respective column
        values.put("Details", details);

        long insertID = database.insert("MEMO", null, values);
        // Reads the new row back by the id that insert returned, so the caller gets the stored id
        // along with the text.
        Cursor cursor = database.query("MEMO",
                allColumns, "_id = " + insertID, null,
                null, null, null);
        cursor.moveToFirst();
        Getter_Setter_Memo newMemo = cursorToMemo(cursor);
        cursor.close();
        // Returns the inserted memo
        return newMemo;
    }

    public Getter_Setter_Memo getDetails(long id) {
        String[] projections = {"_id", "Details"};
        // Condition to select a row
        String selectCondition = "_id = " + id;
        // Executing the query
        Cursor c = database.query("MEMO",projections,selectCondition,null,null,null,null,null);
        Getter_Setter_Memo memo = null;
        // Returns null when no row has this id.
        if (c != null && c.moveToFirst()) {
            memo = cursorToMemo(c);
        }
        if (c != null) {
            c.close();
        }
        return memo;
    }

    public List<Getter_Setter_Memo> getAllMemo() {
        // List is created to store the details added by user
        List<Getter_Setter_Memo> list = new ArrayList<Getter_Setter_Memo>();

        Cursor cursor = database.query("MEMO",
                allColumns, null, null, null, null,null);
        // On an empty table moveToFirst leaves the cursor after the last row, so the loop does not
        // run and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Getter_Setter_Memo memo = cursorToMemo(cursor);
            list.add(memo);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    private Getter_Setter_Memo cursorToMemo(Cursor cursor) {
        Getter_Setter_Memo getterSetterMemo = new Getter_Setter_Memo();
        getterSetterMemo.setId(cursor.getLong(0));
        getterSetterMemo.setDetails(cursor.getString(1));
        return getterSetterMemo;
    }

    public void delete(Getter_Setter_Memo getter) {
        long id = getter.getId();
        database.delete("MEMO", "_id = " + id, null);
    }

    public void update(String inputData, long idRow) {
        ContentValues values = new ContentValues();
        // The id is written back unchanged, so only Details changes in the matching row.
        values.put("_id", idRow);
        values.put("Details", inputData);
        database.update("MEMO", values, "_id=" + idRow, null);
    }

    public void deleteTable() {
        // Removes every row but keeps the table.
        database.execSQL("DELETE FROM MEMO");
    }
}
