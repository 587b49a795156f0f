/*
 * Exercises the teacher screens over rows stored straight through TeachersDataSource: the list
 * rows, the numbered details dialog and its edit hand-off, delete with confirmation, and the
 * input's checks, save and cancel. Tests store their teachers first, then start the screen so it
 * loads them, and check both views and getAllTeachers() afterwards. Edit travels as an intent
 * whose extras carry the stored fields and row id, which the test hands to a fresh Teachers_Input.
 */
package project.scheduler.android.timetable;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static project.scheduler.android.timetable.Screens.*;

@RunWith(RobolectricTestRunner.class)
public class TeachersTest {
    TeachersDataSource teachers = new TeachersDataSource(app());

    @Before
    public void open() {
        teachers.open();
    }

    ListView list(Teachers_ListView screen) {
        return (ListView) screen.findViewById(R.id.listView);
    }

    @Test
    public void theListShowsEachTeacher() {
        // Arguments run name, department, subject, contact, email, as the getters and the details
        // dialog below show.
        teachers.createTeachers("smith", "science", "maths", "12345", "");
        ListView list = list(start(Teachers_ListView.class));
        View row = list.getAdapter().getView(0, null, list);
        // The row capitalises name, department and subject but shows the contact as stored.
        assertEquals("Smith", text(row, R.id.textView1));
        assertEquals("Science", text(row, R.id.textView2));
        assertEquals("Maths", text(row, R.id.textView3));
        assertEquals("12345", text(row, R.id.textView4));
    }

    @Test
    public void anEmptyListHandsOverToTheAddScreen() {
        // With no teachers the list starts the add screen for teachers and finishes itself.
        Teachers_ListView screen = start(Teachers_ListView.class);
        Intent intent = next(screen);
        assertEquals(Add_Button.class.getName(), intent.getComponent().getClassName());
        assertEquals("teacher", intent.getStringExtra("type"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void editFromTheDetailsOpensTheFilledInputWhoseDoneUpdates() {
        Getter_Setter_Teachers smith = teachers.createTeachers("smith", "science", "maths", "", "s@school.org");
        Teachers_ListView screen = start(Teachers_ListView.class);
        shadowOf(list(screen)).performItemClick(0);
        idle();
        AlertDialog dialog = dialog();
        View details = dialog.getWindow().getDecorView();
        assertEquals("1. Smith", text(details, R.id.textView1));
        assertEquals("2. Science", text(details, R.id.textView2));
        assertEquals("3. Maths", text(details, R.id.textView3));
        // An empty contact is shown as the dash placeholder, while the other lines are numbered
        // and capitalised.
        assertEquals("4. -------", text(details, R.id.textView4));
        assertEquals("5. s@school.org", text(details, R.id.textView5));
        // NEGATIVE on the details is edit.
        press(dialog, AlertDialog.BUTTON_NEGATIVE);

        Intent edit = next(screen);
        assertEquals(Teachers_Input.class.getName(), edit.getComponent().getClassName());
        // The extras carry the stored, uncapitalised values.
        assertEquals("smith", edit.getStringExtra("name"));
        assertEquals("science", edit.getStringExtra("depart"));
        assertEquals("maths", edit.getStringExtra("sub"));
        assertEquals("s@school.org", edit.getStringExtra("email"));
        // The -1 default makes a missing id fail instead of matching.
        assertEquals(smith.getId(), edit.getLongExtra("id", -1));
        Teachers_Input input = start(Teachers_Input.class, edit);
        // Only the contact is typed; the other fields are filled from the extras, and DONE updates
        // the row with that id, so the count stays one.
        type(input, R.id.editText4, "12345");
        click(input, R.id.action_done);
        assertEquals("12345", teachers.getAllTeachers().get(0).getContact());
        assertEquals(1, teachers.getAllTeachers().size());
    }

    @Test
    public void deleteRemovesTheTeacherAndCancelKeepsIt() {
        teachers.createTeachers("smith", "science", "maths", "", "");
        teachers.createTeachers("lee", "arts", "painting", "", "");
        Teachers_ListView screen = start(Teachers_ListView.class);
        // Position 1 is lee, the second created; NEGATIVE on the delete dialog keeps it, POSITIVE
        // removes it.
        longClick(list(screen), 1);
        press(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, teachers.getAllTeachers().size());

        longClick(list(screen), 1);
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, teachers.getAllTeachers().size());
        assertEquals("smith", teachers.getAllTeachers().get(0).getTeacherName());
    }

    @Test
    public void deleteStillWorksAfterComingBackToTheList() {
        teachers.createTeachers("smith", "science", "maths", "", "");
        // The long press listener must still be attached after the stop and restart cycle.
        longClick(list(startAndComeBack(Teachers_ListView.class)), 0);
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(teachers.getAllTeachers().isEmpty());
    }

    @Test
    public void theButtonOpensTheInput() {
        teachers.createTeachers("smith", "science", "maths", "", "");
        Teachers_ListView screen = start(Teachers_ListView.class);
        click(screen, R.id.fab_teachers_screen);
        assertEquals(Teachers_Input.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void doneNeedsNameDepartmentAndSubjectInThatOrder() {
        Teachers_Input input = start(Teachers_Input.class);
        // errorOnDone closes each dialog, so the input stays open and the next missing field is
        // reported: name first, then department, then subject.
        assertEquals("Name field is empty !!!", errorOnDone(input));
        type(input, R.id.editText1, "smith");
        assertEquals("Department field is empty !!!", errorOnDone(input));
        type(input, R.id.editText2, "science");
        assertEquals("Subject field is empty !!!", errorOnDone(input));
        assertTrue(teachers.getAllTeachers().isEmpty());

        type(input, R.id.editText3, "maths");
        // Contact and email may stay empty: DONE saves with only the three required fields and
        // returns to the list.
        click(input, R.id.action_done);
        assertEquals("smith", teachers.getAllTeachers().get(0).getTeacherName());
        assertEquals(Teachers_ListView.class.getName(), next(input).getComponent().getClassName());
    }

    @Test
    public void cancelReturnsToTheListUnsaved() {
        Teachers_Input input = start(Teachers_Input.class);
        type(input, R.id.editText1, "smith");
        click(input, R.id.action_cancel);
        assertEquals(Teachers_ListView.class.getName(), next(input).getComponent().getClassName());
        assertTrue(teachers.getAllTeachers().isEmpty());
    }
}
