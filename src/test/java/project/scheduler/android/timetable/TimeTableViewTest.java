/*
 * Checks the week grid built from two stored classes: each shows its upper-cased code in its cell
 * on its own colour, a filled cell opens a details dialog and an empty one a toast, and the add
 * button opens the input on Monday. It also checks the text countClasses builds for a given day.
 */
package project.scheduler.android.timetable;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static project.scheduler.android.timetable.Screens.*;

@RunWith(RobolectricTestRunner.class)
public class TimeTableViewTest {
    WeekViewDataSource week = new WeekViewDataSource(app());

    @Before
    public void storeClasses() {
        week.open();
        // Colours are #AARRGGBB: "#fff4b211" is alpha ff, red f4 = 244, green b2 = 178, blue 11 =
        // 17, so the cell reads Color.rgb(244, 178, 17).
        week.create("maths", "ma101", "Monday", EIGHT, "", "#fff4b211");
        week.create("art", "ar9", "Sunday", "16:00 \u2013 17:00", "lee", "#FFBEF49F");
    }

    @Test
    public void eachClassShowsItsCodeInItsCellOnItsColour() {
        Time_Table_View grid = start(Time_Table_View.class);
        // textView8 is Monday's 08:00 cell and textView80 Sunday's 16:00 cell; codes appear
        // upper-cased.
        assertEquals("MA101", text(grid.getWindow().getDecorView(), R.id.textView8));
        assertEquals(Color.rgb(244, 178, 17), ((ColorDrawable) grid.findViewById(R.id.textView8).getBackground()).getColor());
        assertEquals("AR9", text(grid.getWindow().getDecorView(), R.id.textView80));
        assertEquals(Color.rgb(190, 244, 159), ((ColorDrawable) grid.findViewById(R.id.textView80).getBackground()).getColor());
        // A cell with no class holds a single space.
        assertEquals(" ", text(grid.getWindow().getDecorView(), R.id.textView9));
    }

    @Test
    public void aFilledCellShowsItsDetailsAndAnEmptyOneAToast() {
        Time_Table_View grid = start(Time_Table_View.class);
        click(grid, R.id.textView8);
        AlertDialog dialog = dialog();
        // The details layout behind textView1 takes the class colour too; the empty teacher shows
        // as the dash placeholder.
        View details = (View) dialog.findViewById(R.id.textView1).getParent();
        assertEquals(Color.rgb(244, 178, 17), ((ColorDrawable) details.getBackground()).getColor());
        assertEquals("1. Maths", text(details, R.id.textView1));
        assertEquals("2. -------", text(details, R.id.textView2));
        assertEquals("3. MA101", text(details, R.id.textView3));
        assertEquals("4. Monday", text(details, R.id.textView4));
        assertEquals("5. " + EIGHT, text(details, R.id.textView5));
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(false, dialog.isShowing());

        click(grid, R.id.textView14);
        // textView14 holds no class, so clicking it shows a toast instead of a dialog.
        assertEquals("Nothing to display", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCellStillOpensAfterComingBackToTheGrid() {
        click(startAndComeBack(Time_Table_View.class), R.id.textView8);
        assertEquals("1. Maths", text(dialog().getWindow().getDecorView(), R.id.textView1));
    }

    @Test
    public void theButtonOpensANewClassOnMonday() {
        Time_Table_View grid = start(Time_Table_View.class);
        click(grid, R.id.fab_week_screen);
        WeekView_Input input = start(WeekView_Input.class, next(grid));
        assertEquals("Monday", ((Spinner) input.findViewById(R.id.spinner1)).getSelectedItem());
    }

    @Test
    public void countClassesSumsUpASchoolDayAndSkipsDaysOff() {
        Time_Table_View grid = start(Time_Table_View.class);
        // "1" and "7" give the no-class text whatever is stored, while "2" gives the Monday class
        // code in the format asserted.
        assertEquals("HelloToday is no class.", grid.countClasses("1"));
        assertEquals("HelloToday is no class.", grid.countClasses("7"));
        assertEquals("Helloma101- - - - - - - - -9", grid.countClasses("2"));
    }
}
