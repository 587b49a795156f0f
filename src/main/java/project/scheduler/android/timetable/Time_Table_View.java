/*
 * Shows a weekly timetable as a grid of 63 text cells, seven days by nine hourly slots, filled
 * from WeekViewDataSource. onCreate opens the data source and binds every cell into textView. It
 * then fills each cell's text and background from the stored subject and colour for that day and
 * slot, and finally makes the activity the click listener of every cell. A cell click is mapped
 * back to its day and slot strings and opens a detail dialog for the first matching entry, or
 * shows a toast when there is none. countClasses builds a one-line summary of a single day's
 * subjects from the same data source.
 */
package project.scheduler.android.timetable;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 *
 * This screen shows all the classes stored in the database via textViews.
 * User can click and view the class details by tapping.
 */
public class Time_Table_View extends AppCompatActivity implements View.OnClickListener{
    //attributes
    ActionBar actionBar;
    private Toolbar toolbar;
    private FloatingActionButton fab;
    /**
     * Indexed as [day][slot]. The first index follows days (0 Monday to 6 Sunday) and the second
     * follows time (0 for 08:00 to 8 for 16:00). Both sizes must match those arrays, because
     * fetchFromDatabase loops over days.length and time.length and indexes this grid with them.
     */
    private TextView[][] textView = new TextView[7][9];
    /**
     * These exact strings are passed as lookup keys to the data source by fetchFromDatabase,
     * countClasses and createDialogOnClick, so renaming one changes which stored entries that row
     * shows. The order matters too: countClasses relies on Monday being index 0.
     */
    String days[] = {"Monday","Tuesday","Wednesday","Thursday","Friday", "Saturday", "Sunday"};
    /**
     * Slot labels are used as lookup keys in the same way. The separator is an en dash, not a
     * hyphen, so a key typed with a plain hyphen would not be the same string.
     */
    String time[] = {"08:00 – 09:00","09:00 – 10:00","10:00 – 11:00","11:00 – 12:00","12:00 – 13:00","13:00 – 14:00","14:00 – 15:00","15:00 – 16:00","16:00 – 17:00"};
    private WeekViewDataSource weekViewDataSource;
    private List<Getter_Setter_WeekView> list = new ArrayList<>();
    Bundle bundle;
    /**
     * Static, so every instance of this activity shares it; countClasses resets it on each call
     * and leaves it at the number of slot parts it appended.
     */
    public static int count = 0;
    /**
     * Holds the summary from the most recent countClasses call; each call replaces it with a new
     * builder.
     */
    public StringBuilder builder;
    String emptyMessage = "Nothing to do...";
    public String content;

    //Builds a summary string of all the time slots of the given day.
    public String countClasses(String currentDay){
        // currentDay is a week-day number as Calendar gives it: 1 (Sunday) and 7 (Saturday) are days
        // off, and 2 (Monday) to 6 (Friday) become the indexes 0 to 4 of days, which starts on Monday.
        int countDayIndex = Integer.parseInt(currentDay);
        // The result always starts with this prefix and no space follows it, so a weekend day
        // returns "HelloToday is no class.".
        builder = new StringBuilder("Hello");
        // Reset before the weekend check, so a weekend call leaves count at 0.
        count = 0;
        // Calendar.SUNDAY is 1 and Calendar.SATURDAY is 7, so only 2 to 6 reach the loop. A number
        // outside 1 to 7 is not caught here: "8" gives index 6 (Sunday) and "0" gives -2, which
        // throws ArrayIndexOutOfBoundsException. A non-numeric string already throws
        // NumberFormatException at parseInt above.
        if(countDayIndex ==Calendar.SUNDAY || countDayIndex==Calendar.SATURDAY){
            this.builder.append("Today is no class.");
        }
        else{
            for(int i=0;i<time.length;i++){
                // Calendar.MONDAY is 2, so a currentDay of "4" reads days[2], "Wednesday".
                String currentDayString = days[countDayIndex-Calendar.MONDAY];
                String currentTime = time[i];
                // Each slot's subject is appended with a trailing "-" whatever fetchData returns
                // for it, so a weekday summary always has nine parts.
                String subject = weekViewDataSource.fetchData(currentDayString,currentTime);
                this.builder.append(subject+"-");
                count++;
            }
            // The loop runs once per slot with no early exit, so the appended count always equals
            // time.length, which is 9. For Monday the result is "Hello", then nine "subject-"
            // parts, then "9".
            this.builder.append(String.valueOf(count));
        }

        return this.builder.toString();
    }

