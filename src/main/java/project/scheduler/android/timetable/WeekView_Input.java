package project.scheduler.android.timetable;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

/**
 * Form for adding a new timetable entry (intentExtra other than 1) or editing an existing one
 * (intentExtra 1). Both paths save through WeekViewDataSource.
 */
public class WeekView_Input extends AppCompatActivity implements View.OnClickListener {

    String teacher, sub, code, currentDay, currentTime, currentColor, originalDay, originalTime;
    /**
     * Used when the user picks no color; it is stored as an ARGB hex string in the same format as
     * the swatch values below.
     */
    String colorValue = "#ffaaddee";//Initialize as light blue
    String dayData, subData, timeData, nameData, subCodeData, pos;
    Bundle bundle, bundle1;
    LinearLayout lin;
    long idRow;
    Spinner day, time;
    EditText subject, subCode, teacherName;
    ImageButton first, second, third, fourth, fifth;
    WeekViewDataSource weekViewDataSource;

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_week_view__input);
        toolbar = (Toolbar) findViewById(R.id.weekview_input_screen_toolbar);
        setSupportActionBar(toolbar);

        LayoutInflater inflater = LayoutInflater.from(this);
        View mCustomView = inflater.inflate(R.layout.custom_action_bar_save, null);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        weekViewDataSource = new WeekViewDataSource(this);
        // Opened here and reopened in onResume, paired with the close in onPause.
        weekViewDataSource.open();
        subject = (EditText) findViewById(R.id.editText1);//Accept Subject from User
        teacherName = (EditText) findViewById(R.id.editText2);//Accept Teacher's name
        subCode = (EditText) findViewById(R.id.editText3);//Accept Subject Code
        first = (ImageButton) findViewById(R.id.imageButton1);//Choose Yellow color
        second = (ImageButton) findViewById(R.id.imageButton2);//Choose Orange color
        third = (ImageButton) findViewById(R.id.imageButton3);//Choose Purple color
        fourth = (ImageButton) findViewById(R.id.imageButton4);//Choose Blue color
        fifth = (ImageButton) findViewById(R.id.imageButton5);//Choose Green color
        day = (Spinner) findViewById(R.id.spinner1);//Select the Day value
        time = (Spinner) findViewById(R.id.spinner2);//Select Time value
        lin = (LinearLayout) findViewById(R.id.linearLayout);//Change Background color of this layout on Color selection

        View cancelActionView = mCustomView.findViewById(R.id.action_cancel);
        View doneActionView = mCustomView.findViewById(R.id.action_done);
        //Set listeners for the views
        cancelActionView.setOnClickListener(this);
        doneActionView.setOnClickListener(this);
        first.setOnClickListener(this);
        second.setOnClickListener(this);
        third.setOnClickListener(this);
        fourth.setOnClickListener(this);
        fifth.setOnClickListener(this);

        day.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // dayData and timeData are only set by these listeners, so the save code relies on
                // the spinners having reported a selection first.
                dayData = day.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                dayData = "Monday";
            }
        });
        //Spinner listener for Time

        time.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                timeData = time.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // The separator is an en dash (U+2013); saved, checked and compared slot strings
                // must use the same character or lookups miss.
                timeData = "08:00 \u2013 09:00";
            }
        });
        //Check for Intent values (for Edit Fragment)
        bundle = getIntent().getExtras();

        // getExtras() is read here without a null check, so this screen always expects to be
        // started with extras.
        if (bundle.getInt("intentExtra") == 1) {

            //Get the particular element the user touched

            if (bundle != null) {
                //To get the details of the item clicked by user
                sub = bundle.getString("subject");
                teacher = bundle.getString("teacherName");
                code = bundle.getString("subCode");
                currentDay = bundle.getString("day");
                currentTime = bundle.getString("time");
                currentColor = bundle.getString("color");
                // The original day and slot are kept so that saving checks for a clash only when
                // one of them has changed.
                originalDay = currentDay;
                originalTime = currentTime;
                //Set the user data into the views
                subject.setText(sub + "");
                teacherName.setText(teacher + "");
                subCode.setText(code + "");

                // Expects "#AARRGGBB": characters 1-2 (alpha) are skipped and full opacity is
                // used. For "#fff4b211", r = f4 = 244, g = b2 = 178, b = 11 = 17.
                if (currentColor.trim().length() > 0) {
                    int r = Integer.valueOf(currentColor.substring(3, 5), 16);
                    int g = Integer.valueOf(currentColor.substring(5, 7), 16);
                    int b = Integer.valueOf(currentColor.substring(7), 16);

                    lin.setBackgroundColor(Color.argb(255, r, g, b));
                    colorValue = currentColor;
                }
                //Set Day and Time value
                //Set the Day value
                if (currentDay.equals("Monday")) {
                    day.setSelection(0);
                } else if (currentDay.equals("Tuesday")) {
                    day.setSelection(1);
                } else if (currentDay.equals("Wednesday")) {
                    day.setSelection(2);
                } else if (currentDay.equals("Thursday")) {
                    day.setSelection(3);
                } else if (currentDay.equals("Friday")) {
                    day.setSelection(4);
                } else if (currentDay.equals("Saturday")) {
                    day.setSelection(5);
                } else if (currentDay.equals("Sunday")) {
                    day.setSelection(6);
                } else {
                    day.setSelection(0);
                }
                //Set the Time value
                if (currentTime.equals("08:00 \u2013 09:00")) {
                    time.setSelection(0);
                } else if (currentTime.equals("09:00 \u2013 10:00")) {
                    time.setSelection(1);
                } else if (currentTime.equals("10:00 \u2013 11:00")) {
                    time.setSelection(2);
                } else if (currentTime.equals("11:00 \u2013 12:00")) {
                    time.setSelection(3);
                } else if (currentTime.equals("12:00 \u2013 13:00")) {
                    time.setSelection(4);
                } else if (currentTime.equals("13:00 \u2013 14:00")) {
                    time.setSelection(5);
                } else if (currentTime.equals("14:00 \u2013 15:00")) {
                    time.setSelection(6);
                } else if (currentTime.equals("15:00 \u2013 16:00")) {
                    time.setSelection(7);
                } else if (currentTime.equals("16:00 \u2013 17:00")) {
                    time.setSelection(8);
                } else {
                    time.setSelection(0);
                }
            }
        } else if (bundle.getInt("intentExtra") == 2) {//To select the current day spinner value from the WeekView screen click
            // "currentDay" is a 1-based day number sent as a string: "1" selects position 0.
            // Non-numeric text throws NumberFormatException.
            day.setSelection(Integer.parseInt(bundle.getString("currentDay")) - 1, true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Each swatch sets the layout color and a matching "#AARRGGBB" string; the string is
            // what gets saved, so both values must agree.
            case R.id.imageButton1://If user touches Yellow color button

                //Set the appropriate color values and background colour of the parent layout
                lin.setBackgroundColor(Color.argb(255, 244, 246, 11));
                colorValue = "#fff4f60b";
                break;
            case R.id.imageButton2://If user touches Orange color button

                //Set the appropriate color values and background colour of the parent layout
                lin.setBackgroundColor(Color.argb(255, 244, 178, 17));
                colorValue = "#fff4b211";
                break;
            case R.id.imageButton3://If user touches Purple color button

                //Set the appropriate color values and background colour of the parent layout
                lin.setBackgroundColor(Color.argb(255, 221, 32, 244));
                colorValue = "#ffdd20f4";
                break;
            case R.id.imageButton4://If user touches Blue color button

                //Set the appropriate color values and background colour of the parent layout
                lin.setBackgroundColor(Color.argb(255, 11, 246, 241));
                colorValue = "#ff0bf6f1";
                break;
            case R.id.imageButton5://If user touches Green color button

                //Set the appropriate color values and background colour of the parent layout
                lin.setBackgroundColor(Color.argb(255, 190, 244, 159));
                // Uppercase hex parses the same as the lowercase values above, both here and in
                // the substring parsing in onCreate.
                colorValue = "#FFBEF49F";
                break;
            case R.id.action_cancel:
                // Cancel opens Day_Details and closes this screen without saving.
                Intent moveBack = new Intent(this, Day_Details.class);
                startActivity(moveBack);
                finish();
                break;
            case R.id.action_done:
                //Edit activity
                if (bundle != null && bundle.getInt("intentExtra") == 1) {
                    //Set data received from user to the appropriate variables
                    subData = subject.getText().toString();
                    nameData = teacherName.getText().toString();
                    subCodeData = subCode.getText().toString();
                    idRow = bundle.getLong("id");
                    // Stays "false" when day and slot are unchanged, so an edit that keeps its own
                    // slot is not reported as a clash with itself.
                    String result = "false";//Initialize the value of result to false
                    if (!dayData.equals(originalDay) || !originalTime.equals(timeData)) {//Check for Day or Time value change
                        result = weekViewDataSource.check(dayData, timeData);
                    }

                    // Validation comes before the clash result is used: an empty subject is
                    // reported first, then a code over 10 characters, then an empty code.
                    if (subData.isEmpty() || subCodeData.isEmpty() || (subCodeData.length() > 10)) {//Check if Subject or Subject Code is empty or too long

                        if (subData.isEmpty()) {//If Subject Name is empty
                            Bundle args = new Bundle();
                            args.putString("message", "Subject field is empty !!!");
                            DialogFragment newFragment = new DialogViewerWeekView();
                            newFragment.setArguments(args);
                            newFragment.show(getSupportFragmentManager(), "ErrorDialogView");
                        } else if (subCodeData.length() > 10) {//Check if the length is greater than the permissible value

                            Bundle args = new Bundle();
                            args.putString("message", "Length should be less than 10 !!!");
                            DialogFragment newFragment = new DialogViewerWeekView();
                            newFragment.setArguments(args);
                            newFragment.show(getSupportFragmentManager(), "ErrorDialogView");
                        } else if (subCodeData.isEmpty()) {//If Subject Code is empty

                            Bundle args = new Bundle();
                            args.putString("message", "Subject Code field is empty !!!");
                            DialogFragment newFragment = new DialogViewerWeekView();
                            newFragment.setArguments(args);
                            newFragment.show(getSupportFragmentManager(), "ErrorDialogView");
                        }

                    } else if (result.equals("true")) {//Allow entry only if data don't exist previously

                        Bundle args = new Bundle();
                        args.putString("message", "Data already exists...!!!");
                        DialogFragment newFragment = new DialogViewerWeekView();
                        newFragment.setArguments(args);
                        newFragment.show(getSupportFragmentManager(), "ErrorDialogView");
                    } else {
                        //Update the table
                        weekViewDataSource.update(subData, nameData, subCodeData, dayData, timeData, colorValue, idRow);
                        Intent mListIntent = new Intent(WeekView_Input.this, Day_Details.class);//Shift to Day_Details Activity

                        startActivity(mListIntent);
                        finish();
                    }
                }
                //Input new value into the table
                else {
                    //Get the data from the views
                    subData = subject.getText().toString();
                    nameData = teacherName.getText().toString();
                    subCodeData = subCode.getText().toString();
                    // For a new entry any existing row for the same day and slot blocks the save,
                    // so each day and slot holds at most one entry.
                    String result = weekViewDataSource.check(dayData, timeData);//Check for previous existence of a value into teh DB. Allow entry only if the value doesn't exist

                    //Check if the Subject field is empty or if the length of the Subject code is not valid
                    if (subData.isEmpty() || subCodeData.isEmpty() || (subCodeData.length() > 10)) {

                        //If Subject Name is empty
                        if (subData.isEmpty()) {
                            Bundle args = new Bundle();
                            args.putString("message", "Subject field is empty !!!");
                            DialogFragment newFragment = new DialogViewerWeekView();
                            newFragment.setArguments(args);
                            newFragment.show(getSupportFragmentManager(), "ErrorDialogView");
                        }
                        //Check if the length is greater than the permissible value
                        else if (subCodeData.length() > 10) {

                            Bundle args = new Bundle();
                            args.putString("message", "Length should be less than 10 !!!");
                            DialogFragment newFragment = new DialogViewerWeekView();
                            newFragment.setArguments(args);
                            newFragment.show(getSupportFragmentManager(), "ErrorDialogView");
                        }
                        //If Subject Code is empty
                        else if (subCodeData.isEmpty()) {

                            Bundle args = new Bundle();
                            args.putString("message", "Subject Code field is empty !!!");
                            DialogFragment newFragment = new DialogViewerWeekView();
                            newFragment.setArguments(args);
                            newFragment.show(getSupportFragmentManager(), "ErrorDialogView");
                        }

                    }
                    //Allow entry only if data don't exist previously
                    else if (result.equals("true")) {

                        Bundle args = new Bundle();
                        args.putString("message", "Data already exists...!!!");
                        DialogFragment newFragment = new DialogViewerWeekView();
                        newFragment.setArguments(args);
                        newFragment.show(getSupportFragmentManager(), "ErrorDialogView");
                    } else {
                        weekViewDataSource.create(subData, subCodeData, dayData, timeData, nameData, colorValue);
                        Intent mListIntent = new Intent(WeekView_Input.this, Day_Details.class);//Shift to Day_Details Activity

                        startActivity(mListIntent);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        weekViewDataSource.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        weekViewDataSource.open();
    }
}
