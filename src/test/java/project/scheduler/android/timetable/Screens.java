/*
 * Static helpers shared by the tests: start() builds an activity through setup(), and each click,
 * long click or dialog button press is followed by idle() so queued tasks run before the test
 * asserts. Dialogs are then found as the latest one shown, and next() reads an intent a screen
 * started.
 */
package project.scheduler.android.timetable;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests do to a screen: start it, type, tap, and read the dialog it shows.
 */
final class Screens {
    /**
     * Stored slot texts must match these exactly, dash included, for slot assertions to pass.
     */
    static final String EIGHT = "08:00 \u2013 09:00";
    static final String NINE = "09:00 \u2013 10:00";

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static <T extends Activity> T start(Class<T> screen) {
        // A plain intent naming the screen, with no extras.
        return start(screen, new Intent(app(), screen));
    }

    /** Starts the screen, then leaves it and comes back to it, as after Home or Back. */
    static <T extends Activity> T startAndComeBack(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().pause().stop().restart().start().resume().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs every task queued on the main looper, such as fragment transactions that show a
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void longClick(ListView list, int position) {
        // Calls the list's listener directly with a null view and the position as id, so it fails
        // if no listener is set, and the listener must not use the view.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        idle();
    }

    static Intent next(Activity activity) {
        // Removes and returns an intent the activity started, or null if none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The support AlertDialog that a DialogFragment shows. */
    static AlertDialog dialog() {
        // Throws ClassCastException if the latest dialog is a platform AlertDialog rather than the
        // support one.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(Dialog dialog) {
        return text(dialog.getWindow().getDecorView(), android.R.id.message);
    }

    /** Taps DONE, and closes and returns the error that it shows. */
    static String errorOnDone(Activity input) {
        click(input, R.id.action_done);
        AlertDialog dialog = dialog();
        String message = message(dialog);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        return message;
    }

    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }
}
