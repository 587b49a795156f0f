/*
 * Shows the Sunday timetable entries in a ListView, reading them from WeekViewDataSource in
 * onCreateView and rendering each through the inner adapter as subject, upper-cased code, time and
 * a colour swatch. Tapping a row opens a dialog with the entry's five fields and an EDIT button
 * that starts WeekView_Input with those fields; long-pressing asks for confirmation, then deletes
 * the entry from storage and from the adapter. The list field is the adapter's backing data and is
 * also read by both handlers, which keeps row positions consistent. onPause closes the data source
 * and onResume reopens it.
 */
package project.scheduler.android.timetable;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

@SuppressWarnings("ALL")
public class Day_Details_Sunday extends Fragment implements AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener {
    View view;
    /**
     * Holds the open connection used for loading and deleting; it is valid between onCreateView or
     * onResume and the next onPause.
     */
    private WeekViewDataSource weekViewDataSource;
    /**
     * Replaced in onCreateView by the stored Sunday rows; the adapter, getView and both click
     * handlers all read this object.
     */
    private List<Getter_Setter_WeekView> list = new ArrayList<>();
    ArrayAdapter<Getter_Setter_WeekView> adapter;
    ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.sunday, container, false/*attachToRoot*/);

        weekViewDataSource = new WeekViewDataSource(getActivity());
        weekViewDataSource.open();
        listView = (ListView) view.findViewById(R.id.listView);
        list = weekViewDataSource.getCurrentDayData("Sunday");
        // Constructed only after list holds the loaded rows, because the adapter keeps a reference
        // to the object list points to at this moment.
        adapter = new MyListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        return view;
    }

    /**
     * Counts the rows currently in the ListView, dropping by one after each delete; it needs
     * onCreateView to have set listView, otherwise it throws NullPointerException.
     */
    public int getClasses()
    {
        return listView.getCount();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int position, long row_id) {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = layoutInflater.inflate(R.layout.custom_dialog_view, null);

        AlertDialog.Builder Dialog = new AlertDialog.Builder(getActivity());
        Dialog.setTitle("Information");
        Dialog.setView(dialogView);
        Getter_Setter_WeekView getterSetterWeekView = list.get(position);
        TextView textView1 = (TextView) dialogView.findViewById(R.id.textView1);
        String subjectData = getterSetterWeekView.getSubject();
        // Capitalises the first letter only, e.g. "history" becomes "1. History"; an empty subject
        // string would throw at charAt(0).
        char subLetter = Character.toUpperCase(subjectData.charAt(0));
        textView1.setText("1. " + subLetter + subjectData.substring(1));

        TextView textView2 = (TextView) dialogView.findViewById(R.id.textView2);
        String teacherName = getterSetterWeekView.getTeacherName();
        // Only a non-empty name is capitalised; an empty one shows "2. -------" so charAt(0) is
        // never called on it.
        if (!teacherName.equals("")) {
            subLetter = Character.toUpperCase(teacherName.charAt(0));
            textView2.setText("2. " + subLetter + teacherName.substring(1));
        }
        else
        {
            textView2.setText("2. -------");
        }

        TextView textView3 = (TextView) dialogView.findViewById(R.id.textView3);
        String subjectCode = getterSetterWeekView.getSubCode();
        // The code is shown fully upper-cased, e.g. "ph101" becomes "3. PH101".
        textView3.setText("3. " + subjectCode.toUpperCase());

        TextView textView4 = (TextView) dialogView.findViewById(R.id.textView4);
        String day = getterSetterWeekView.getDay();
        textView4.setText("4. " + day);

        TextView textView5 = (TextView) dialogView.findViewById(R.id.textView5);
        String time = getterSetterWeekView.getTime();
        textView5.setText("5. " + time);

        // Pressing OK just closes the dialog, as AlertDialog dismisses itself on any button.
        Dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        Dialog.setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Fetches the entry at click time and forwards all six fields and the row id to
                // WeekView_Input as extras, with intentExtra set to 1.
                Getter_Setter_WeekView getterSetterWeekView = list.get(position);

                String teacher = getterSetterWeekView.getTeacherName();
                String subject = getterSetterWeekView.getSubject();
                String subCode = getterSetterWeekView.getSubCode();
                String day = getterSetterWeekView.getDay();
                String time = getterSetterWeekView.getTime();
                String color = getterSetterWeekView.getColorValue();
                long ID = getterSetterWeekView.getId();

                Intent intent = new Intent(getActivity(), WeekView_Input.class);
                intent.putExtra("intentExtra", 1);
                intent.putExtra("subject", subject);
                intent.putExtra("teacherName", teacher);
                intent.putExtra("subCode", subCode);
                intent.putExtra("day", day);
                intent.putExtra("time", time);
                intent.putExtra("id", ID);
                intent.putExtra("color", color);
                startActivity(intent);
            }
        });
        Dialog.show();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long rowid) {
        AlertDialog.Builder deleteDialog=new AlertDialog.Builder(getActivity());
        deleteDialog.setIcon(R.drawable.ic_alert);
        deleteDialog.setTitle("Delete?");
        deleteDialog.setMessage("One item will be deleted");
        deleteDialog.setPositiveButton("DELETE", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                if(listView.getCount() > 0)
                {
                    // The entry is taken from the adapter, which wraps list, then deleted from the
                    // data source and removed from the adapter, which also takes it out of list,
                    // keeping later positions correct.
                    Getter_Setter_WeekView getterSetterWeekView = (Getter_Setter_WeekView) listView.getAdapter().getItem(position);
                    weekViewDataSource.delete(getterSetterWeekView);
                    adapter.remove(getterSetterWeekView);
                }
                else
                {
                    // Shown only when the ListView reports no rows when DELETE is pressed.
                    Toast.makeText(getActivity(), "Add some items first...", Toast.LENGTH_SHORT).show();
                }
                // Refreshes the ListView after the removal so the deleted row is no longer drawn.
                adapter.notifyDataSetChanged();
            }
        });
        deleteDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

            }
        });
        // show() creates the dialog's views, so the android.R.id.message lookup has to come after
        // it; the message is then left-aligned.
        AlertDialog alertDialog = deleteDialog.show();
        TextView messageText = (TextView)alertDialog.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.LEFT);
        alertDialog.show();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the data source while the fragment is paused; onResume opens it again.
        weekViewDataSource.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        weekViewDataSource.open();
    }

    //Custom List Adapter
    private class MyListAdapter extends ArrayAdapter<Getter_Setter_WeekView>
    {
        public MyListAdapter()
        {
            // Passes list as the backing array, so ArrayAdapter.remove and getCount operate on the
            // same object getView reads.
            super(getActivity(), R.layout.custom_weekday, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Recycles convertView when ListView provides one; a new custom_weekday row is
            // inflated only when it is null.
            View itemView = convertView;
            LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (itemView == null)
                itemView = layoutInflater.inflate(R.layout.custom_weekday, parent, false/*attachToRoot*/);
            Getter_Setter_WeekView getterSetterWeekView = list.get(position);

            TextView subjectView = (TextView) itemView.findViewById(R.id.textView1);
            String subName = getterSetterWeekView.getSubject();
            // Same first-letter capitalisation as the dialog; an empty subject would throw here
            // while the list is drawn.
            char first = Character.toUpperCase(subName.charAt(0));
            subjectView.setText(first + subName.substring(1));

            TextView subCodeView = (TextView) itemView.findViewById(R.id.textView2);
            String subCode = getterSetterWeekView.getSubCode();
            subCodeView.setText(subCode.toUpperCase());

            TextView timeView = (TextView) itemView.findViewById(R.id.textView3);
            String time = getterSetterWeekView.getTime();
            timeView.setText(time);

            TextView colorView = (TextView) itemView.findViewById(R.id.textView4);
            String colorValue = getterSetterWeekView.getColorValue();
            // Turns one of five stored colour strings into its ARGB value, e.g. "#ffdd20f4" gives
            // 255, dd=221, 20=32, f4=244. Comparison is exact and case-sensitive, so any unmatched
            // string, including a lower-case "#ffbef49f", gets the default 176, 221, 238.
            if(colorValue.equals("#fff4f60b"))
            {
                colorView.setBackgroundColor(Color.argb(255, 244, 246, 11));
            }
            else
            {
                if(colorValue.equals("#fff4b211"))
                {
                    colorView.setBackgroundColor(Color.argb(255, 244, 178, 17));
                }
                else
                {
                    if(colorValue.equals("#ffdd20f4"))
                    {
                        colorView.setBackgroundColor(Color.argb(255,221,32,244));
                    }
                    else
                    {
                        if(colorValue.equals("#ff0bf6f1"))
                        {
                            colorView.setBackgroundColor(Color.argb(255,11,246,241));
                        }
                        else
                        {
                            if(colorValue.equals("#FFBEF49F"))
                            {
                                colorView.setBackgroundColor(Color.argb(255, 190, 244, 159));
                            }
                            else {
                                colorView.setBackgroundColor(Color.argb(255, 176, 221, 238));
                            }
                        }
                    }
                }
            }
            return itemView;
        }
    }
}
