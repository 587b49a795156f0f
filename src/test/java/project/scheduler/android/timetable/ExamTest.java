/*
 * Robolectric tests of the exam and assignment screens: entries are written straight through
 * CommentsDataSource, then Exam_ListView and Exam_Assignment_Input are started and driven. The
 * tests cover date order and row text, and the empty list handing over to Add_Button. They also
 * cover editing from the detail dialog, delete and cancel on long press, the pickers filling date
 * and time, and done naming the first empty required field.
 */
package project.scheduler.android.timetable;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static project.scheduler.android.timetable.Screens.*;

@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    /**
     * Opened before each test, and used to seed entries and read back what the screens saved.
     */
    CommentsDataSource exams = new CommentsDataSource(app());

    @Before
    public void open() {
        exams.open();
    }

    ListView list(Exam_ListView screen) {
        return (ListView) screen.findViewById(R.id.listView);
    }

    @Test
    public void theListShowsEntriesSortedByDate() {
        // Inserted out of order; the list must sort by date value and not as text, since as
        // strings a day of 20 would come before a day of 5.
        exams.createGetterSetter("history", "", "20-3-2027", "1:30 PM", "Assignment");
        exams.createGetterSetter("physics", "", "5-3-2027", "1:30 PM", "Assignment");
        exams.createGetterSetter("chemistry", "acids", "1-12-2026", "9:00 AM", "Exam");
        ListView list = list(start(Exam_ListView.class));
        View row = list.getAdapter().getView(0, null, list);
        // Row text capitalises the subject's first letter; the kind, date and time appear as
        // stored.
        assertEquals("Chemistry", text(row, R.id.textView1));
        assertEquals("Exam", text(row, R.id.textView2));
        assertEquals("1-12-2026", text(row, R.id.textView3));
        assertEquals("9:00 AM", text(row, R.id.textView4));
        assertEquals("5-3-2027", text(list.getAdapter().getView(1, null, list), R.id.textView3));
        assertEquals("20-3-2027", text(list.getAdapter().getView(2, null, list), R.id.textView3));
    }

    @Test
    public void anEmptyListHandsOverToTheAddScreen() {
        Exam_ListView screen = start(Exam_ListView.class);
        // With no entries, the list starts Add_Button with type "exam" and finishes itself.
        Intent intent = next(screen);
        assertEquals(Add_Button.class.getName(), intent.getComponent().getClassName());
        assertEquals("exam", intent.getStringExtra("type"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void editFromTheDetailsUpdatesTheEntry() {
        exams.createGetterSetter("chemistry", "", "1-3-2027", "9:00 AM", "Assignment");
        Exam_ListView screen = start(Exam_ListView.class);
        shadowOf(list(screen)).performItemClick(0);
        idle();
        AlertDialog dialog = dialog();
        assertEquals("1. Chemistry", text(dialog.getWindow().getDecorView(), R.id.textView1));
        // The entry was stored with an empty topic, which the detail dialog shows as dashes in its
        // fifth row.
        assertEquals("5. -------", text(dialog.getWindow().getDecorView(), R.id.textView5));
        // The negative button is EDIT, and it starts the input filled with the entry's values.
        press(dialog, AlertDialog.BUTTON_NEGATIVE);

        Exam_Assignment_Input input = start(Exam_Assignment_Input.class, next(screen));
        assertEquals("chemistry", text(input.getWindow().getDecorView(), R.id.editText1));
        // Only the topic changes; the kind must stay "Assignment" and the count must stay at one,
        // so done updates the entry rather than adding one.
        type(input, R.id.editText2, "acids");
        click(input, R.id.action_done);
        List<Getter_Setter> all = exams.getAllComments();
        assertEquals(1, all.size());
        assertEquals("acids", all.get(0).getTopic());
        assertEquals("Assignment", all.get(0).getExam_assign());
        // After saving, the input starts the list screen again.
        assertEquals(Exam_ListView.class.getName(), next(input).getComponent().getClassName());
    }

    @Test
    public void deleteRemovesTheEntryAndCancelKeepsIt() {
        exams.createGetterSetter("chemistry", "", "1-3-2027", "9:00 AM", "Exam");
        exams.createGetterSetter("history", "", "2-3-2027", "9:00 AM", "Exam");
        Exam_ListView screen = start(Exam_ListView.class);
        // Long-presses the first row; CANCEL must keep both entries.
        longClick(list(screen), 0);
        press(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, exams.getAllComments().size());

        longClick(list(screen), 0);
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, exams.getAllComments().size());
        // The first row by date is the one deleted, which leaves the later entry.
        assertEquals("history", exams.getAllComments().get(0).getSub());
    }

    @Test
    public void deleteStillWorksAfterComingBackToTheList() {
        exams.createGetterSetter("chemistry", "", "1-3-2027", "9:00 AM", "Exam");
        // The same delete must still work on a list that went off screen and came back.
        longClick(list(startAndComeBack(Exam_ListView.class)), 0);
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(exams.getAllComments().isEmpty());
    }

    @Test
    public void theButtonOpensTheInput() {
        exams.createGetterSetter("chemistry", "", "1-3-2027", "9:00 AM", "Exam");
        Exam_ListView screen = start(Exam_ListView.class);
        click(screen, R.id.fab_exam_screen);
        assertEquals(Exam_Assignment_Input.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void thePickersFillDateAndTimeAndDoneSaves() {
        Exam_Assignment_Input input = start(Exam_Assignment_Input.class);
        type(input, R.id.editText1, "physics");
        // The second radio button selects "Assignment", as the saved kind confirms.
        click(input, R.id.radioButton2);
        click(input, R.id.editText3);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's month is zero-based, so month 2 is written as month 3 in the day-month-year
        // text.
        date.updateDate(2027, 2, 5);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        click(input, R.id.editText4);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 17:07 in 24-hour form must show as "5:07 PM", with the minutes padded to two digits.
        time.updateTime(17, 7);
        time.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        assertEquals("5-3-2027", text(input.getWindow().getDecorView(), R.id.editText3));
        assertEquals("5:07 PM", text(input.getWindow().getDecorView(), R.id.editText4));

        click(input, R.id.action_done);
        Getter_Setter saved = exams.getAllComments().get(0);
        assertEquals("physics", saved.getSub());
        assertEquals("5-3-2027", saved.getDate());
        assertEquals("Assignment", saved.getExam_assign());
        assertEquals(Exam_ListView.class.getName(), next(input).getComponent().getClassName());
    }

    @Test
    public void doneNamesTheFirstEmptyFieldAndCancelReturns() {
        Exam_Assignment_Input input = start(Exam_Assignment_Input.class);
        // Each press of done must report the first field still empty, in the order subject, date,
        // time; the topic is never required.
        assertEquals("Subject field is empty !!!", errorOnDone(input));
        type(input, R.id.editText1, "physics");
        assertEquals("Date field is empty !!!", errorOnDone(input));
        type(input, R.id.editText3, "5-3-2027");
        assertEquals("Time field is empty !!!", errorOnDone(input));
        // Cancel returns to the list without saving anything.
        click(input, R.id.action_cancel);
        assertEquals(Exam_ListView.class.getName(), next(input).getComponent().getClassName());
        assertTrue(exams.getAllComments().isEmpty());
    }
}
