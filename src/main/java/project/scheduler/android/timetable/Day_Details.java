/*
 * Shows one page per weekday in a swipeable pager, with Monday at index 0 through Sunday at index
 * 6, each page its own fragment. The floating button opens WeekView_Input for the day on screen
 * and then closes this activity. Through the ShowDialog interface it shows any dialog handed to
 * it, using its own fragment manager. Hour and minute are read from the calendar when the activity
 * is created.
 */
package project.scheduler.android.timetable;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import java.util.Calendar;

public class Day_Details extends AppCompatActivity implements ShowDialog {
    ViewPager viewPager=null;
    private FloatingActionButton fab;
    public static  String result="1:45 PM";
    int hour;
    int minute;
    /**
     * getItem sets this to the index, as text, of the page it built most recently. The pager also
     * builds neighbouring pages ahead of time, so this can differ from the page on screen.
     */
    private static String current;
    public static String netResult;
    /**
     * Holds the moment the activity object was constructed; onCreate takes hour (in 24-hour form)
     * and minute from it.
     */
    Calendar mCalendar=Calendar.getInstance();
    private Toolbar toolbar;
    SharedPreferences theme=null;
    String value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        theme= PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        value=theme.getString("theme_chooser","1");
        if (value.contentEquals("2")) {}
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day__details);
        toolbar=(Toolbar) findViewById(R.id.day_details_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager=(ViewPager)findViewById(R.id.pager);
        fab=(FloatingActionButton)findViewById(R.id.fab_day_screen);

        FragmentManager fragmentManager=getSupportFragmentManager();
        // The pager asks the adapter for fragments as pages are needed, using the support fragment
        // manager that hosts them.
        viewPager.setAdapter(new MyAdapter(fragmentManager));

        hour=mCalendar.get(Calendar.HOUR_OF_DAY);
        minute=mCalendar.get(Calendar.MINUTE);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the Wednesday page, which is index 2, currentDay is sent as "3".
                Intent intent=new Intent(Day_Details.this,WeekView_Input.class);
                intent.putExtra("intentExtra",2);
                // The day on screen, as the 1-based number that WeekView_Input reads.
                intent.putExtra("currentDay",String.valueOf(viewPager.getCurrentItem()+1));
                startActivity(intent);
                // Because this activity finishes here, Back from the input screen does not return
                // to the pager.
                Day_Details.this.finish();
            }
        });
    }

    @Override
    public void showDialog(DialogFragment dialog) {                                         //Interface Function
        FragmentManager fm=getSupportFragmentManager();
        // Any dialog passed in is shown through this activity's support fragment manager under the
        // tag "OnClickDialogView".
        dialog.show(fm,"OnClickDialogView");
    }

    public static class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {             //Number of Pages
            // Seven pages, one per day. The pager asks only for indices 0 to 6, so getItem never
            // reaches the case where fragment stays null.
            return 7;
        }

        @Override
        public Fragment getItem(int i) {          //Adding Fragments corresponding to each Page
            Fragment fragment = null;
            // Each branch sets current to the page index and makes that day's fragment; for
            // example, index 2 gives "2" and the Wednesday fragment.
            if (i == 0){
                current="0";
                fragment = new Day_Details_Monday();
            }
            if (i == 1){
                current="1";
                fragment = new Day_Details_Tuesday();
            }
            if (i == 2){
                current="2";
                fragment = new Day_Details_Wednesday();
            }
            if (i == 3){
                current="3";
                fragment = new Day_Details_Thursday();
            }
            if (i == 4){
                current="4";
                fragment = new Day_Details_Friday();
            }
            if (i == 5){
                current="5";
                fragment = new Day_Details_Saturday();
            }
            if (i == 6){
                current="6";
                fragment = new Day_Details_Sunday();
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
                // The titles follow the same order as getItem, and any other position falls back
                // to the default title.
                return (position == 0) ? "Monday" : (position == 1) ? "Tuesday" : (position == 2) ? "Wednesday" :
                        (position == 3) ? "Thursday" : (position == 4)? "Friday" : (position == 5) ? "Saturday" :
                        (position == 6) ? "Sunday" : super.getPageTitle(position) ;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
}
