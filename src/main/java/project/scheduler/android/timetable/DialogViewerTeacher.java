/*
 * Builds the teacher dialogs the same way as the memo ones: onCreateDialog checks which of three
 * tags is present in the fragment manager, and the matching create method fills the shared
 * builder. The detail view lists the five teacher fields from the arguments and capitalises the
 * first letter of the three required ones. Its EDIT button returns the id and all five raw strings
 * through TeacherDialogClickListener. The delete confirmation returns a list position through
 * TeacherDialogLongClickListener. The error alert shows the text of the "message" argument, and
 * onAttach chooses which listener to cast the host activity to by the same tag test.
 */
package project.scheduler.android.timetable;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

/**
 * Teacher dialogs; as in DialogViewerExam, the tag the dialog is shown with picks its content:
 * "OnClickDialogView", "OnLongClickDialogView" or "ErrorDialogView".
 */
public class DialogViewerTeacher extends DialogFragment {

    /**
     * Filled by one create method on each call of onCreateDialog, then turned into the dialog.
     */
    AlertDialog.Builder builder;

    /**
     * Set only under the "OnClickDialogView" tag.
     */
    TeacherDialogClickListener dialogClickListener;

    /**
     * Set only under the "OnLongClickDialogView" tag.
     */
    TeacherDialogLongClickListener dialogLongClickListener;

    public interface TeacherDialogClickListener {
        void onDialogPositiveClick(DialogFragment dialog);
        /**
         * Receives the unformatted argument strings, not the numbered and capitalised text shown
         * in the view.
         */
        void onDialogNegativeClick(DialogFragment dialog, long id, String teacherName, String department, String subject, String contact, String email);
    }

    public interface TeacherDialogLongClickListener {
        void onDialogLongPositiveClick(DialogFragment dialog, int position);
        void onDialogLongNegativeClick(DialogFragment dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // A fresh builder on each call, so no buttons carry over from an earlier build.
        builder = new AlertDialog.Builder(getActivity());

        // Any fragment in the manager holding the tag counts; tags are tried in this order.
        if (getFragmentManager().findFragmentByTag("OnClickDialogView") != null) {

            createOnClickDialog();

        } else if (getFragmentManager().findFragmentByTag("OnLongClickDialogView") != null) {

            createOnLongClickDialog();

        } else if (getFragmentManager().findFragmentByTag("ErrorDialogView") != null) {

            createErrorDialog();

        }

        return builder.create();
    }

    private void createOnClickDialog() {

        View v = getActivity().getLayoutInflater().inflate(R.layout.custom_dialog_view, null);

        builder.setTitle("Information");

        builder.setView(v);

        // The row id arrives under "ida", and each field under its own "...Details" key.
        final long id = getArguments().getLong("ida");

        final String teacherName = getArguments().getString("teacherDetails");

        final String department = getArguments().getString("departmentDetails");

        final String subject = getArguments().getString("subjectDetails");

        final String contact = getArguments().getString("contactDetails");

        final String email = getArguments().getString("emailDetails");

        // Name, department and subject are required by the input screen; contact and email may
        // be empty and are shown as dashes.
        TextView nameData = (TextView) v.findViewById(R.id.textView1);

        // Upper-cases only the first character and appends the rest unchanged, so "smith" shows as
        // "1. Smith"; charAt(0) needs at least one character.
        nameData.setText("1. " + Character.toUpperCase(teacherName.charAt(0)) + teacherName.substring(1));

        TextView departmentData = (TextView) v.findViewById(R.id.textView2);

        departmentData.setText("2. " + Character.toUpperCase(department.charAt(0)) + department.substring(1));

        TextView subjectData = (TextView) v.findViewById(R.id.textView3);

        subjectData.setText("3. " + Character.toUpperCase(subject.charAt(0)) + subject.substring(1));

        TextView contactData = (TextView) v.findViewById(R.id.textView4);

        // An empty contact shows as "4. -------"; any other value is shown as given, without
        // capitalising.
        contactData.setText("4. " + (contact.equals("") ? "-------" : contact));

        TextView emailData = (TextView) v.findViewById(R.id.textView5);

        // An empty email shows as dashes in the same way; any other value is shown as given.
        emailData.setText("5. " + (email.equals("") ? "-------" : email));

        // The AlertDialog closes itself after either button; both buttons call the listener set in
        // onAttach.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialogClickListener.onDialogPositiveClick(DialogViewerTeacher.this);
            }
        });

        builder.setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {

                dialogClickListener.onDialogNegativeClick(DialogViewerTeacher.this, id, teacherName, department, subject, contact, email);
            }
        });
    }

    private void createOnLongClickDialog() {

        // Position of the long-pressed row, returned as it is on DELETE.
        final int position = getArguments().getInt("currentPosition");

        builder.setIcon(R.drawable.ic_alert);

        builder.setTitle("Delete?");

        builder.setMessage("This item will be deleted");

        builder.setPositiveButton("DELETE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                dialogLongClickListener.onDialogLongPositiveClick(DialogViewerTeacher.this, position);
            }
        });

        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                dialogLongClickListener.onDialogLongNegativeClick(DialogViewerTeacher.this);
            }
        });
    }

    private void createErrorDialog() {

        // Unlike the memo error, the text comes from the host through the "message" argument.
        String message = getArguments().getString("message");

        builder.setTitle("Alert!")
                .setMessage(message)
                .setIcon(R.drawable.ic_alert)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {

                        // Only cancels the dialog; no listener is called.
                        getDialog().cancel();
                    }
                });
    }

    //The host activity receives the button clicks, so it is attached here as the listener
    //matching the dialog that is shown.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Neither listener is set for "ErrorDialogView", because its OK button needs none.
        try {

            if (getFragmentManager().findFragmentByTag("OnClickDialogView") != null) {

                dialogClickListener = (TeacherDialogClickListener) activity;

            } else if (getFragmentManager().findFragmentByTag("OnLongClickDialogView") != null) {

                dialogLongClickListener = (TeacherDialogLongClickListener) activity;

            }

        } catch (ClassCastException e) {

            // Names the activity, so a host lacking the interface fails as soon as the dialog
            // attaches.
            throw new ClassCastException(activity.toString() + "must implement TeacherDialogClickListener");

        }
    }
}
