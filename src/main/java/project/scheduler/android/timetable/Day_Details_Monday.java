/*
 * Shows the Monday entries of the weekly timetable as a list read from WeekViewDataSource. A tap
 * opens an information dialog whose EDIT button starts WeekView_Input, and a long press confirms
 * and then deletes an entry from both the database and the adapter. The class also implements the
 * DialogViewerWeekView click and long-click listeners. Those callbacks either dismiss the dialog
 * fragment they receive, delete the entry at a given position, or start WeekView_Input from
 * explicitly passed fields and then finish the host activity.
 */
package project.scheduler.android.timetable;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class Day_Details_Monday extends Fragment implements AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener, DialogViewerWeekView.WeekViewDialogClickListener, DialogViewerWeekView.WeekViewDialogLongClickListener {
    /**
     * One instance serves loading, deleting and the pause/resume pair.
     */
    private WeekViewDataSource weekViewDataSource;
    ListView listView;
    /**
     * Replaced in onCreateView by the Monday rows. ListView positions used by the click handlers
     * and the adapter index into this list.
     */
    private List<Getter_Setter_WeekView> list = new ArrayList<Getter_Setter_WeekView>();
    ArrayAdapter<Getter_Setter_WeekView> adapter;
    View view;
    ShowDialog activityShowDialog;

    public Day_Details_Monday() {
    }

    /**
     * Returns the number of rows the ListView currently shows. It needs onCreateView to have run
     * first; before that, listView is null.
     */
    public int getClasses(){
        return listView.getCount();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The database is opened here, closed in onPause and opened again in onResume.
        view = inflater.inflate(R.layout.monday, container, false);
        weekViewDataSource = new WeekViewDataSource(getActivity());
        weekViewDataSource.open();
        listView = (ListView) view.findViewById(R.id.listView);
        // The rows are loaded before the adapter is created, because MyListAdapter hands this
        // exact list reference to ArrayAdapter when it is constructed.
        list = weekViewDataSource.getCurrentDayData("Monday");
        adapter = new MyListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        return view;
    }

    /**
     * Binds each entry to a custom_weekday row with its subject, upper-cased code, time and colour
     * swatch.
     */
    private class MyListAdapter extends ArrayAdapter<Getter_Setter_WeekView> {
        public MyListAdapter() {
            super(Day_Details_Monday.this.getActivity(), R.layout.custom_weekday, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = convertView;
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflates only when there is no recycled row. Every view in the row is then rewritten
            // for the current position.
            if (itemView == null)
                itemView = inflater.inflate(R.layout.custom_weekday, parent,
                        false);
            Getter_Setter_WeekView current = list.get(position);
            TextView subData = (TextView) itemView.findViewById(R.id.textView1);
            String sub = current.getSubject();
            // The subject needs at least one character for charAt(0). For example, "english" is
            // shown as "English".
            char c = Character.toUpperCase(sub.charAt(0));
            subData.setText(c + sub.substring(1));

            TextView subCodeData = (TextView) itemView.findViewById(R.id.textView2);
            String subCode = current.getSubCode();
            subCodeData.setText(subCode.toUpperCase());

            TextView timeData = (TextView) itemView.findViewById(R.id.textView3);
            timeData.setText(current.getTime());

            TextView colorData = (TextView) itemView.findViewById(R.id.textView4);
            // This needs a non-null colour.
            String colorValue = current.getColorValue();
            // The colour strings are compared exactly and case-sensitively. A value outside these
            // five gets the last, default colour.
            if (colorValue.equals("#fff4f60b")) {
                colorData.setBackgroundColor(Color.argb(255, 244, 246, 11));
            } else if (colorValue.equals("#fff4b211")) {
                colorData.setBackgroundColor(Color.argb(255, 244, 178, 17));
            } else if (colorValue.equals("#ffdd20f4")) {
                colorData.setBackgroundColor(Color.argb(255, 221, 32, 244));
            } else if (colorValue.equals("#ff0bf6f1")) {
                colorData.setBackgroundColor(Color.argb(255, 11, 246, 241));
            } else if (colorValue.equals("#FFBEF49F")) {
                colorData.setBackgroundColor(Color.argb(255, 190, 244, 159));
            } else {
                colorData.setBackgroundColor(Color.argb(255, 176, 221, 238));
            }
            return itemView;

        }

    }

    /**
     * Shows a numbered information dialog for the tapped entry, with OK to close it and EDIT to
     * open the input screen.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
        LayoutInflater inflater = (LayoutInflater) this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view2 = inflater.inflate(R.layout.custom_dialog_view, null);
        AlertDialog.Builder showDialog = new AlertDialog.Builder(this.getActivity());
        showDialog.setTitle("Information");
        showDialog.setView(view2);
        final Getter_Setter_WeekView current = list.get(position);

        TextView subData = (TextView) view2.findViewById(R.id.textView1);
        String sub = current.getSubject();
        char c = Character.toUpperCase(sub.charAt(0));
        subData.setText("1. " + c + sub.substring(1));

        TextView teacherData = (TextView) view2.findViewById(R.id.textView2);
        String teacher = current.getTeacherName();
        // Empty teacher names are replaced by dashes instead of reading charAt(0), which would
        // throw on "".
        if (!(teacher.equals(""))){
            char h = Character.toUpperCase(teacher.charAt(0));
            teacherData.setText("2. " + h + teacher.substring(1));
        } else {
            teacherData.setText("2. " + "-------");
        }

        TextView subCodeData = (TextView) view2.findViewById(R.id.textView3);
        String subCode = current.getSubCode();
        subCodeData.setText("3. " + subCode.toUpperCase());

        TextView dayData = (TextView) view2.findViewById(R.id.textView4);
        dayData.setText("4. " + current.getDay());

        TextView timeData = (TextView) view2.findViewById(R.id.textView5);
        timeData.setText("5. " + current.getTime());

        showDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // Reads the entry again at the captured position and sends every field, the row id and
        // "intentExtra" = 1 to WeekView_Input. The current activity stays open.
        showDialog.setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Getter_Setter_WeekView current = list.get(position);
                String teacher = current.getTeacherName();
                String sub = current.getSubject();
                String subCode = current.getSubCode();
                String day = current.getDay();
                String time = current.getTime();
                String color = current.getColorValue();
                long ida = current.getId();
                Intent intent = new Intent(getActivity(), WeekView_Input.class);
                intent.putExtra("intentExtra", 1);
                intent.putExtra("subject", sub);
                intent.putExtra("teacherName", teacher);
                intent.putExtra("subCode", subCode);
                intent.putExtra("day", day);
                intent.putExtra("time", time);
                intent.putExtra("id", ida);
                intent.putExtra("color", color);

                startActivity(intent);
            }
        });
        showDialog.show();

    }

    /**
     * Opens a DELETE/CANCEL confirmation for the long-pressed row.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long id) {
        AlertDialog.Builder deleteDialog = new AlertDialog.Builder(
                this.getActivity());
        deleteDialog.setIcon(R.drawable.ic_alert);
        deleteDialog.setTitle("Delete?");
        deleteDialog.setMessage("One item will be deleted");
        deleteDialog.setPositiveButton("DELETE",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The database delete comes before adapter.remove. The removal also updates list,
                // because the adapter wraps it. The toast branch runs only when the list has no
                // rows.
                if (listView.getCount() > 0) {
                    Getter_Setter_WeekView d = (Getter_Setter_WeekView) ((listView.getAdapter()).getItem(position));
                    weekViewDataSource.delete(d);
                    adapter.remove(d);
                }else{
                    Toast.makeText(getActivity(),"Add some items first...",Toast.LENGTH_SHORT).show();
                }
                adapter.notifyDataSetChanged();

            }
        });

        deleteDialog.setNegativeButton("CANCEL",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // android.R.id.message exists only once the dialog has been shown, which is why show()
        // precedes the lookup that left-aligns the text.
        AlertDialog alertDialog = deleteDialog.show();
        TextView messageText = (TextView)alertDialog.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.LEFT);
        alertDialog.show();
        // Returning true marks the long press as handled, so no click event follows it.
        return true;
    }

    /**
     * The DialogViewerWeekView OK callback only cancels the dialog of the fragment it is given.
     */
    @Override
    public void onDialogPositiveClick(DialogFragment weekViewDialogFragment) {
        weekViewDialogFragment.getDialog().cancel();
    }

    /**
     * Unlike the EDIT button above, this builds the intent from the passed-in values rather than
     * from list, sends no "intentExtra", and finishes the host activity after starting
     * WeekView_Input.
     */
    @Override
    public void onDialogNegativeClick(DialogFragment weekViewDialogFragment, long id, String subject, String teacherName, String subCode, String day, String time, String colorValue) {
        Intent intent = new Intent(getActivity(), WeekView_Input.class);
        intent.putExtra("subject", subject);
        intent.putExtra("teacherName", teacherName);
        intent.putExtra("subCode", subCode);
        intent.putExtra("day", day);
        intent.putExtra("time", time);
        intent.putExtra("id", id);
        intent.putExtra("color", colorValue);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Deletes the entry at the given position from the database and the adapter. Unlike the
     * long-press dialog, an empty list is skipped silently without a toast.
     */
    @Override
    public void onDialogLongPositiveClick(DialogFragment weekViewDialogFragment, int position) {
        if (listView.getCount() > 0) {
            Getter_Setter_WeekView d = (Getter_Setter_WeekView)((listView.getAdapter()).getItem(position));
            weekViewDataSource.delete(d);
            adapter.remove(d);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDialogLongNegativeClick(DialogFragment weekViewDialogFragment) {
        weekViewDialogFragment.getDialog().cancel();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The data source is released here and reopened in onResume, so database work only happens
        // while the fragment is in the foreground.
        weekViewDataSource.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        weekViewDataSource.open();
    }

}
