/*
 * Presents the Thursday timetable entries from WeekViewDataSource in a ListView, with the inner
 * adapter drawing subject, upper-cased code, time and a colour swatch per row. A tap shows the
 * entry's five fields in a dialog whose EDIT button opens WeekView_Input with them; a long press
 * confirms and then deletes the entry from storage and from the adapter. The list field backs the
 * adapter and is read by both handlers, so one position refers to one entry everywhere. The data
 * source is opened when the view is created and on resume, and closed on pause.
 */
package project.scheduler.android.timetable;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class Day_Details_Thursday extends Fragment implements AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener {

    View view;
    /**
     * Opened in onCreateView and onResume, closed in onPause; used for loading the day's rows and
     * for deletes.
     */
    private WeekViewDataSource weekViewDataSource;
    /**
     * Begins empty; onCreateView swaps in the Thursday rows read from storage, and that object is
     * the one the adapter wraps.
     */
    private List<Getter_Setter_WeekView> list = new ArrayList<>();
    ArrayAdapter<Getter_Setter_WeekView> adapter;
    ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.wednesday, container, false);

        weekViewDataSource = new WeekViewDataSource(getActivity());
        weekViewDataSource.open();
        listView = (ListView) view.findViewById(R.id.listView);
        // Must run before the adapter is created, since the adapter captures the object list
        // refers to at construction.
        list = weekViewDataSource.getCurrentDayData("Thursday");
        // Uses the qualified inner class name; the adapter reads from list through its getView.
        adapter = new Day_Details_Thursday.MyListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = layoutInflater.inflate(R.layout.custom_dialog_view, null);

        AlertDialog.Builder Dialog = new AlertDialog.Builder(getActivity());
        Dialog.setTitle("Information");
        Dialog.setView(dialogView);
        Getter_Setter_WeekView getterSetterWeekView = list.get(position);
        TextView textView1 = (TextView) dialogView.findViewById(R.id.textView1);
        String subjectData = getterSetterWeekView.getSubject();
        // Upper-cases only the first character, e.g. "chemistry" becomes "1. Chemistry"; an empty
        // subject would make charAt(0) throw.
        char subLetter = Character.toUpperCase(subjectData.charAt(0));
        textView1.setText("1. " + subLetter + subjectData.substring(1));

        TextView textView2 = (TextView) dialogView.findViewById(R.id.textView2);
        String teacherName = getterSetterWeekView.getTeacherName();
        // Empty teacher names are replaced by dashes so charAt(0) is not called on them; a null
        // name would fail at equals.
        if (!teacherName.equals("")) {
            subLetter = Character.toUpperCase(teacherName.charAt(0));
            textView2.setText("2. " + subLetter + teacherName.substring(1));
        } else {
            textView2.setText("2. -------");
        }

        TextView textView3 = (TextView) dialogView.findViewById(R.id.textView3);
        String subjectCode = getterSetterWeekView.getSubCode();
        // The subject code is upper-cased in full, e.g. "ch202" shows "3. CH202".
        textView3.setText("3. " + subjectCode.toUpperCase());

        TextView textView4 = (TextView) dialogView.findViewById(R.id.textView4);
        String day = getterSetterWeekView.getDay();
        textView4.setText("4. " + day);

        TextView textView5 = (TextView) dialogView.findViewById(R.id.textView5);
        String time = getterSetterWeekView.getTime();
        textView5.setText("5. " + time);

        // OK carries no action; AlertDialog closes on either button by itself.
        Dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        Dialog.setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Re-reads the entry when EDIT is pressed and passes its fields and row id to
                // WeekView_Input, setting intentExtra to 1.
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
        deleteDialog.setIcon(R.drawable.ic_action_discard);
        deleteDialog.setTitle("Delete?");
        deleteDialog.setIcon(R.drawable.ic_alert);
        deleteDialog.setMessage("One item will be deleted");
        deleteDialog.setPositiveButton("DELETE", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                if(listView.getCount() > 0)
                {
                    // The entry comes from the adapter that wraps list; it is removed from storage
                    // first, then from the adapter, which also takes it out of list, so positions
                    // in onItemClick and getView match the remaining rows.
                    Getter_Setter_WeekView getterSetterWeekView = (Getter_Setter_WeekView) listView.getAdapter().getItem(position);
                    weekViewDataSource.delete(getterSetterWeekView);
                    adapter.remove(getterSetterWeekView);
                }
                else
                {
                    // Reached only if the ListView holds no rows when DELETE is pressed.
                    Toast.makeText(getActivity(), "Add some items first...", Toast.LENGTH_SHORT).show();
                }
                // Tells the ListView to redraw so the removed row vanishes.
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
        // The message view is created by show(), so findViewById(android.R.id.message) only finds
        // it afterwards; the message is then left-aligned.
        AlertDialog alertDialog = deleteDialog.show();
        TextView messageText = (TextView)alertDialog.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.LEFT);
        alertDialog.show();
        return true;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Closes the data source while paused; onResume opens it again before the user can return
        // to the list.
        weekViewDataSource.close();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        weekViewDataSource.open();
    }

    //Custom List Adapter
    private class MyListAdapter extends ArrayAdapter<Getter_Setter_WeekView>
    {
        public MyListAdapter()
        {
            // Gives ArrayAdapter list itself, so getCount and remove act on the object getView
            // indexes.
            super(getActivity(), R.layout.custom_weekday, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Reuses convertView when ListView supplies a recycled row and inflates custom_weekday
            // only when it is null.
            View itemView = convertView;
            LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (itemView == null)
                itemView = layoutInflater.inflate(R.layout.custom_weekday, parent, false);
            Getter_Setter_WeekView getterSetterWeekView = list.get(position);

            TextView subjectView = (TextView) itemView.findViewById(R.id.textView1);
            String subName = getterSetterWeekView.getSubject();
            // Capitalises the first letter only; an empty subject throws here while rows are
            // drawn.
            char first = Character.toUpperCase(subName.charAt(0));
            subjectView.setText(first + subName.substring(1));

            TextView subCodeView = (TextView) itemView.findViewById(R.id.textView2);
            String subCode = getterSetterWeekView.getSubCode();
            subCodeView.setText(subCode.toUpperCase());

            TextView timeView = (TextView) itemView.findViewById(R.id.textView3);
            String time = getterSetterWeekView .getTime();
            timeView.setText(time);

            TextView colorView = (TextView) itemView.findViewById(R.id.textView4);
            // One of five stored colour strings picks an ARGB background, e.g. "#ff0bf6f1" gives
            // 255, 0b=11, f6=246, f1=241. Matching is exact and case-sensitive, so any other
            // string, including a lower-case "#ffbef49f", falls through to the default 176, 221,
            // 238.
            String colorValue = getterSetterWeekView.getColorValue();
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
                            else
                            {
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
