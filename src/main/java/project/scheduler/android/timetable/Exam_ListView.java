/*
 * Lists stored exam and assignment entries and routes the user to view, edit, add or delete them.
 * onCreate loads all rows from CommentsDataSource into list, which MyListAdapter displays; if
 * there are none, it goes to Add_Button instead. A tap opens DialogViewerExam with the entry's
 * details, while a long press passes only the position and id. The dialog then calls back through
 * the four listener methods, which either cancel, open Exam_Assignment_Input in edit mode, or
 * delete the row and reload.
 */
package project.scheduler.android.timetable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Exam_ListView extends AppCompatActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
DialogViewerExam.ExamDialogClickListener, DialogViewerExam.ExamDialogLongClickListener {

    ListView listView;
    ArrayAdapter<Getter_Setter> adapter;
    private FloatingActionButton fab;
    private CommentsDataSource commentsDataSource;
    private Toolbar toolbar;
    /**
     * Backing list shared with the adapter. Because the adapter is built over this same list,
     * adapter.remove also removes from it and list.get(position) matches the shown row. It must be
     * filled before the adapter is created, as onCreate does.
     */
    private List<Getter_Setter> list = new ArrayList<>();
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam__list_view);

        toolbar = (Toolbar) findViewById(R.id.exam_screen_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        commentsDataSource = new CommentsDataSource(this);
        commentsDataSource.open();

        mContext = this;
        listView = (ListView) findViewById(R.id.listView);
        fab = (FloatingActionButton) findViewById(R.id.fab_exam_screen);

        list = commentsDataSource.getAllComments();
        adapter = new MyListAdapter();
        listView.setAdapter(adapter);

        // With no rows, the empty screen is handled by Add_Button, told through the "type" extra
        // that it is for exams, and this activity finishes. The listeners below are still set,
        // because finish does not end onCreate.
        if (listView.getCount() == 0) {
            Intent intent = new Intent(Exam_ListView.this, Add_Button.class);
            intent.putExtra("type","exam");
            startActivity(intent);
            Exam_ListView.this.finish();
        }

        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the input screen with no extras, which puts it in create mode.
                Intent intent = new Intent(Exam_ListView.this, Exam_Assignment_Input.class);
                startActivity(intent);
                Exam_ListView.this.finish();
            }
        });
    }

    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        // position indexes list directly, since the adapter shows list in order.
        Getter_Setter current = list.get(position);

        String sub = current.getSub();
        String exam = current.getExam_assign();
        String date = current.getDate();
        String time = current.getTime();
        String topic = current.getTopic();
        long ida = current.getId();

        Bundle args = new Bundle();

        args.putInt("currentPosition", position);
        args.putString("subject", sub);
        args.putString("exam", exam);
        args.putString("date", date);
        args.putString("time", time);
        args.putString("topic", topic);
        // These argument keys are for DialogViewerExam; the edit screen later receives the values
        // through onDialogNegativeClick under different keys.
        args.putLong("ida", ida);

        // Dialog box is shown on app list item click
        DialogFragment mDialogFragment = new DialogViewerExam();
        mDialogFragment.setArguments(args);
        mDialogFragment.show(getSupportFragmentManager(), "OnClickDialogView");
    }

    public boolean onItemLongClick(AdapterView<?> adapterView, View v, int position, long id) {
        Getter_Setter getter = list.get(position);
        long ida = getter.getId();

        Bundle args = new Bundle();

        args.putInt("currentPosition", position);
        args.putLong("ida", ida);

        // Dialog box for app list item long click
        DialogFragment mDialogFragment = new DialogViewerExam();
        mDialogFragment.setArguments(args);
        mDialogFragment.show(getSupportFragmentManager(), "OnLongClickDialogView");

        // Returning true consumes the long press, so onItemClick does not also fire for it.
        return true;
    }

    // Dialog box positive button click definition
    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        dialog.getDialog().cancel();
    }

    // Dialog box negative button click definition
    @Override
    public void onDialogNegativeClick(DialogFragment dialog, long id, String sub, String exam, String date, String time, String topic) {
        // To pass values
        Intent intent = new Intent(this, Exam_Assignment_Input.class);
        // The extra keys must match what Exam_Assignment_Input.onCreate reads, with "id" used for
        // the update; passing any extras puts that screen in edit mode.
        intent.putExtra("sub", sub);
        intent.putExtra("topic", topic);
        intent.putExtra("date", date);
        intent.putExtra("time", time);
        intent.putExtra("examAssign", exam);
        intent.putExtra("id", id);
        startActivity(intent);
        Exam_ListView.this.finish();
    }

    // Dialog box positive button click definition
    @Override
    public void onDialogLongPositiveClick(DialogFragment dialog, int position) {
        if(listView.getCount() > 0)
        {
            // The adapter item at position is the same object held in list. It is deleted from the
            // database by its id and then removed from both.
            Getter_Setter getter = (Getter_Setter) listView.getAdapter().getItem(position);
            commentsDataSource.deleteGetterSetter(getter);
            adapter.remove(getter);
        }
        // The list is rebuilt by finishing and relaunching with the same intent, so onCreate
        // reloads rows from the database. If the last row was deleted, the empty check then sends
        // the user to Add_Button.
        adapter.notifyDataSetChanged();
        // Activity is restarted to refresh the list
        finish();
        startActivity(getIntent());
    }

    // Dialog box negative button click definition
    @Override
    public void onDialogLongNegativeClick(DialogFragment dialog) {
        dialog.getDialog().cancel();
    }

    // Inner class definition
    private class MyListAdapter extends ArrayAdapter<Getter_Setter> {

        public MyListAdapter() {
            super(Exam_ListView.this, R.layout.custom_list_view, list);
        }

        // Inflating view
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = convertView;
            // Reuses a recycled row view when the list passes one and inflates only when none is
            // available.
            if (itemView == null) {
                itemView = getLayoutInflater().inflate(R.layout.custom_list_view, parent, false);
            }

            // Item at the current position
            Getter_Setter current = list.get(position);

            // Subject
            TextView subData = (TextView) itemView.findViewById(R.id.textView1);
            // First letter of the subject is shown in upper case
            String sub = current.getSub();
            // Capitalizes the first letter for display only. It needs a non-empty subject, which
            // the input screen requires before saving.
            char first = Character.toUpperCase(sub.charAt(0));
            subData.setText(first + sub.substring(1));

            // Date
            TextView dateData = (TextView) itemView.findViewById(R.id.textView3);
            dateData.setText(current.getDate());

            // Time
            TextView timeData = (TextView) itemView.findViewById(R.id.textView4);
            timeData.setText(current.getTime());

            // Exam or Assignment
            TextView examData = (TextView) itemView.findViewById(R.id.textView2);
            examData.setText(current.getExam_assign());

            return itemView;
        }
    }

    protected void onPause() {
        super.onPause();
        // Same close/open pairing as the input screen, so database calls only happen while the
        // activity is resumed.
        commentsDataSource.close();
    }

    protected void onResume() {
        super.onResume();
        commentsDataSource.open();
    }
}
