/*
 * Checks WeekView_Input both for a new class and for editing a stored one: DONE saves to the
 * chosen day and slot and opens the day view, the checks report their first fault and save
 * nothing, cancel saves nothing, and an edit keeps its slot and colour unless moved into a taken
 * slot. The helpers start the input with the intent extras each mode reads.
 */
package project.scheduler.android.timetable;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static project.scheduler.android.timetable.Screens.*;

@RunWith(RobolectricTestRunner.class)
public class WeekViewInputTest {
    WeekViewDataSource week = new WeekViewDataSource(app());

    @Before
    public void open() {
        week.open();
    }

    WeekView_Input newClass() {
        // intentExtra 2 starts a new class; with no selection changed it lands in Monday's 08:00
        // slot, as the duplicate check against art below shows.
        return start(WeekView_Input.class, new Intent(app(), WeekView_Input.class)
                .putExtra("intentExtra", 2).putExtra("currentDay", "1"));
    }

    WeekView_Input edit(Getter_Setter_WeekView row) {
        // intentExtra 1 edits the given row, passing every stored field and its id.
        return start(WeekView_Input.class, new Intent(app(), WeekView_Input.class).putExtra("intentExtra", 1)
                .putExtra("subject", row.getSubject()).putExtra("teacherName", row.getTeacherName())
                .putExtra("subCode", row.getSubCode()).putExtra("day", row.getDay()).putExtra("time", row.getTime())
                .putExtra("id", row.getId()).putExtra("color", row.getColorValue()));
    }

    void select(WeekView_Input input, int spinner, int position) {
        ((Spinner) input.findViewById(spinner)).setSelection(position);
        // Idles so the spinner's selection listener runs before the next step.
        idle();
    }

    @Test
    public void doneSavesTheClassAndOpensTheDayView() {
        WeekView_Input input = newClass();
        type(input, R.id.editText1, "maths");
        type(input, R.id.editText2, "smith");
        type(input, R.id.editText3, "ma101");
        // imageButton3 picks the colour saved below as "#ffdd20f4".
        click(input, R.id.imageButton3);
        // Day position 5 is Saturday and slot position 1 is the 09:00 slot, as the saved row
        // shows; slot 0 is 08:00.
        select(input, R.id.spinner1, 5);
        select(input, R.id.spinner2, 1);
        click(input, R.id.action_done);

        List<Getter_Setter_WeekView> saturday = week.getCurrentDayData("Saturday");
        assertEquals(1, saturday.size());
        assertEquals("maths", saturday.get(0).getSubject());
        assertEquals("smith", saturday.get(0).getTeacherName());
        assertEquals("ma101", saturday.get(0).getSubCode());
        assertEquals(NINE, saturday.get(0).getTime());
        assertEquals("#ffdd20f4", saturday.get(0).getColorValue());
        assertEquals(Day_Details.class.getName(), next(input).getComponent().getClassName());
    }

    @Test
    public void doneReportsTheFirstFaultAndSavesNothing() {
        week.create("art", "ar9", "Monday", EIGHT, "", "#ffaaddee");
        WeekView_Input input = newClass();
        // Faults are reported one at a time in this order: empty subject, an eleven-character
        // code, empty code, then a taken slot.
        assertEquals("Subject field is empty !!!", errorOnDone(input));
        type(input, R.id.editText1, "maths");
        type(input, R.id.editText3, "abcdefghijk");
        assertEquals("Length should be less than 10 !!!", errorOnDone(input));
        type(input, R.id.editText3, "");
        assertEquals("Subject Code field is empty !!!", errorOnDone(input));
        type(input, R.id.editText3, "ma101");
        assertEquals("Data already exists...!!!", errorOnDone(input));
        // None of the refused attempts added a row.
        assertEquals(1, week.getCurrentDayData("Monday").size());
    }

    @Test
    public void cancelOpensTheDayViewUnsaved() {
        WeekView_Input input = newClass();
        type(input, R.id.editText1, "maths");
        type(input, R.id.editText3, "ma101");
        click(input, R.id.action_cancel);
        assertEquals(Day_Details.class.getName(), next(input).getComponent().getClassName());
        assertTrue(week.getCurrentDayData("Monday").isEmpty());
    }

    @Test
    public void editingAWeekendClassKeepsItsDaySlotAndColour() {
        Getter_Setter_WeekView row = week.create("maths", "ma101", "Saturday", NINE, "", "#fff4b211");
        WeekView_Input input = edit(row);
        // Only the subject changes; day, slot and colour come from the extras.
        type(input, R.id.editText1, "algebra");
        click(input, R.id.action_done);

        List<Getter_Setter_WeekView> saturday = week.getCurrentDayData("Saturday");
        assertEquals(1, saturday.size());
        assertEquals("algebra", saturday.get(0).getSubject());
        assertEquals(NINE, saturday.get(0).getTime());
        assertEquals("#fff4b211", saturday.get(0).getColorValue());
    }

    @Test
    public void editingIntoATakenSlotIsRefused() {
        week.create("art", "ar9", "Monday", EIGHT, "", "#ffaaddee");
        Getter_Setter_WeekView row = week.create("maths", "ma101", "Monday", NINE, "", "#ffaaddee");
        WeekView_Input input = edit(row);
        // Slot 0 is 08:00, already taken by art.
        select(input, R.id.spinner2, 0);
        assertEquals("Data already exists...!!!", errorOnDone(input));
        // The edited row keeps 09:00 after the refusal.
        assertEquals(NINE, week.getCurrentDayData("Monday").get(1).getTime());
    }
}
