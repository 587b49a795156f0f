/*
 * Lets the user create or edit one exam or assignment entry, then returns to Exam_ListView.
 * onCreate opens CommentsDataSource and binds the form. If the launching intent carries extras, it
 * fills the fields from them, and that same test later puts the done action into edit mode.
 * Tapping the date or time field opens a picker; its listener stores the chosen values in fields
 * and writes formatted text back into the form. The done action requires subject, date and time,
 * then either updates the row whose id came in the extras or creates a new row.
 */
package project.scheduler.android.timetable;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import java.util.Calendar;

public class Exam_Assignment_Input extends AppCompatActivity implements View.OnClickListener {

    CommentsDataSource commentsDataSource;
    RadioGroup radioGroup;
    RadioButton examSelect, assignmentSelect;
    EditText subjectSelect, topicSelect, dateSelect, timeSelect;
    Calendar mCalendar = Calendar.getInstance();

    String radioData, subjectData, topicData, dateData, timeData;
    String sub, time, date, topic, examAss;
    /**
     * Picker state. It is seeded from the current time in onCreate and overwritten by each picker
     * callback, so a reopened picker starts at the last chosen value.
     */
    int hour, minute, day, month, year;
    long idRow;
    /**
     * Extras of the launching intent. Non-null means edit mode both here and when done is tapped,
     * and it also supplies the row id for the update.
     */
    Bundle bundle;

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam__assignment__input);

        toolbar = (Toolbar) findViewById(R.id.exam_input_screen_toolbar);
        setSupportActionBar(toolbar);

        LayoutInflater mInflater = LayoutInflater.from(this);
        // The save/cancel bar is a custom view inflated without a parent and placed in the support
        // action bar. The title and home icon are hidden so only the two actions show, and those
        // actions are found from this view later, not from the activity layout.
        View mCustomView = mInflater.inflate(R.layout.custom_action_bar_save, null);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        commentsDataSource = new CommentsDataSource(this);
        commentsDataSource.open();

        radioGroup = (RadioGroup) findViewById(R.id.examAndAss);
        examSelect = (RadioButton) findViewById(R.id.radioButton1);
        assignmentSelect = (RadioButton) findViewById(R.id.radioButton2);

        subjectSelect = (EditText) findViewById(R.id.editText1);
        topicSelect = (EditText) findViewById(R.id.editText2);
        dateSelect = (EditText) findViewById(R.id.editText3);
        timeSelect = (EditText) findViewById(R.id.editText4);

        // To load details for edit operation
        bundle = getIntent().getExtras();
        if (bundle != null) {
            sub = bundle.getString("sub");
            topic = bundle.getString("topic");
            date = bundle.getString("date");
            time = bundle.getString("time");
            examAss = bundle.getString("examAssign");

            //Loading value from previous intent to respective fields
            subjectSelect.setText("" + sub);
            topicSelect.setText("" + topic);
            dateSelect.setText("" + date);
            timeSelect.setText("" + time);

            // Only the exact strings "Exam" and "Assignment" are recognised; any other value
            // leaves Exam checked.
            if (examAss.equals("Exam")) {
                examSelect.setChecked(true);
            }
            else if (examAss.equals("Assignment")) {
                assignmentSelect.setChecked(true);
            }
            else {
                examSelect.setChecked(true);
            }
        }
        // The pickers start at the current date and time even when editing, because the loaded
        // date and time exist only as text in the fields.
        hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        minute = mCalendar.get(Calendar.MINUTE);
        day = mCalendar.get(Calendar.DAY_OF_MONTH);
        month = mCalendar.get(Calendar.MONTH);
        year = mCalendar.get(Calendar.YEAR);

        View cancelActionView = mCustomView.findViewById(R.id.action_cancel);
        View doneActionView = mCustomView.findViewById(R.id.action_done);

        // All four clicks go to onClick, which dispatches by view id.
        cancelActionView.setOnClickListener(this);
        doneActionView.setOnClickListener(this);
        dateSelect.setOnClickListener(this);
        timeSelect.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.editText3:
                // month is zero-based here, as DatePickerDialog expects.
                new DatePickerDialog(Exam_Assignment_Input.this, dateListener, year, month, day).show();
                break;
            case R.id.editText4:
                // false asks for a 12-hour clock, matching the AM/PM text that updateTime writes.
                new TimePickerDialog(Exam_Assignment_Input.this, timeListener, hour, minute, false).show();
                break;
            case R.id.action_cancel:
                // Cancel starts the list screen without saving and without finishing this
                // activity.
                Intent moveBack = new Intent(Exam_Assignment_Input.this, Exam_ListView.class);
                startActivity(moveBack);
                break;
            case R.id.action_done:
                if (bundle != null) {
                    // for edit operation
                    subjectData = subjectSelect.getText().toString();
                    topicData = topicSelect.getText().toString();
                    dateData = dateSelect.getText().toString();
                    timeData = timeSelect.getText().toString();

                    // Only a checked Assignment button gives "Assignment"; every other state,
                    // including nothing selected, is saved as Exam.
                    if (assignmentSelect.isChecked()) {
                        radioData = "Assignment";
                    }
                    else {
                        radioData = "Exam";
                    }

                    // Row id passed from previous intent
                    idRow = bundle.getLong("id");

                    // Topic may be empty; only subject, date and time are required.
                    if (!subjectData.isEmpty() && !dateData.isEmpty() && !timeData.isEmpty()) {
                        commentsDataSource.update(subjectData, topicData, dateData, timeData, radioData, idRow);

                        Intent mListIntent = new Intent(Exam_Assignment_Input.this, Exam_ListView.class);
                        startActivity(mListIntent);
                        // Finishing after starting the list keeps this form off the back stack.
                        Exam_Assignment_Input.this.finish();
                    }
                    else {
                        // Dialog box is displayed when subject field is empty
                        if (subjectData.isEmpty()) {
                            Bundle args1 = new Bundle();
                            args1.putString("message", "Subject field is empty !!!");

                            // DialogViewerExam gets the text under its "message" argument, and the
                            // tag names this dialog in the fragment manager.
                            DialogFragment mDialogFragment = new DialogViewerExam();
                            mDialogFragment.setArguments(args1);

                            mDialogFragment.show(getSupportFragmentManager(), "ErrorDialogView");
                        }
                        // Dialog box is displayed when date field is empty
                        else if (dateData.isEmpty()) {
                            Bundle args2 = new Bundle();
                            args2.putString("message", "Date field is empty !!!");

                            DialogFragment mDialogFragment = new DialogViewerExam();
                            mDialogFragment.setArguments(args2);

                            mDialogFragment.show(getSupportFragmentManager(), "ErrorDialogView");

                        }
                        // Dialog box is displayed when time field is empty
                        else if (timeData.isEmpty()) {
                            Bundle args3 = new Bundle();
                            args3.putString("message", "Time field is empty !!!");

                            DialogFragment mDialogFragment = new DialogViewerExam();
                            mDialogFragment.setArguments(args3);

                            mDialogFragment.show(getSupportFragmentManager(), "ErrorDialogView");
                        }
                    }
                }
                else {
                    // for input operation
                    subjectData = subjectSelect.getText().toString();
                    topicData = topicSelect.getText().toString();
                    dateData = dateSelect.getText().toString();
                    timeData = timeSelect.getText().toString();

                    if (assignmentSelect.isChecked()) {
                        radioData = "Assignment";
                    }
                    else {
                        radioData = "Exam";
                    }

                    if (!subjectData.isEmpty() && !dateData.isEmpty() && !timeData.isEmpty()) {
                        commentsDataSource.createGetterSetter(subjectData, topicData, dateData, timeData, radioData);

                        Intent mListIntent = new Intent(Exam_Assignment_Input.this, Exam_ListView.class);
                        startActivity(mListIntent);
                        Exam_Assignment_Input.this.finish();
                    }
                    else {
                        // Dialog box is displayed when subject field is empty
                        if (subjectData.isEmpty()) {
                            Bundle args1 = new Bundle();
                            args1.putString("message", "Subject field is empty !!!");

                            DialogFragment mDialogFragment = new DialogViewerExam();
                            mDialogFragment.setArguments(args1);

                            mDialogFragment.show(getSupportFragmentManager(), "ErrorDialogView");
                        }
                        // Dialog box is displayed when date field is empty
                        else if (dateData.isEmpty()) {
                            Bundle args2 = new Bundle();
                            args2.putString("message", "Date field is empty !!!");

                            DialogFragment mDialogFragment = new DialogViewerExam();
                            mDialogFragment.setArguments(args2);

                            mDialogFragment.show(getSupportFragmentManager(), "ErrorDialogView");

                        }
                        // Dialog box is displayed when time field is empty
                        else if (timeData.isEmpty()) {
                            Bundle args3 = new Bundle();
                            args3.putString("message", "Time field is empty !!!");

                            DialogFragment mDialogFragment = new DialogViewerExam();
                            mDialogFragment.setArguments(args3);

                            mDialogFragment.show(getSupportFragmentManager(), "ErrorDialogView");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Receives the picked date. The fields are assigned through Exam_Assignment_Input.this because
     * the parameters year and month shadow the fields of the same names.
     */
    DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            Exam_Assignment_Input.this.year = year;
            Exam_Assignment_Input.this.month = month;
            Exam_Assignment_Input.this.day = dayOfMonth;

            // Inside this method year and month are the parameters and day is the field, and all
            // three now hold the picked values.
            updateLabel(day, month, year);
        }
    };

    TimePickerDialog.OnTimeSetListener timeListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int min) {
            // Stored so the next TimePickerDialog opens at this time.
            hour = hourOfDay;
            minute = min;

            updateTime(hour, minute);
        }
    };

    private void updateLabel(int day, int month, int year) {
        // DatePicker months run from 0 to 11, so one is added: day 5 and month 0 become "5-1-"
        // followed by the year, with no zero padding.
        String aTime = day + "-" + (month + 1) + "-" + year;
        dateSelect.setText(aTime);
    }

    private void updateTime(int hour, int min) {
        int hh = hour;
        int mm = min;


        String timeSet = "";
        // Converts the 24-hour value to 12-hour text: 13 gives 1 PM, 0 gives 12 AM, 12 stays 12
        // PM, and 1 to 11 stay AM.
        if (hh > 12) {
            hh -= 12;
            timeSet = "PM";
        }
        else if (hh == 0) {
            hh += 12;
            timeSet = "AM";
        }
        else if (hh == 12) {
            timeSet = "PM";
        }
        else {
            timeSet = "AM";
        }

        String minutes = "";
        // Minutes are padded to two digits, so 5 becomes "05" and 13:05 is shown as "1:05 PM";
        // hours are not padded.
        if (mm < 10) {
            minutes = "0" + mm;
        }
        else {
            minutes = String.valueOf(mm);
        }

        String aTime = new StringBuilder().append(hh).append(':')
                .append(minutes).append(" ").append(timeSet).toString();

        timeSelect.setText(aTime);
    }

    protected void onPause() {
        super.onPause();
        // The data source is closed while the activity is in the background, and onResume reopens
        // it so that saves from onClick still reach the database.
        commentsDataSource.close();
    }

    protected void onResume() {
        super.onResume();
        commentsDataSource.open();
    }
}
