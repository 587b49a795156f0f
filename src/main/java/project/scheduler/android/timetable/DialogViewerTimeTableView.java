/*
 * Builds a read-only detail dialog for one class from its arguments. Subject, teacher, subject
 * code, day and time fill the five numbered rows of the shared detail layout, and the colour
 * string becomes the view's background. Its only button cancels the dialog, and it never calls
 * back to the host.
 */
package project.scheduler.android.timetable;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the details of the class in a tapped week grid cell, on the class's colour.
 */
public class DialogViewerTimeTableView extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View v = getActivity().getLayoutInflater().inflate(R.layout.custom_dialog_view, null);

        builder.setTitle("Information");

        builder.setView(v);

        String sub = getArguments().getString("subject");

        TextView subData = (TextView) v.findViewById(R.id.textView1);

        // The subject must be non-empty, since its first character is upper-cased; "maths" shows
        // as "1. Maths".
        subData.setText("1. " + Character.toUpperCase(sub.charAt(0)) + sub.substring(1));

        String teacher = getArguments().getString("teacher");

        TextView teacherData = (TextView) v.findViewById(R.id.textView2);

        // The teacher may be empty, and then it shows as dashes.
        if (!teacher.equals("")) {

            teacherData.setText("2. " + Character.toUpperCase(teacher.charAt(0)) + teacher.substring(1));

        } else {

            teacherData.setText("2. -------");
        }

        TextView subCodeData = (TextView) v.findViewById(R.id.textView3);

        // The code is shown wholly upper case, so "ma101" becomes "3. MA101".
        subCodeData.setText("3. " + getArguments().getString("subCode").toUpperCase());

        TextView dayData = (TextView) v.findViewById(R.id.textView4);

        dayData.setText("4. " + getArguments().getString("day"));

        TextView timeData = (TextView) v.findViewById(R.id.textView5);

        timeData.setText("5. " + getArguments().getString("time"));

        // The colour is "#AARRGGBB", read as Time_Table_View reads it: full alpha, hex pairs at 3, 5
        // and 7.
        String colour = getArguments().getString("colour");

        // For "#fff4f60b" the pairs f4, f6 and 0b parse to 244, 246 and 11, giving an opaque
        // rgb(244, 246, 11) background.
        v.setBackgroundColor(Color.argb(255, Integer.valueOf(colour.substring(3, 5), 16),
                Integer.valueOf(colour.substring(5, 7), 16), Integer.valueOf(colour.substring(7), 16)));

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {

                // Cancels this fragment's own dialog; nothing is reported to the host.
                getDialog().cancel();
            }
        });

        return builder.create();
    }
}
