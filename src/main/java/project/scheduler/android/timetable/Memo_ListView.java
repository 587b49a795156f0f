package project.scheduler.android.timetable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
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
import java.util.Locale;

/**
 * Lists saved memos and routes item taps and long presses through DialogViewerMemo, whose button
 * callbacks land in the listener methods below.
 */
public class Memo_ListView extends AppCompatActivity implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, DialogViewerMemo.DialogClickListener,
        DialogViewerMemo.DialogLongClickListener {

    private FloatingActionButton fab;
    ListView listView;
    private Context context;
    private Toolbar toolbar;
    ArrayAdapter<Getter_Setter_Memo> adapter;
    private MemoDataSource memoDataSource;
    TextToSpeech tts;
    ActionBar actionBar;
    String textToSpeak;
    private List<Getter_Setter_Memo> list = new ArrayList<Getter_Setter_Memo>();
    Memo_Input input;
    static final int check = 1111;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memo__list_view);

        toolbar=(Toolbar)findViewById(R.id.memo_screen_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        // The data source is opened here, closed in onPause and opened again in onResume.
        memoDataSource = new MemoDataSource(this);
        memoDataSource.open();

        context=this;
        listView=(ListView)findViewById(R.id.listView);
        fab=(FloatingActionButton)findViewById(R.id.fab_memo_screen);

        // The adapter is built over this same list object, so the field must be assigned before
        // MyListAdapter is created.
        list = memoDataSource.getAllMemo();



        adapter = new MyListAdapter(); // create an adapter
        listView.setAdapter(adapter); // attach an adapter to the view
        // With an empty table the screen hands over to Add_Button with type "memo" and finishes,
        // so the user never sees an empty list.
        if (listView.getCount() == 0) {   //if no data to show, then move to the add activity
            Intent intent = new Intent(this, Add_Button.class);
            intent.putExtra("type", "memo");
            startActivity(intent);
            finish();
        }


        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);


        //on clicking fab, it moves to the input activity
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Memo_ListView.this, Memo_Input.class);
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {


        // Positions map straight onto list indexes because the adapter is backed by the same list.
        Getter_Setter_Memo current= list.get(position);     //retrieves data for the provided position
        String currentRowDetails= current.getDetails();      //reads details data for the  provided position

        long ida = current.getId();

        // The position, details and row id travel to the dialog, which hands id and details back
        // in onDialogNegativeClick.
        Bundle args= new Bundle();      //to resend the data to the DialogViewer class
        args.putInt("currentPosition", position);
        args.putString("details", currentRowDetails);

        args.putLong("ida", ida);

        DialogFragment mDialogViewer = new DialogViewerMemo();      //opens up the dialog interface
        mDialogViewer.setArguments(args);
        mDialogViewer.show(getSupportFragmentManager(), "OnClickDialogView");


    }

    //on long press event
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {

        // A long press sends no details, only position and id, since this dialog is used just to
        // confirm deletion.
        Getter_Setter_Memo current= list.get(position);
        long ida= current.getId();

        Bundle args= new Bundle();
        args.putInt("currentPosition", position);
        args.putLong("ida", ida);

        DialogFragment mDialogViewer = new DialogViewerMemo();
        mDialogViewer.setArguments(args);
        mDialogViewer.show(getSupportFragmentManager(), "OnLongClickDialogView");

        // Returning true consumes the long press so onItemClick does not also fire.
        return true;


    }



    //on clicking the positive button, just dismiss the dialog
    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        dialog.getDialog().cancel();
    }

    //on clicking the negative button, move to the input activity to edit the memo
    @Override
    public void onDialogNegativeClick(DialogFragment dialog, long idD, String detailsD) {

        // Memo_Input gets the current text under "extra" and the row id under "ida" so it edits
        // the existing row rather than creating one.
        Intent intent= new Intent(this, Memo_Input.class);
        intent.putExtra("extra",detailsD);
        intent.putExtra("ida",idD);
        startActivity(intent);
        finish();

    }

    //on clicking the neutral button, the memo text is read aloud
    @Override
    public void onDialogNeutralClick(DialogFragment dialog, TextView details) {


        textToSpeak=details.getText().toString();
        // QUEUE_FLUSH drops anything still being spoken, so a second tap restarts reading with the
        // new text.
        tts.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null);


    }

    //on long click + positive button
    //delete element selected from the listview after confirmation
    @Override
    public void onDialogLongPositiveClick(DialogFragment dialog, int pos) {

        // The row is removed from the database first, then from the adapter, which also removes it
        // from the backing list.
        if (listView.getCount() > 0) {
            Getter_Setter_Memo memo = (Getter_Setter_Memo) listView.getAdapter().getItem(pos);
            memoDataSource.delete(memo);
            adapter.remove(memo);
        }

        adapter.notifyDataSetChanged();

        // The activity restarts with its own intent so the list reloads from the database; an
        // emptied table then triggers the redirect in onCreate.
        finish();
        startActivity(getIntent());

    }

    //on long click event + negative button
    //just dismiss the dialog
    @Override
    public void onDialogLongNegativeClick(DialogFragment dialog) {
        dialog.getDialog().cancel();
    }







    //list of data contained by the listview, when it is active
    private class MyListAdapter extends ArrayAdapter<Getter_Setter_Memo>
    {
        public MyListAdapter()
        {
            // Sharing the activity's list means adapter.remove also shrinks the list that the
            // click handlers index into.
            super(Memo_ListView.this, R.layout.custom_memo,list);
        }
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            View itemView = view;
            if (itemView==null)
            {
                itemView = getLayoutInflater().inflate(R.layout.custom_memo,parent,false);
            }
            Getter_Setter_Memo current= list.get(position);
            TextView detailsData= (TextView)itemView.findViewById(R.id.textView1);

            // This will display first letter of the sentence as capital
            String s= current.getDetails();
            // Capitalises only the first character for display; the stored text is unchanged. An
            // empty detail string makes charAt(0) throw.
            char ch= Character.toUpperCase(s.charAt(0));
            detailsData.setText(ch + s.substring(1));

            return itemView;


        }


    }



    @Override
    protected void onPause() {
        super.onPause();
        // tts is shut down on every pause and created again in onResume.
        memoDataSource.close();

        // Stop and release the tts when the activity is paused
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        memoDataSource.open();

        // tts is read inside the callback, which runs after construction, so the field is already
        // set when onInit fires.
        tts= new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // On an init error the language is left unset and speak may produce nothing.
                if (status!=TextToSpeech.ERROR)
                {
                    tts.setLanguage(Locale.US);    //set text to speech language here
                }
            }
        });
    }

}
