/*
 * Builds the memo dialogs from one shared AlertDialog.Builder. onCreateDialog checks which of
 * three tags is present in the fragment manager, and the matching create method fills the builder
 * before it becomes the dialog. The memo view reads a row id and text from the arguments and hands
 * them back through DialogClickListener. The delete confirmation reads a list position and answers
 * through DialogLongClickListener. The error alert only cancels itself. onAttach casts the host
 * activity to the listener for the same tag, and the buttons call that listener later.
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
 * Memo dialogs; as in DialogViewerExam, the tag the dialog is shown with picks its content:
 * "OnClickDialogView", "OnLongClickDialogView" or "ErrorDialogView".
 */
public class DialogViewerMemo extends DialogFragment {

    /**
     * Shared between onCreateDialog and the create methods: each create method only adds to it,
     * and onCreateDialog creates the dialog once they return. With none of the three tags present,
     * the builder stays empty and a bare dialog is returned.
     */
    AlertDialog.Builder builder;

    /**
     * Set in onAttach only under the "OnClickDialogView" tag, and used only by the memo view's
     * three buttons.
     */
    DialogClickListener dialogClickListener;

    /**
     * Set in onAttach only under the "OnLongClickDialogView" tag, for the delete confirmation's
     * two buttons.
     */
    DialogLongClickListener dialogLongClickListener;

    /**
     * Callbacks from the memo view: OK passes only the dialog, EDIT passes the memo's row id and
     * text, and READ ALOUD passes the TextView showing the text.
     */
    public interface DialogClickListener {
        void onDialogPositiveClick(DialogFragment dialog);
        void onDialogNegativeClick(DialogFragment dialog, long id, String details);
        void onDialogNeutralClick(DialogFragment dialog, TextView details);
    }

    /**
     * Callbacks from the delete confirmation; DELETE passes the list position read from the
     * arguments.
     */
    public interface DialogLongClickListener {
        void onDialogLongPositiveClick(DialogFragment dialog, int position);
        void onDialogLongNegativeClick(DialogFragment dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // A new builder on each call, so a recreated dialog starts empty rather than with buttons
        // from an earlier build.
        builder = new AlertDialog.Builder(getActivity());

        // The test is whether any fragment in the manager holds the tag, not whether this one
        // does; tags are tried in this order and the first match decides the content.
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

        // Inflated with a null parent because the builder, not a container, places the view in the
        // dialog.
        View v = getActivity().getLayoutInflater().inflate(R.layout.custom_memo, null);

        builder.setTitle("Memo");

        builder.setView(v);

        // The host passes the row id under "ida" and the text under "details"; a missing "ida"
        // reads as 0.
        final long id = getArguments().getLong("ida");

        final String details = getArguments().getString("details");

        // Final so that the READ ALOUD handler can hand this same view to the listener.
        final TextView detailsData = (TextView) v.findViewById(R.id.textView1);

        detailsData.setText(details);

        // Every handler here calls dialogClickListener, which onAttach set by the same tag test;
        // the AlertDialog dismisses itself after any of its buttons.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialogClickListener.onDialogPositiveClick(DialogViewerMemo.this);
            }
        });

        builder.setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {

                dialogClickListener.onDialogNegativeClick(DialogViewerMemo.this, id, details);
            }
        });

        builder.setNeutralButton("READ ALOUD", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {

                dialogClickListener.onDialogNeutralClick(DialogViewerMemo.this, detailsData);
            }
        });
    }

    private void createOnLongClickDialog() {

        // Position of the long-pressed row, returned unchanged on DELETE; it is 0 if the host put
        // none.
        final int position = getArguments().getInt("currentPosition");

        builder.setIcon(R.drawable.ic_alert);

        builder.setTitle("Delete?");

        builder.setMessage("This item will be deleted");

        builder.setPositiveButton("DELETE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                dialogLongClickListener.onDialogLongPositiveClick(DialogViewerMemo.this, position);
            }
        });

        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                dialogLongClickListener.onDialogLongNegativeClick(DialogViewerMemo.this);
            }
        });
    }

    /**
     * Uses no listener: its only button closes the dialog without telling the host.
     */
    private void createErrorDialog() {

        // Memo_Input shows this dialog without arguments: an empty memo is its only error.
        builder.setTitle("Alert!")
                .setMessage("Memo field is empty !!!")
                .setIcon(R.drawable.ic_alert)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {

                        // getDialog() is this fragment's own dialog, so OK just cancels it.
                        getDialog().cancel();
                    }
                });
    }

    //The host activity receives the button clicks, so it is attached here as the listener
    //matching the dialog that is shown.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Only the two tags whose buttons call back get a listener; under "ErrorDialogView" both
        // fields stay null.
        try {

            if (getFragmentManager().findFragmentByTag("OnClickDialogView") != null) {

                dialogClickListener = (DialogClickListener) activity;

            } else if (getFragmentManager().findFragmentByTag("OnLongClickDialogView") != null) {

                dialogLongClickListener = (DialogLongClickListener) activity;

            }

        } catch (ClassCastException e) {

            // Rethrown with the activity's name, so a host lacking the interface fails when the
            // dialog attaches rather than on a later button press.
            throw new ClassCastException(activity.toString() + "must implement DialogClickListener");

        }
    }
}
