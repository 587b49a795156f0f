/*
 * Checks that Add_Button, started with each "type" extra, opens the matching input screen when its
 * tap target is clicked.
 */
package project.scheduler.android.timetable;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static project.scheduler.android.timetable.Screens.*;

@RunWith(RobolectricTestRunner.class)
public class AddButtonTest {

    @Test
    public void theTapTargetOpensTheInputThatTypeNames() {
        String[] types = {"exam", "memo", "teacher"};
        // Paired by index with types: "exam" goes to Exam_Assignment_Input, "memo" to Memo_Input
        // and "teacher" to Teachers_Input.
        Class<?>[] inputs = {Exam_Assignment_Input.class, Memo_Input.class, Teachers_Input.class};
        for (int i = 0; i < types.length; i++) {
            Add_Button screen = start(Add_Button.class, new Intent(app(), Add_Button.class).putExtra("type", types[i]));
            click(screen, R.id.textView2);
            assertEquals(inputs[i].getName(), next(screen).getComponent().getClassName());
        }
    }
}
