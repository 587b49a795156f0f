/*
 * Robolectric tests of the About screen. Each member entry must start a view intent with an https
 * link. The feedback entry must start a chooser wrapping a prefilled send-mail intent with one
 * recipient, a subject and a body prompt.
 */
package project.scheduler.android.timetable;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static project.scheduler.android.timetable.Screens.*;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void eachMemberOpensALink() {
        About about = start(About.class);
        // The three member ids are clicked one after another on the same screen, and each click
        // must start its own link intent.
        for (int id : new int[]{R.id.akash, R.id.bishal, R.id.aditya}) {
            click(about, id);
            Intent link = next(about);
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals("https", link.getData().getScheme());
        }
    }

    @Test
    public void feedbackOffersAMail() {
        About about = start(About.class);
        click(about, R.id.feedback);
        Intent chooser = next(about);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the mail intent in EXTRA_INTENT, so the action and extras are checked
        // on that inner intent.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"developer@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback on your app", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Enter your feedback below:\n", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
