/*
 * Robolectric tests of the day view. Classes are written straight into WeekViewDataSource, then
 * Day_Details is started and each day's page is reached by turning its pager. The helpers find a
 * page fragment's list, tap or long-press its rows and press buttons on the latest alert, idling
 * after each step. The tests cover slot order and row formatting, the detail dialog, editing
 * through WeekView_Input, delete and cancel, deleting after the activity stops and restarts, and
 * the add button choosing the day on screen.
 */
package project.scheduler.android.timetable;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static project.scheduler.android.timetable.Screens.*;

@RunWith(RobolectricTestRunner.class)
public class DayDetailsTest {
    /**
     * The order must match the pager: index i is both the page position and the day string stored
     * for that page.
     */
    static final String[] DAYS = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
    /**
     * Fragment class expected on each page, by the same index as DAYS.
     */
    static final Class<?>[] PAGES = {Day_Details_Monday.class, Day_Details_Tuesday.class, Day_Details_Wednesday.class,
            Day_Details_Thursday.class, Day_Details_Friday.class, Day_Details_Saturday.class, Day_Details_Sunday.class};
    /**
     * Opened before each test, after which each test inserts its own rows.
     */
    WeekViewDataSource week = new WeekViewDataSource(app());

    @Before
    public void open() {
        week.open();
    }

