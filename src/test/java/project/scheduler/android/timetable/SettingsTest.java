/*
 * Checks that each of the four settings preferences, once its confirmation is accepted, empties
 * only its own table: timetable, exams, teachers or memos. Each round stores one row in every
 * table, taps preference i, checks nothing is gone before OK, then checks all four counts after
 * it.
 */
package project.scheduler.android.timetable;

import android.app.AlertDialog;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static project.scheduler.android.timetable.Screens.*;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    WeekViewDataSource week = new WeekViewDataSource(app());
    CommentsDataSource exams = new CommentsDataSource(app());
    TeachersDataSource teachers = new TeachersDataSource(app());
    MemoDataSource memos = new MemoDataSource(app());

    /** Rows left in the timetable, exams, teachers and memos, in the order of the preferences. */
    String counts() {
        week.open();
        exams.open();
        teachers.open();
        memos.open();
        // The empty string turns the sum into joining: counts 1, 1, 1 and 1 give "1111", not 4.
        // This reads correctly only while each count stays a single digit.
        return week.getCurrentDayData("Monday").size() + "" + exams.getAllComments().size()
                + teachers.getAllTeachers().size() + memos.getAllMemo().size();
    }

    void storeOneOfEach() {
        // Called for its open() calls, so the creates below have open sources.
        counts();
        week.create("maths", "ma101", "Monday", EIGHT, "", "#ffaaddee");
        exams.createGetterSetter("chemistry", "", "1-3-2027", "9:00 AM", "Exam");
        teachers.createTeachers("smith", "science", "maths", "", "");
        memos.create("return books");
    }

    @Test
    public void eachPreferenceDeletesItsOwnTableAfterOk() {
        // After preference i, digit i drops to 0; the first round, for example, leaves "0111".
        String[] left = {"0111", "1011", "1101", "1110"};
        Settings_Screen screen = start(Settings_Screen.class);
        ListView preferences = (ListView) screen.getFragmentManager().findFragmentById(android.R.id.content)
                .getView().findViewById(android.R.id.list);
        for (int i = 0; i < 4; i++) {
            storeOneOfEach();
            shadowOf(preferences).performItemClick(i);
            idle();
            assertEquals("1111", counts());
            AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("All data will de deleted", shadowOf(confirm).getMessage());
            confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals(left[i], counts());
            // Empties all four so the next round's storeOneOfEach again leaves one row in each.
            week.deleteTable();
            exams.deleteTable();
            teachers.deleteTable();
            memos.deleteTable();
        }
    }
}
