/*
 * Builds only an alert: the title "Alert!", the text of the "message" argument and an OK button
 * that cancels the dialog. It ignores the tag it is shown with and keeps no listener fields. The
 * two nested interfaces only declare callbacks for other classes to implement.
 */
package project.scheduler.android.timetable;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Timetable entry dialogs. WeekView_Input shows it with the tag "ErrorDialogView" and a
 * "message" argument; the listener interfaces are the callbacks Day_Details_Monday takes.
 */
public class DialogViewerWeekView extends DialogFragment {

    public interface WeekViewDialogClickListener {
        void onDialogPositiveClick(DialogFragment dialog);
        /**
         * Negative-button callback carrying the id and every field of one class row, colour
         * included.
         */
        void onDialogNegativeClick(DialogFragment dialog, long id, String subject, String teacherName, String subCode, String day, String time, String colorValue);
    }

    public interface WeekViewDialogLongClickListener {
        /**
         * Carries no data beyond the dialog itself.
         */
        void onDialogLongPositiveClick(DialogFragment dialog, int position);
        void onDialogLongNegativeClick(DialogFragment dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The host supplies the whole text; this dialog adds none of its own.
        String message = getArguments().getString("message");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle("Alert!")
                .setMessage(message)
                .setIcon(R.drawable.ic_alert)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {

                        // Cancels the dialog without any callback.
                        getDialog().cancel();
                    }
                });

        return builder.create();
    }
}