    /** The list on the page of the given day, after the pager has turned to it. */
    ListView page(Day_Details screen, int day) {
        // Turning the pager and idling lets it create the page fragment, which is then found by
        // its class among all fragments in the manager.
        screen.viewPager.setCurrentItem(day);
        idle();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (PAGES[day].isInstance(fragment)) {
                return (ListView) fragment.getView().findViewById(R.id.listView);
            }
        }
        // Fails the test if the page for that day was never created.
        throw new AssertionError("no page for " + DAYS[day]);
    }

    void tap(ListView list, int position) {
        shadowOf(list).performItemClick(position);
        idle();
    }

    AlertDialog alert(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Presses a button on the most recently shown alert and returns that alert, so its title
        // can still be checked after the click.
        dialog.getButton(which).performClick();
        idle();
        return dialog;
    }

    @Test
    public void eachDayPageListsShowsAndDeletesItsOwnClasses() {
        for (String day : DAYS) {
            // One identical class per day, so each page must show exactly its own single row.
            week.create("maths", "ma101", day, EIGHT, "smith", "#fff4f60b");
        }
        Day_Details screen = start(Day_Details.class);
        for (int i = 0; i < 7; i++) {
            assertEquals(DAYS[i], screen.viewPager.getAdapter().getPageTitle(i));
            ListView list = page(screen, i);
            assertEquals(1, list.getCount());

            tap(list, 0);
            // The detail dialog's day row shows that the tapped row belongs to this page's day.
            View details = (View) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
            assertEquals("4. " + DAYS[i], text(details, R.id.textView4));
            alert(AlertDialog.BUTTON_POSITIVE);

            longClick(list, 0);
            // After DELETE, both the list on screen and the stored rows for that day must be
            // empty.
            assertEquals("Delete?", shadowOf(alert(AlertDialog.BUTTON_POSITIVE)).getTitle());
            assertEquals(0, list.getCount());
            assertEquals(0, week.getCurrentDayData(DAYS[i]).size());
        }
    }

    @Test
    public void aDayListsItsClassesBySlot() {
        // Inserted with NINE before EIGHT, so the list has to order rows by slot and not by
        // insertion.
        week.create("physics", "ph2", "Monday", NINE, "", "#ffdd20f4");
        week.create("maths", "ma101", "Monday", EIGHT, "smith", "#fff4f60b");
        ListView list = page(start(Day_Details.class), 0);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Maths", text(row, R.id.textView1));
        assertEquals("MA101", text(row, R.id.textView2));
        assertEquals(EIGHT, text(row, R.id.textView3));
        // The row colour comes from "#fff4f60b": the pairs f4, f6 and 0b give rgb(244, 246, 11).
        assertEquals(Color.rgb(244, 246, 11), ((ColorDrawable) row.findViewById(R.id.textView4).getBackground()).getColor());
        assertEquals("Physics", text(list.getAdapter().getView(1, null, list), R.id.textView1));
    }

    @Test
    public void editOpensTheFilledInputWhoseDoneUpdatesTheClass() {
        // Kept to compare its id with the "id" extra of the edit intent.
        Getter_Setter_WeekView row = week.create("maths", "ma101", "Monday", EIGHT, "smith", "#fff4f60b");
        Day_Details screen = start(Day_Details.class);
        tap(page(screen, 0), 0);
        View details = (View) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals("1. Maths", text(details, R.id.textView1));
        assertEquals("2. Smith", text(details, R.id.textView2));
        assertEquals("3. MA101", text(details, R.id.textView3));
        assertEquals("5. " + EIGHT, text(details, R.id.textView5));
        // The negative button is EDIT, and it must start WeekView_Input carrying the row id.
        alert(AlertDialog.BUTTON_NEGATIVE);

        Intent edit = next(screen);
        assertEquals(row.getId(), edit.getLongExtra("id", -1));
        WeekView_Input input = start(WeekView_Input.class, edit);
        // The input shows the stored lower-case code, unlike the upper-cased code in the detail
        // dialog.
        assertEquals("ma101", text(input.getWindow().getDecorView(), R.id.editText3));
        type(input, R.id.editText3, "ma102");
        // Done must write the new code into the stored row for Monday.
        click(input, R.id.action_done);
        assertEquals("ma102", week.getCurrentDayData("Monday").get(0).getSubCode());
    }

    @Test
    public void cancelKeepsALongPressedClass() {
        week.create("maths", "ma101", "Monday", EIGHT, "smith", "#fff4f60b");
        ListView list = page(start(Day_Details.class), 0);
        longClick(list, 0);
        alert(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, list.getCount());
        assertEquals(1, week.getCurrentDayData("Monday").size());
    }

    @Test
    public void deleteStillWorksAfterComingBackToTheDay() {
        for (String day : DAYS) {
            week.create("maths", "ma101", day, EIGHT, "smith", "#fff4f60b");
        }
        // Built by hand so the activity can be stopped and restarted between turning to a page and
        // deleting from it.
        ActivityController<Day_Details> controller = Robolectric.buildActivity(Day_Details.class).setup();
        for (int day = 0; day < DAYS.length; day++) {
            page(controller.get(), day);
            // The delete below must still reach the stored data after this pause, stop, restart
            // and resume.
            controller.pause().stop().restart().start().resume();
            longClick(page(controller.get(), day), 0);
            alert(AlertDialog.BUTTON_POSITIVE);
            // The day name is the assert message, so a failure names the day that broke.
            assertEquals(DAYS[day], 0, week.getCurrentDayData(DAYS[day]).size());
        }
    }

    /** The day that the input opened by the button selects, with the given page on screen. */
    Object dayOfNewClass(Day_Details screen, int day) {
        page(screen, day);
        click(screen, R.id.fab_day_screen);
        Intent intent = next(screen);
        assertEquals(WeekView_Input.class.getName(), intent.getComponent().getClassName());
        // The add button must pass the int extra "intentExtra" with the value 2.
        assertEquals(2, intent.getIntExtra("intentExtra", 0));
        WeekView_Input input = start(WeekView_Input.class, intent);
        // The input's day spinner must preselect the day of the page that was on screen.
        return ((Spinner) input.findViewById(R.id.spinner1)).getSelectedItem();
    }

    @Test
    public void theButtonOpensANewClassOnTheDayOnScreen() {
        Day_Details screen = start(Day_Details.class);
        // Pages 6 and then 3 are tried on one screen, so the preselected day follows the current
        // page and not the first page shown.
        assertEquals("Sunday", dayOfNewClass(screen, 6));
        assertEquals("Thursday", dayOfNewClass(screen, 3));
    }
}