    //called when the page is created
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time__table__view);

        toolbar = (Toolbar)findViewById(R.id.calender_screen_toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns this toolbar only because setSupportActionBar was called on
        // the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        fab   = (FloatingActionButton)findViewById(R.id.fab_week_screen);

        weekViewDataSource = new WeekViewDataSource(this);
        // Opened before initialiseUIElements and fetchFromDatabase, because fetchFromDatabase
        // queries it straight away.
        weekViewDataSource.open();

        // The order matters: the cells must be found before fetchFromDatabase writes to them and
        // before createSetOnClickListeners registers listeners. Until then every textView entry is
        // null.
        initialiseUIElements();
        fetchFromDatabase();
        createSetOnClickListeners();

        //fab functionality to start a new input screen
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished, so back returns to it. The grid is filled only in
                // onCreate and onResume only reopens the data source, so a newly added entry
                // appears only after the activity is created again.
                Intent intent = new Intent(Time_Table_View.this,WeekView_Input.class);
                intent.putExtra("intentExtra",2);
                // The day goes as a number in a string; WeekView_Input reads "1" as Monday.
                intent.putExtra("currentDay","1");
                startActivity(intent);
            }
        });
    }

    //When the textView is clicked, on click interface works and the dialogViewerTimeTableView is launched.
    private void createDialogOnClick(String day, String time){
        String tag;
        // The local list hides the field of the same name. Only the first returned entry is shown,
        // and any other entries for the same day and slot are ignored.
        List<Getter_Setter_WeekView> list = weekViewDataSource.getDataForDialog(day, time);
        Bundle args = new Bundle();
        // An empty result means nothing is stored for that cell, so a toast is shown instead of a
        // dialog.
        if(!list.isEmpty()){
            tag =  "notEmpty";
            String subject = list.get(0).getSubject();
            String teacher = list.get(0).getTeacherName();
            String subCode = list.get(0).getSubCode();
            String colour  = list.get(0).getColorValue();

            // The same tag value is also the fragment manager tag passed to show below.
            args.putString("tag", tag);
            args.putString("subject", subject);
            args.putString("teacher",teacher);
            args.putString("subCode", subCode);
            // day and time go into the dialog as given, the same strings used for the lookup
            // above.
            args.putString("day",day);
            args.putString("time",time);
            args.putString("colour",colour);

            DialogFragment dialogFragment = new DialogViewerTimeTableView();
            dialogFragment.setArguments(args);
            dialogFragment.show(getSupportFragmentManager(), tag);

        }else{
            Toast.makeText(getApplicationContext(),"Nothing to display",Toast.LENGTH_SHORT).show();
        }
    }

    //on pause method
    @Override
    protected void onPause() {
        super.onPause();
        // Closed on every pause and reopened in onResume, so cell clicks query it while it is
        // open.
        weekViewDataSource.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        weekViewDataSource.open();
    }

    @Override
    public void onClick(View v) {
        // Each case turns a cell id back into the day and slot used for its lookup, and this table
        // must agree with the id-to-index mapping in initialiseUIElements. For example, textView27
        // is textView[1][3], so it queries days[1] "Tuesday" and time[3] "11:00 – 12:00".
        switch (v.getId()){
            case R.id.textView8:createDialogOnClick(days[0],time[0]);
                break;
            case R.id.textView9:createDialogOnClick(days[1],time[0]);
                break;
            case R.id.textView10:createDialogOnClick(days[2],time[0]);
                break;
            case R.id.textView11:createDialogOnClick(days[3],time[0]);
                break;
            case R.id.textView12:createDialogOnClick(days[4],time[0]);
                break;
            case R.id.textView14:createDialogOnClick(days[0],time[1]);
                break;
            case R.id.textView15:createDialogOnClick(days[1],time[1]);
                break;
            case R.id.textView16:createDialogOnClick(days[2],time[1]);
                break;
            case R.id.textView17:createDialogOnClick(days[3],time[1]);
                break;
            case R.id.textView18:createDialogOnClick(days[4],time[1]);
                break;
            case R.id.textView20:createDialogOnClick(days[0],time[2]);
                break;
            case R.id.textView21:createDialogOnClick(days[1],time[2]);
                break;
            case R.id.textView22:createDialogOnClick(days[2],time[2]);
                break;
            case R.id.textView23:createDialogOnClick(days[3],time[2]);
                break;
            case R.id.textView24:createDialogOnClick(days[4],time[2]);
                break;
            case R.id.textView26:createDialogOnClick(days[0],time[3]);
                break;
            case R.id.textView27:createDialogOnClick(days[1],time[3]);
                break;
            case R.id.textView28:createDialogOnClick(days[2],time[3]);
                break;
            case R.id.textView29:createDialogOnClick(days[3],time[3]);
                break;
            case R.id.textView30:createDialogOnClick(days[4],time[3]);
                break;
            case R.id.textView32:createDialogOnClick(days[0],time[4]);
                break;
            case R.id.textView33:createDialogOnClick(days[1],time[4]);
                break;
            case R.id.textView34:createDialogOnClick(days[2],time[4]);
                break;
            case R.id.textView35:createDialogOnClick(days[3],time[4]);
                break;
            case R.id.textView36:createDialogOnClick(days[4],time[4]);
                break;
            case R.id.textView38:createDialogOnClick(days[0],time[5]);
                break;
            case R.id.textView39:createDialogOnClick(days[1],time[5]);
                break;
            case R.id.textView40:createDialogOnClick(days[2],time[5]);
                break;
            case R.id.textView41:createDialogOnClick(days[3],time[5]);
                break;
            case R.id.textView42:createDialogOnClick(days[4],time[5]);
                break;
            case R.id.textView44:createDialogOnClick(days[0],time[6]);
                break;
            case R.id.textView45:createDialogOnClick(days[1],time[6]);
                break;
            case R.id.textView46:createDialogOnClick(days[2],time[6]);
                break;
            case R.id.textView47:createDialogOnClick(days[3],time[6]);
                break;
            case R.id.textView48:createDialogOnClick(days[4],time[6]);
                break;
            case R.id.textView50:createDialogOnClick(days[0],time[7]);
                break;
            case R.id.textView51:createDialogOnClick(days[1],time[7]);
                break;
            case R.id.textView52:createDialogOnClick(days[2],time[7]);
                break;
            case R.id.textView53:createDialogOnClick(days[3],time[7]);
                break;
            case R.id.textView54:createDialogOnClick(days[4],time[7]);
                break;
            case R.id.textView56:createDialogOnClick(days[0],time[8]);
                break;
            case R.id.textView57:createDialogOnClick(days[1],time[8]);
                break;
            case R.id.textView58:createDialogOnClick(days[2],time[8]);
                break;
            case R.id.textView59:createDialogOnClick(days[3],time[8]);
                break;
            case R.id.textView60:createDialogOnClick(days[4],time[8]);
                break;
            // Saturday and Sunday cells use a separate id range that alternates by day within each
            // slot: textView63 is Saturday 08:00, textView64 Sunday 08:00, textView65 Saturday
            // 09:00, and so on up to textView80.
            case R.id.textView63:createDialogOnClick(days[5],time[0]);
                break;
            case R.id.textView64:createDialogOnClick(days[6],time[0]);
                break;
            case R.id.textView65:createDialogOnClick(days[5],time[1]);
                break;
            case R.id.textView66:createDialogOnClick(days[6],time[1]);
                break;
            case R.id.textView67:createDialogOnClick(days[5],time[2]);
                break;
            case R.id.textView68:createDialogOnClick(days[6],time[2]);
                break;
            case R.id.textView69:createDialogOnClick(days[5],time[3]);
                break;
            case R.id.textView70:createDialogOnClick(days[6],time[3]);
                break;
            case R.id.textView71:createDialogOnClick(days[5],time[4]);
                break;
            case R.id.textView72:createDialogOnClick(days[6],time[4]);
                break;
            case R.id.textView73:createDialogOnClick(days[5],time[5]);
                break;
            case R.id.textView74:createDialogOnClick(days[6],time[5]);
                break;
            case R.id.textView75:createDialogOnClick(days[5],time[6]);
                break;
            case R.id.textView76:createDialogOnClick(days[6],time[6]);
                break;
            case R.id.textView77:createDialogOnClick(days[5],time[7]);
                break;
            case R.id.textView78:createDialogOnClick(days[6],time[7]);
                break;
            case R.id.textView79:createDialogOnClick(days[5],time[8]);
                break;
            case R.id.textView80:createDialogOnClick(days[6],time[8]);
                break;
            // A view id not listed above does nothing.
            default:
                break;
        }
    }

    //set on click listener to textViews
    private void createSetOnClickListeners(){
        // Registers the activity for all 63 cells. This must run after initialiseUIElements,
        // because any entry still null here throws NullPointerException.
        textView[0][0].setOnClickListener(this);
        textView[0][1].setOnClickListener(this);
        textView[0][2].setOnClickListener(this);
        textView[0][3].setOnClickListener(this);
        textView[0][4].setOnClickListener(this);
        textView[0][5].setOnClickListener(this);
        textView[0][6].setOnClickListener(this);
        textView[0][7].setOnClickListener(this);
        textView[0][8].setOnClickListener(this);
        textView[1][0].setOnClickListener(this);
        textView[1][1].setOnClickListener(this);
        textView[1][2].setOnClickListener(this);
        textView[1][3].setOnClickListener(this);
        textView[1][4].setOnClickListener(this);
        textView[1][5].setOnClickListener(this);
        textView[1][6].setOnClickListener(this);
        textView[1][7].setOnClickListener(this);
        textView[1][8].setOnClickListener(this);
        textView[2][0].setOnClickListener(this);
        textView[2][1].setOnClickListener(this);
        textView[2][2].setOnClickListener(this);
        textView[2][3].setOnClickListener(this);
        textView[2][4].setOnClickListener(this);
        textView[2][5].setOnClickListener(this);
        textView[2][6].setOnClickListener(this);
        textView[2][7].setOnClickListener(this);
        textView[2][8].setOnClickListener(this);
        textView[3][0].setOnClickListener(this);
        textView[3][1].setOnClickListener(this);
        textView[3][2].setOnClickListener(this);
        textView[3][3].setOnClickListener(this);
        textView[3][4].setOnClickListener(this);
        textView[3][5].setOnClickListener(this);
        textView[3][6].setOnClickListener(this);
        textView[3][7].setOnClickListener(this);
        textView[3][8].setOnClickListener(this);
        textView[4][0].setOnClickListener(this);
        textView[4][1].setOnClickListener(this);
        textView[4][2].setOnClickListener(this);
        textView[4][3].setOnClickListener(this);
        textView[4][4].setOnClickListener(this);
        textView[4][5].setOnClickListener(this);
        textView[4][6].setOnClickListener(this);
        textView[4][7].setOnClickListener(this);
        textView[4][8].setOnClickListener(this);
        textView[5][0].setOnClickListener(this);
        textView[5][1].setOnClickListener(this);
        textView[5][2].setOnClickListener(this);
        textView[5][3].setOnClickListener(this);
        textView[5][4].setOnClickListener(this);
        textView[5][5].setOnClickListener(this);
        textView[5][6].setOnClickListener(this);
        textView[5][7].setOnClickListener(this);
        textView[5][8].setOnClickListener(this);
        textView[6][0].setOnClickListener(this);
        textView[6][1].setOnClickListener(this);
        textView[6][2].setOnClickListener(this);
        textView[6][3].setOnClickListener(this);
        textView[6][4].setOnClickListener(this);
        textView[6][5].setOnClickListener(this);
        textView[6][6].setOnClickListener(this);
        textView[6][7].setOnClickListener(this);
        textView[6][8].setOnClickListener(this);
    }

    //Method which grabs the data from the database and displays it on the calender screen in the textViews.
    private void fetchFromDatabase(){
        String currentDay;
        String currentTime;
        String temp;
        // Visits all 7 × 9 = 63 cells with two queries per cell, one for the subject text and one
        // for the colour.
        for(int i=0;i<days.length;i++){
              currentDay = days[i];
            for(int j=0;j<time.length;j++){
               currentTime = time[j];
                temp = weekViewDataSource.fetchData(currentDay,currentTime);
                // The subject is shown in upper case however it was stored.
                textView[i][j].setText(temp.toUpperCase());
                temp = weekViewDataSource.fetchColor(currentDay,currentTime);
                // A single space from fetchColor means no colour, and the cell keeps the
                // background from its layout.
                if(!temp.equals(" ")){
                    // Reads the colour string as hex pairs from index 3: characters 3–4 give red,
                    // 5–6 give green, and 7 to the end give blue, with alpha fixed at 255. For
                    // example, if the characters from index 3 are "FF8000", the cell gets red 255,
                    // green 128 and blue 0. A string shorter than 8 characters, or with non-hex
                    // characters in those places, throws.
                    textView[i][j].setBackgroundColor(Color.argb(255,Integer.valueOf(temp.substring(3,5),16),Integer.valueOf(temp.substring(5,7),16),Integer.valueOf(temp.substring(7),16)));
                }
            }
        }

    }

    //Initialization of the textViews
    private void initialiseUIElements(){
        // Binds each cell as textView[day][slot]. Within each weekday, the weekday ids step by 6
        // per slot; Monday, for example, uses textView8, 14, 20 and so on up to 56. Weekend cells
        // use textView63 to textView80, and onClick must map the same ids to the same indexes.
        textView[0][0] = (TextView)findViewById(R.id.textView8);
        textView[1][0] = (TextView)findViewById(R.id.textView9);
        textView[2][0] = (TextView)findViewById(R.id.textView10);
        textView[3][0] = (TextView)findViewById(R.id.textView11);
        textView[4][0] = (TextView)findViewById(R.id.textView12);
        textView[5][0] = (TextView)findViewById(R.id.textView63);
        textView[6][0] = (TextView)findViewById(R.id.textView64);
        textView[0][1] = (TextView)findViewById(R.id.textView14);
        textView[1][1] = (TextView)findViewById(R.id.textView15);
        textView[2][1] = (TextView)findViewById(R.id.textView16);
        textView[3][1] = (TextView)findViewById(R.id.textView17);
        textView[4][1] = (TextView)findViewById(R.id.textView18);
        textView[5][1] = (TextView)findViewById(R.id.textView65);
        textView[6][1] = (TextView)findViewById(R.id.textView66);
        textView[0][2] = (TextView)findViewById(R.id.textView20);
        textView[1][2] = (TextView)findViewById(R.id.textView21);
        textView[2][2] = (TextView)findViewById(R.id.textView22);
        textView[3][2] = (TextView)findViewById(R.id.textView23);
        textView[4][2] = (TextView)findViewById(R.id.textView24);
        textView[5][2] = (TextView)findViewById(R.id.textView67);
        textView[6][2] = (TextView)findViewById(R.id.textView68);
        textView[0][3] = (TextView)findViewById(R.id.textView26);
        textView[1][3] = (TextView)findViewById(R.id.textView27);
        textView[2][3] = (TextView)findViewById(R.id.textView28);
        textView[3][3] = (TextView)findViewById(R.id.textView29);
        textView[4][3] = (TextView)findViewById(R.id.textView30);
        textView[5][3] = (TextView)findViewById(R.id.textView69);
        textView[6][3] = (TextView)findViewById(R.id.textView70);
        textView[0][4] = (TextView)findViewById(R.id.textView32);
        textView[1][4] = (TextView)findViewById(R.id.textView33);
        textView[2][4] = (TextView)findViewById(R.id.textView34);
        textView[3][4] = (TextView)findViewById(R.id.textView35);
        textView[4][4] = (TextView)findViewById(R.id.textView36);
        textView[5][4] = (TextView)findViewById(R.id.textView71);
        textView[6][4] = (TextView)findViewById(R.id.textView72);
        textView[0][5] = (TextView)findViewById(R.id.textView38);
        textView[1][5] = (TextView)findViewById(R.id.textView39);
        textView[2][5] = (TextView)findViewById(R.id.textView40);
        textView[3][5] = (TextView)findViewById(R.id.textView41);
        textView[4][5] = (TextView)findViewById(R.id.textView42);
        textView[5][5] = (TextView)findViewById(R.id.textView73);
        textView[6][5] = (TextView)findViewById(R.id.textView74);
        textView[0][6] = (TextView)findViewById(R.id.textView44);
        textView[1][6] = (TextView)findViewById(R.id.textView45);
        textView[2][6] = (TextView)findViewById(R.id.textView46);
        textView[3][6] = (TextView)findViewById(R.id.textView47);
        textView[4][6] = (TextView)findViewById(R.id.textView48);
        textView[5][6] = (TextView)findViewById(R.id.textView75);
        textView[6][6] = (TextView)findViewById(R.id.textView76);
        textView[0][7] = (TextView)findViewById(R.id.textView50);
        textView[1][7] = (TextView)findViewById(R.id.textView51);
        textView[2][7] = (TextView)findViewById(R.id.textView52);
        textView[3][7] = (TextView)findViewById(R.id.textView53);
        textView[4][7] = (TextView)findViewById(R.id.textView54);
        textView[5][7] = (TextView)findViewById(R.id.textView77);
        textView[6][7] = (TextView)findViewById(R.id.textView78);
        textView[0][8] = (TextView)findViewById(R.id.textView56);
        textView[1][8] = (TextView)findViewById(R.id.textView57);
        textView[2][8] = (TextView)findViewById(R.id.textView58);
        textView[3][8] = (TextView)findViewById(R.id.textView59);
        textView[4][8] = (TextView)findViewById(R.id.textView60);
        textView[5][8] = (TextView)findViewById(R.id.textView79);
        textView[6][8] = (TextView)findViewById(R.id.textView80);
    }

}
