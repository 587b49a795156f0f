/*
 * Lists the stored timetable entries for Tuesday, loaded once from WeekViewDataSource when the
 * view is created. A tap opens a read-only details dialog whose EDIT button starts WeekView_Input
 * with the entry's fields. A long press opens a confirmation dialog whose DELETE button removes
 * the entry from the data source and from the list. The list field and the adapter share one list
 * object, so entries removed through the adapter also vanish from later position lookups in the
 * click handlers. The data source is kept open while the fragment is resumed and closed while it
 * is paused.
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

public class Day_Details_Tuesday extends Fragment implements AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener {


    /**
     * Rows on screen; replaced in onCreateView by the day's data and then handed to the adapter,
     * which works on this same list object, so index i here and adapter position i name the same
     * entry.
     */
    private List<Getter_Setter_WeekView> list = new ArrayList<>();
    private WeekViewDataSource weekViewDataSource;
    View view;
    ListView listView;
    String count;
    ArrayAdapter<Getter_Setter_WeekView> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tuesday, container, false);

        weekViewDataSource = new WeekViewDataSource(getActivity());
        // The data source is opened here, closed in onPause and opened again in onResume.
        weekViewDataSource.open();

        listView = (ListView) view.findViewById(R.id.listView);

        // Must run before the adapter is built, because MyListAdapter hands the list field to its
        // superclass; built first, the adapter would hold the empty initial list instead of
        // Tuesday's rows.
        list = weekViewDataSource.getCurrentDayData("Tuesday");

        adapter = new MyListAdapter();

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(this);

        listView.setOnItemLongClickListener(this);

        // Row count reported by the list view right after the adapter is attached, kept as text.
        count = String.valueOf(listView.getCount());



        return view;


    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {

        LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View v = li.inflate(R.layout.custom_dialog_view,null);

        AlertDialog.Builder showDialog = new AlertDialog.Builder(getActivity());

        showDialog.setTitle("Information");

        showDialog.setView(v);

        // Looked up by the tapped position in the shared list.
        Getter_Setter_WeekView getter = list.get(position);

        TextView subData = (TextView) v.findViewById(R.id.textView1);
        String subject = getter.getSubject();
        // The subject needs at least one character, since its first character is read and
        // upper-cased; for "maths" the line reads "1. Maths".
        char subName = Character.toUpperCase(subject.charAt(0));

        subData.setText("1. " + subName + subject.substring(1));

        TextView teacherData = (TextView) v.findViewById(R.id.textView2);

        String teacherName = getter.getTeacherName();

        // An empty teacher name is shown as a dash placeholder; any other name gets its first
        // letter upper-cased the same way as the subject.
        if(!teacherName.equals("")) {

            char teacherNm = Character.toUpperCase(teacherName.charAt(0));

            teacherData.setText("2. " + teacherNm + teacherName.substring(1));
        } else {

            teacherData.setText("2. -------");
        }

        TextView subCodeData = (TextView) v.findViewById(R.id.textView3);

        String subCode = getter.getSubCode();

        // The whole code is upper-cased, so "ma101" appears as "3. MA101".
        subCodeData.setText("3. " + subCode.toUpperCase());

        TextView dayData = (TextView) v.findViewById(R.id.textView4);

        String day = getter.getDay();

        dayData.setText("4. " + day);

        TextView timeData = (TextView) v.findViewById(R.id.textView5);

        String time = getter.getTime();

        timeData.setText("5. " + time);

        // OK has no action of its own; an AlertDialog button dismisses the dialog after its
        // listener runs.
        showDialog.setPositiveButton("OK",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });


       // EDIT reads the entry again when clicked and sends every field plus its row id to
       // WeekView_Input; the extra keys must match the names that activity reads.
       showDialog.setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
           @Override
           public void onClick(DialogInterface dialogInterface, int i) {

               Getter_Setter_WeekView getter = list.get(position);

               String tName = getter.getTeacherName();

               String subj = getter.getSubject();

               String sCode = getter.getSubCode();

               String day = getter.getDay();

               String time = getter.getTime();

               String colorValue = getter.getColorValue();

               long ida = getter.getId();

               Intent intent = new Intent(getActivity(), WeekView_Input.class);

               intent.putExtra("intentExtra",1);

               intent.putExtra("subject",subj);

               intent.putExtra("teacherName",tName);

               intent.putExtra("subCode",sCode);

               intent.putExtra("day",day);

               intent.putExtra("time",time);

               intent.putExtra("id",ida);

               intent.putExtra("color",colorValue);

               startActivity(intent);

           }
       });

        showDialog.show();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long l) {

        // Confirmation dialog for the long-pressed entry; the position is captured now and used
        // when DELETE is clicked.
        AlertDialog.Builder deleteDialog = new AlertDialog.Builder(getActivity());

        deleteDialog.setIcon(R.drawable.ic_action_discard);

        deleteDialog.setTitle("Delete?");

        deleteDialog.setIcon(R.drawable.ic_alert);

        deleteDialog.setMessage("One item will be deleted");

        deleteDialog.setPositiveButton("DELETE",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                if (listView.getCount() > 0) {
                    // Taken from the list view's adapter at the captured position, which is the
                    // same object held in the shared list.
                    Getter_Setter_WeekView getter = (Getter_Setter_WeekView) listView.getAdapter().getItem(position);

                    // Removed from storage first, then from the adapter; adapter.remove also drops
                    // it from the list field, because the adapter wraps that list.
                    weekViewDataSource.delete(getter);
                    adapter.remove(getter);

                } else {

                    // Reached only when the list view has no rows.
                    Toast.makeText(getActivity(), "Add some items first...", Toast.LENGTH_SHORT).show();

                }

                // Redraws the list after either branch.
                adapter.notifyDataSetChanged();
            }
        });

        deleteDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        // The message view exists only once show() has built the dialog's content, so the lookup
        // and left alignment come after that call.
        AlertDialog dialog1 = deleteDialog.show();

        TextView messageText = (TextView) dialog1.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.LEFT);
        dialog1.show();

        // Returning true consumes the long press, so the list view does not also report it as a
        // click.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, which reopens the source before the fragment is interactive again,
        // so deletes made from a dialog while resumed reach an open source.
        weekViewDataSource.close();

    }

    @Override
    public void onResume() {
        super.onResume();
        weekViewDataSource.open();
    }

    /**
     * Binds each entry to a custom_weekday row showing subject, code, time and a color strip; it
     * is backed by the fragment's list field.
     */
    private class MyListAdapter extends ArrayAdapter<Getter_Setter_WeekView> {

        public MyListAdapter() {
            super(getActivity(), R.layout.custom_weekday,list);
        }


        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // A recycled row from the list view is reused when given; a new one is inflated only
            // when view is null.
            View itemView = view;

            LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if(itemView == null) {

                itemView = inflater.inflate(R.layout.custom_weekday,viewGroup,false);

            }

            // Reads the shared list directly; it holds the adapter's entries because both are one
            // list.
            Getter_Setter_WeekView getter = list.get(i);

            TextView subData = (TextView) itemView.findViewById(R.id.textView1);

            String subject = getter.getSubject();

            // As in the dialog, the subject must be non-empty.
            char subName = Character.toUpperCase(subject.charAt(0));

            subData.setText(subName +subject.substring(1));

            TextView subCodeData = (TextView) itemView.findViewById(R.id.textView2);

            String subCode = getter.getSubCode();

            subCodeData.setText(subCode.toUpperCase());

            TextView timeData = (TextView) itemView.findViewById(R.id.textView3);

            timeData.setText(getter.getTime());

            TextView colorData = (TextView) itemView.findViewById(R.id.textView4);

            String colorValue = getter.getColorValue();

            // The stored string is compared exactly, case included, against five ARGB hex codes,
            // and each match paints the color its code spells; e.g. "#fff4f60b" splits into ff,
            // f4, f6, 0b, that is alpha 255, red 244, green 246, blue 11. Any other string,
            // including a lower-case spelling of "#FFBEF49F", falls to the last branch.
            if(colorValue.equals("#fff4f60b")) {

                colorData.setBackgroundColor(Color.argb(255,244,246,11));

            } else if (colorValue.equals("#fff4b211")){

                colorData.setBackgroundColor(Color.argb(255,244,178,17));

            } else if(colorValue.equals("#ffdd20f4")){

                colorData.setBackgroundColor(Color.argb(255,221,32,244));

            } else if(colorValue.equals("#ff0bf6f1")) {

                colorData.setBackgroundColor(Color.argb(255,11,246,241));

            } else if(colorValue.equals("#FFBEF49F")) {

                colorData.setBackgroundColor(Color.argb(255,190,244,159));

            } else {

                // Fallback color for any value not matched above.
                colorData.setBackgroundColor(Color.argb(255,176,221,238));

            }

            return itemView;
        }
    }


}
