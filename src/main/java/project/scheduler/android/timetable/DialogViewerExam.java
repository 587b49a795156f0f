/*
 * Builds one of three alert dialogs for exam entries: details with OK and EDIT, a delete
 * confirmation, or an error message. The choice depends on which of three tags the fragment
 * manager currently holds a fragment under. onAttach makes the same tag check to cast the host
 * activity to the matching listener interface. The details and delete buttons pass their clicks to
 * that listener, together with values read from the arguments bundle, while the error dialog uses
 * no listener.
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

public class DialogViewerExam extends DialogFragment {

    /**
     * Shared by onCreateDialog and the three create methods, which fill it in before
     * onCreateDialog calls create().
     */
    AlertDialog.Builder builder;

    ExamDialogClickListener dialogClickListener;

    ExamDialogLongClickListener dialogLongClickListener;

    /**
     * Implemented by the host activity for the details dialog; the negative callback carries the
     * entry's id and text fields as sent by the EDIT button.
     */
    public interface ExamDialogClickListener {
        void onDialogPositiveClick(DialogFragment dialog);
        void onDialogNegativeClick(DialogFragment dialog, long id,String subject,String exam, String date, String time, String topic);
    }

    /**
     * Implemented by the host for the delete dialog; the positive callback carries the list
     * position stored in the arguments.
     */
    public interface ExamDialogLongClickListener {
        void onDialogLongPositiveClick(DialogFragment dialog, int currentPosition);
        void onDialogLongNegativeClick(DialogFragment dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        builder = new AlertDialog.Builder(getActivity());

                // Tags are tested in this order and the first one found decides the content; when
                // none is present, the builder is created with no title, message or buttons.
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

        //This is getting the value for setting in Editing purpose.

        final long id = getArguments().getLong("ida");

        TextView subData = (TextView) v.findViewById(R.id.textView1);

        // subject and exam must be non-empty, since their first letters are upper-cased; an exam
        // of "midterm" reads "2. Midterm".
        final String subject = getArguments().getString("subject");

        char subName = Character.toUpperCase(subject.charAt(0));

        subData.setText("1. " + subName + subject.substring(1));

        TextView examData = (TextView) v.findViewById(R.id.textView2);

        final String examName = getArguments().getString("exam");

        char examType = Character.toUpperCase(examName.charAt(0));

        examData.setText("2. " + examType + examName.substring(1));

        TextView dateData = (TextView) v.findViewById(R.id.textView3);

        final String date = getArguments().getString("date");

        dateData.setText("3. " + date);

        TextView timeData = (TextView) v.findViewById(R.id.textView4);

        final String time = getArguments().getString("time");

        timeData.setText("4. " + time);

        TextView topicData = (TextView) v.findViewById(R.id.textView5);

        final String topic = getArguments().getString("topic");

        // The topic alone may be empty, and then shows a dash placeholder.
        if (!topic.equals("")) {

            char topicName = Character.toUpperCase(topic.charAt(0));

            topicData.setText("5. " + topicName + topic.substring(1));

        } else {

            topicData.setText("5. -------");
        }


        // Add action button
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User clicked OK button

                dialogClickListener.onDialogPositiveClick(DialogViewerExam.this);
            }
        });

        // EDIT hands the values read from the arguments, kept in final locals, to the host
        // listener.
        builder.setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {

                dialogClickListener.onDialogNegativeClick(DialogViewerExam.this, id,subject,examName,date,time,topic);

            }
        });

    }

    private void createOnLongClickDialog() {

        //This is getting the value for deleting the row of the Table.

        final int position = getArguments().getInt("currentPosition");

        builder.setIcon(R.drawable.ic_alert);

        builder.setTitle("Delete?");

        builder.setMessage("This item will be deleted");

        // DELETE returns the stored position to the host, which performs the removal itself.
        builder.setPositiveButton("DELETE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                dialogLongClickListener.onDialogLongPositiveClick(DialogViewerExam.this,position);

            }
        });

        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                dialogLongClickListener.onDialogLongNegativeClick(DialogViewerExam.this);

            }
        });
    }

    private void createErrorDialog() {

        String message = getArguments().getString("message");

        builder.setTitle("Alert!")
                .setMessage(message)
                .setIcon(R.drawable.ic_alert)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {

                        // Cancels this fragment's own dialog without notifying any listener.
                        getDialog().cancel();
                    }
                });

    }

    //The host activity receives the button clicks, so it is attached here as the listener
    //matching the dialog that is shown.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {

            // Uses the same tag order as onCreateDialog, so the field set here is the one the
            // shown dialog's buttons call; for the error tag neither field is set.
            if (getFragmentManager().findFragmentByTag("OnClickDialogView") != null) {

                dialogClickListener = (ExamDialogClickListener) activity;

            } else if (getFragmentManager().findFragmentByTag("OnLongClickDialogView") != null) {

                dialogLongClickListener = (ExamDialogLongClickListener) activity;

            }

        } catch (ClassCastException e) {

            // A host that lacks the required interface fails here with a new ClassCastException
            // whose message starts with the activity's string.
            throw new ClassCastException(activity.toString() + "must implement TeacherDialogClickListener");

        }
    }

}
