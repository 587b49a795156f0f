/*
 * Callback contract for a host that displays a given dialog fragment.
 */
package project.scheduler.android.timetable;

import android.support.v4.app.DialogFragment;

public interface ShowDialog {
    void showDialog(DialogFragment dialog);
}
