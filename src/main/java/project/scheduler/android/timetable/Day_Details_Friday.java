/*
 * Shows the Friday entries of the weekly timetable as a list loaded from WeekViewDataSource.
 * MyListAdapter renders each entry from the shared list field. A tap opens an information dialog
 * whose EDIT button starts WeekView_Input with the entry's fields. A long press opens a
 * confirmation dialog that deletes the entry from the database and then from the adapter, so the
 * screen and the stored data stay in step.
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

public class Day_Details_Friday extends Fragment implements AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener {

    /**
     * Shared by view creation, the delete dialog and the pause/resume pair, so every database call
     * here uses this one instance.
     */
    private WeekViewDataSource weekViewDataSource;
    ListView listView;
    /**
     * Starts empty and is replaced in onCreateView by the Friday rows. The adapter, onItemClick
     * and the EDIT button all index into this same list with ListView positions.
     */
    private List<Getter_Setter_WeekView> list = new ArrayList<Getter_Setter_WeekView>();
    ArrayAdapter<Getter_Setter_WeekView> adapter;
    View view;

    public Day_Details_Friday() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The database is opened here, closed in onPause and opened again in onResume.
        view = inflater.inflate(R.layout.tuesday, container, false);
        weekViewDataSource = new WeekViewDataSource(getActivity());
        weekViewDataSource.open();
        listView = (ListView)view.findViewById(R.id.listView);
        // The list must be assigned before MyListAdapter is built, because the adapter's
        // constructor passes the current list reference to ArrayAdapter. Reassigning the field
        // later would not reach the adapter.
        list = weekViewDataSource.getCurrentDayData("Friday");
        adapter = new MyListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);

        return view;
    }

    /**
     * Fills one custom_weekday row per entry: the subject with its first letter upper-cased, the
     * subject code fully upper-cased, the time, and a coloured swatch.
     */
    private class MyListAdapter extends ArrayAdapter<Getter_Setter_WeekView> {
        public MyListAdapter() {
            super(getActivity(), R.layout.custom_weekday, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is, and a new one is inflated only when convertView is
            // null. Every field is then overwritten, so no stale values survive from an earlier
            // entry.
            View itemView = convertView;
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (itemView == null)
                itemView = inflater.inflate(R.layout.custom_weekday, parent, false);

            Getter_Setter_WeekView current = list.get(position);
            TextView subData = (TextView) itemView.findViewById(R.id.textView1);
            String sub = current.getSubject();
            // The subject must be non-empty, since charAt(0) throws on "". For example, "physics"
            // is shown as "Physics".
            char c = Character.toUpperCase(sub.charAt(0));
            subData.setText(c + sub.substring(1));
            TextView subCodeData = (TextView) itemView.findViewById(R.id.textView2);
            String subCode = current.getSubCode();
            subCodeData.setText(subCode.toUpperCase());
            TextView timeData = (TextView) itemView.findViewById(R.id.textView3);
            timeData.setText(current.getTime());
            TextView colorData = (TextView) itemView.findViewById(R.id.textView4);
            String colorValue = current.getColorValue();
            // Each comparison is an exact, case-sensitive string match against the stored colour
            // value. Any value that matches none of the five cases, including a different letter
            // case, gets the final default background.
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
     * Builds an information dialog from custom_dialog_view, showing five numbered fields of the
     * tapped entry: subject, teacher, code, day and time.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view2 = inflater.inflate(R.layout.custom_dialog_view, null);
        AlertDialog.Builder showDialog = new AlertDialog.Builder(getActivity());
        showDialog.setTitle("Information");
        showDialog.setView(view2);
        final Getter_Setter_WeekView current = list.get(position);

        TextView subData = (TextView) view2.findViewById(R.id.textView1);
        String sub = current.getSubject();
        char c = Character.toUpperCase(sub.charAt(0));
        subData.setText("1. " + c + sub.substring(1));
        TextView teacherData = (TextView) view2.findViewById(R.id.textView2);
        String teacher = current.getTeacherName();
        // An empty teacher name is shown as dashes, because charAt(0) on "" would throw. For
        // example, "smith" becomes "2. Smith".
        if (!(teacher.equals(""))) {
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


        // OK has no action of its own and only dismisses the dialog.
        showDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        // Re-reads the entry at the captured position and passes all its fields, its row id and an
        // "intentExtra" of 1 to WeekView_Input.
        showDialog.setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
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
     * Asks for confirmation before deleting the long-pressed entry.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long id) {
        AlertDialog.Builder deleteDialog = new AlertDialog.Builder(getActivity());
        deleteDialog.setIcon(R.drawable.ic_action_discard);
        deleteDialog.setTitle("Delete?");
        // This second setIcon call replaces the first one, so the dialog shows ic_alert.
        deleteDialog.setIcon(R.drawable.ic_alert);
        deleteDialog.setMessage("One item will be deleted");
        deleteDialog.setPositiveButton("DELETE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The entry is fetched through the ListView's adapter, which is the same object as
                // the adapter field. The database row is removed first, and then the adapter
                // entry; adapter.remove also drops it from list, because the adapter was built on
                // that list.
                if (listView.getCount() > 0) {
                    Getter_Setter_WeekView d = (Getter_Setter_WeekView) ((listView.getAdapter()).getItem(position));
                    weekViewDataSource.delete(d);
                    adapter.remove(d);
                } else {
                    Toast.makeText(getActivity(), "Add some items first...", Toast.LENGTH_SHORT).show();
                }
                adapter.notifyDataSetChanged();
            }
        });
        deleteDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        // The message view can only be found after show() has built the dialog, so show() is
        // called first and then the message is left-aligned.
        AlertDialog alertDialog = deleteDialog.show();
        TextView messageText = (TextView) alertDialog.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.LEFT);
        alertDialog.show();
        // Returning true consumes the long press, so onItemClick does not also fire for it.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // While the fragment is not in the foreground, no dialog callback here should reach the
        // closed data source.
        weekViewDataSource.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        weekViewDataSource.open();
    }
}
