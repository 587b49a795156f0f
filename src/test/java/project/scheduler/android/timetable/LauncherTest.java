/*
 * Clicks each launcher button in turn on one Main_Screen and checks the screen its started intent
 * names.
 */
package project.scheduler.android.timetable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static project.scheduler.android.timetable.Screens.*;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void eachButtonOpensItsScreen() {
        Main_Screen launcher = start(Main_Screen.class);
        // The two arrays are parallel: buttons[i] must open screens[i]. next() removes the intent
        // it returns, so each round reads the one its own click started.
        int[] buttons = {R.id.week_view, R.id.day_view, R.id.exams, R.id.teachers, R.id.memos, R.id.settings, R.id.about};
        Class<?>[] screens = {Time_Table_View.class, Day_Details.class, Exam_ListView.class, Teachers_ListView.class,
                Memo_ListView.class, Settings_Screen.class, About.class};
        for (int i = 0; i < buttons.length; i++) {
            click(launcher, buttons[i]);
            assertEquals(screens[i].getName(), next(launcher).getComponent().getClassName());
        }
    }
}
