package project.scheduler.android.timetable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.ActionBar;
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

/**
 *
 * This screen shows all the teachers stored in the database via a list view.
 * User can click and view the teacher details by tapping.
 * User can delete a teacher information by long pressing and then clicking the delete button in the underlying dialog.
 */
public class Teachers_ListView extends AppCompatActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, DialogViewerTeacher.TeacherDialogClickListener, DialogViewerTeacher.TeacherDialogLongClickListener{
    private FloatingActionButton fab;
    private List<Getter_Setter_Teachers> list = new ArrayList<>();
    ArrayAdapter<Getter_Setter_Teachers> adapter;
    ListView listView;
    private TeachersDataSource teachersDataSource;
    private Toolbar toolbar;
    ActionBar actionBar;
    private Context mContext;


    //Called on creation, View class object and DataSource class object are instantiated in this method
    //Calls the List view method, and in case the teacher list is empty, the Add_Button class is called asking for
    //userinput.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teachers__list_view);

        toolbar = (Toolbar) findViewById(R.id.teacher_screen_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        teachersDataSource = new TeachersDataSource(this);
        teachersDataSource.open();
        mContext = this;
        listView     = (ListView)findViewById(R.id.listView);
        fab          = (FloatingActionButton)findViewById(R.id.fab_teachers_screen);
        // The adapter below wraps this same list object, so the list must be assigned before the
        // adapter is built; reassigning it later would leave the adapter on the old list.
        list = teachersDataSource.getAllTeachers();

        adapter = new MyListAdapter();
        listView.setAdapter(adapter);

        // An empty list sends the user straight to the add screen and finishes this one, so the
        // list screen is never left showing with no rows.
        if(listView.getCount()==0){
            Intent intent = new Intent(this, Add_Button.class);
            intent.putExtra("type", "teacher");
            startActivity(intent);
            finish();
        }

        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Teachers_ListView.this,Teachers_Input.class);
                startActivity(intent);
                finish();
            }
        });
    }

    //Called when the particular item is tapped. In order to view the teacher info.
    //Uses dialog fragment and fragment manager
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Getter_Setter_Teachers getter;
        // The position indexes the activity's list directly, which holds because the adapter was
        // built on this same list.
        getter = list.get(position);

        String teacher = getter.getTeacherName();
        String subject = getter.getSubject();
        String department = getter.getDepartment();
        String contact = getter.getContact();
        String email = getter.getEmail();
        long ida = getter.getId();

        Bundle args = new Bundle();

        // The position and the row id travel together so the dialog can report back which row it
        // was opened for.
        args.putInt("currentPosition",position);
        args.putString("teacherDetails", teacher);
        args.putString("subjectDetails", subject);
        args.putString("departmentDetails", department);
        args.putString("contactDetails",contact);
        args.putString("emailDetails", email);
        args.putLong("ida",ida);

        DialogFragment dialogViewer = new DialogViewerTeacher();
        dialogViewer.setArguments(args);
        dialogViewer.show(getSupportFragmentManager(),"OnClickDialogView");
    }

    //Called when a particular item is long pressed. Shows the dialog with only the position and id of the teacher.
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long id) {
        // A long press opens the same dialog but with only the position and id, which the dialog
        // can use to show the delete choice instead of the details.
        Getter_Setter_Teachers getter;
        getter = list.get(position);

        long ida = getter.getId();

        Bundle args = new Bundle();

        args.putInt("currentPosition",position);
        args.putLong("ida",ida);

        DialogFragment dialogViewer = new DialogViewerTeacher();
        dialogViewer.setArguments(args);
        dialogViewer.show(getSupportFragmentManager(),"OnLongClickDialogView");
        // Returning true consumes the long press so a normal click is not also fired for the same
        // touch.
        return true;
    }

    @Override
    public void onDialogPositiveClick(DialogFragment dialogFragment) {
        // The positive button only closes the dialog; nothing is changed.
        dialogFragment.getDialog().cancel();
    }

   //Invoked on the edit button click on the dialog fragment. Passes the teacher data to the input screen for
    //editing.
    @Override
    public void onDialogNegativeClick(DialogFragment dialogFragment, long id, String teacherName, String department, String subject, String contact, String email) {
        Intent intent = new Intent(this, Teachers_Input.class);
        intent.putExtra("name", teacherName);
        intent.putExtra("depart",department);
        intent.putExtra("sub", subject);
        intent.putExtra("contact", contact);
        intent.putExtra("email",email);
        intent.putExtra("id", id);
        startActivity(intent);
        // This screen is finished so that returning from the input screen does not land on a list
        // that still shows the old values.
        finish();
    }

    //Invoked when the delete button is clicked in the dialog screen.
    //Deletes the entry at the given position from the database and the adapter,
    //notify that the listview has changed.
    @Override
    public void onDialogLongPositiveClick(DialogFragment dialogFragment, int position) {
        Getter_Setter_Teachers getter;
        // The count check guards the lookup on an empty list; the position still has to be in
        // range, which holds while it comes from a row the user pressed.
        if(listView.getCount()>0){
            getter = (Getter_Setter_Teachers)listView.getAdapter().getItem(position);
            // The row is removed from the database first and then from the adapter, so both stay
            // in step for the rest of this screen.
            teachersDataSource.delete(getter);
            adapter.remove(getter);
        }
        adapter.notifyDataSetChanged();
        // Finishing and restarting with the same intent reloads the list from the database; if the
        // last teacher was deleted, onCreate then moves on to the add screen.
        finish();
        startActivity(getIntent());


    }

       @Override
    public void onDialogLongNegativeClick(DialogFragment dialogFragment) {
        dialogFragment.getDialog().cancel();
    }

    //override onpause method
    @Override
    protected void onPause() {
        super.onPause();
        teachersDataSource.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        teachersDataSource.open();
    }

    //Adapter class for the list view
    private class MyListAdapter extends ArrayAdapter<Getter_Setter_Teachers>{
        public MyListAdapter(){
            // Passing the shared list makes adapter.remove change the same list that onItemClick
            // reads.
            super (Teachers_ListView.this, R.layout.custom_list_view_teacher, list);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A recycled row view is reused and only inflated when none is handed in, so every
            // field must be set again on each call.
            View itemView = view;
            if(itemView == null){
                itemView = getLayoutInflater().inflate(R.layout.custom_list_view_teacher, parent, false);
            }

            Getter_Setter_Teachers current_getter = list.get(position);

            TextView teacherNameData = (TextView)itemView.findViewById(R.id.textView1);
            String teacher = current_getter.getTeacherName();
            // Only the first letter is upper-cased, for example "smith" becomes "Smith"; an empty
            // name throws on charAt(0), so names, subjects and departments must be non-empty.
            teacher = String.valueOf(Character.toUpperCase(teacher.charAt(0))) + teacher.substring(1);
            teacherNameData.setText(teacher);

            TextView subjectData = (TextView)itemView.findViewById(R.id.textView3);
            String subject = current_getter.getSubject();
            subject = String.valueOf(Character.toUpperCase(subject.charAt(0))) + subject.substring(1);
            subjectData.setText(subject);

            TextView contactData = (TextView)itemView.findViewById(R.id.textView4);
            // The contact is shown as stored, with no case change.
            contactData.setText(current_getter.getContact());

            TextView departmentData = (TextView)itemView.findViewById(R.id.textView2);
            String  depart = current_getter.getDepartment();
            depart = String.valueOf(Character.toUpperCase(depart.charAt(0))) + depart.substring(1);
            departmentData.setText(depart);

            return itemView;
        }
    }
}
