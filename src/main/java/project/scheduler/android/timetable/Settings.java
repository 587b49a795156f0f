/*
 * Builds a settings screen from R.xml.pref_data where each of four preferences clears one stored
 * table after the user confirms. A click on a preference fills a single shared alert builder with
 * the warning text and an OK handler, then shows it, and only OK deletes anything. Each data
 * source stays closed until its OK handler runs, which opens it, deletes the table's rows and
 * closes it again.
 */
package project.scheduler.android.timetable;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

public class Settings extends PreferenceFragment {
    /**
     * These sources are created in onCreate but not opened there; each one is opened only inside
     * its own confirmation handler.
     */
    WeekViewDataSource weekViewDataSource;
    CommentsDataSource commentsDataSource;
    MemoDataSource memoDataSource;
    TeachersDataSource teachersDataSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_data);
        getPreferenceManager().getSharedPreferences();

        memoDataSource = new MemoDataSource(getActivity());
        weekViewDataSource = new WeekViewDataSource(getActivity());
        teachersDataSource= new TeachersDataSource(getActivity());
        commentsDataSource= new CommentsDataSource(getActivity());

        // One builder is shared by all four listeners. Each click resets icon, title, message and
        // positive button before show, so setPositiveButton replaces whichever delete the previous
        // click installed and the dialog runs only the action of the preference just tapped. No
        // negative button is set, so backing out or tapping outside leaves the data untouched.
        AlertDialog.Builder delete = new AlertDialog.Builder(getActivity());    //shows delete message to ensure delete all data

        // These keys must match preferences declared in R.xml.pref_data. findPreference returns
        // null for a key it cannot find, and the setOnPreferenceClickListener call on it below
        // would then throw.
        Preference weekView= findPreference("weekview");
        Preference exam= findPreference("exams");
        Preference teachers= findPreference("teachers");
        Preference memo= findPreference("memo");


        //for deleting all data from WeekView
        weekView.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {

                delete.setIcon(R.drawable.ic_alert);
                delete.setTitle("Information");
                delete.setMessage("All data will de deleted");
                // Open, delete and close run back to back in the dialog callback, so the table's
                // data source is held open only for this one statement.
                delete.setPositiveButton("OK",new DialogInterface.OnClickListener() {      //for delete confirmation
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        weekViewDataSource.open();
                        weekViewDataSource.deleteTable();
                        weekViewDataSource.close();
                    }
                });
                delete.show();
                // Returning true marks the click as handled by this listener.
                return true;
            }
        });


        //for deleting all data from Exams/Comments
        exam.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {

                delete.setIcon(R.drawable.ic_alert);
                delete.setTitle("Information");
                delete.setMessage("All data will de deleted");
                // The "exams" preference clears the table behind CommentsDataSource, not a
                // separate exams source.
                delete.setPositiveButton("OK",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        commentsDataSource.open();       //open CommentsDataSource class
                        commentsDataSource.deleteTable();   //call method to delete all data
                        commentsDataSource.close();
                    }
                });
                delete.show();
                return true;
            }
        });


        //for deleting all data from Teachers
        teachers.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {

                delete.setIcon(R.drawable.ic_alert);
                delete.setTitle("Information");
                delete.setMessage("All data will de deleted");
                delete.setPositiveButton("OK",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        teachersDataSource.open();      //open TeachersDataSource class
                        teachersDataSource.deleteTable();       //call method to delete all data
                        teachersDataSource.close();
                    }
                });
                delete.show();
                return true;
            }
        });


        //for deleting all data from Memo
        memo.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {

                delete.setIcon(R.drawable.ic_alert);
                delete.setTitle("Information");
                delete.setMessage("All data will de deleted");
                delete.setPositiveButton("OK",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        memoDataSource.open();      //open MemoDataSource class
                        memoDataSource.deleteTable();       //call method to delete all data
                        memoDataSource.close();
                    }
                });
                delete.show();
                return true;
            }
        });


    }


}
