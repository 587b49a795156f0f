/*
 * Sets the layout and toolbar, then registers itself as the click listener of seven buttons.
 * onClick starts the screen that matches the clicked button's id. It keeps no state besides the
 * toolbar and does not finish itself, so each screen it opens sits above it.
 */
package project.scheduler.android.timetable;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Launcher screen: one button for each screen of the app, one click handler switching on the
 * clicked view id.
 */
public class Main_Screen extends AppCompatActivity implements View.OnClickListener {
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main__screen);
        // Set as the support action bar so that the title and menus appear on this toolbar.
        toolbar = (Toolbar) findViewById(R.id.main_screen_toolbar);
        setSupportActionBar(toolbar);

        // All seven buttons share this one listener; a new button needs both a line here and a
        // case in onClick.
        findViewById(R.id.week_view).setOnClickListener(this);
        findViewById(R.id.day_view).setOnClickListener(this);
        findViewById(R.id.exams).setOnClickListener(this);
        findViewById(R.id.teachers).setOnClickListener(this);
        findViewById(R.id.memos).setOnClickListener(this);
        findViewById(R.id.settings).setOnClickListener(this);
        findViewById(R.id.about).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An id without a case falls through, and nothing happens.
        switch (v.getId()) {
            case R.id.week_view:
                // Each case starts a screen with an explicit intent carrying no extras.
                startActivity(new Intent(this, Time_Table_View.class));
                break;
            case R.id.day_view:
                startActivity(new Intent(this, Day_Details.class));
                break;
            case R.id.exams:
                startActivity(new Intent(this, Exam_ListView.class));
                break;
            case R.id.teachers:
                startActivity(new Intent(this, Teachers_ListView.class));
                break;
            case R.id.memos:
                startActivity(new Intent(this, Memo_ListView.class));
                break;
            case R.id.settings:
                startActivity(new Intent(this, Settings_Screen.class));
                break;
            case R.id.about:
                startActivity(new Intent(this, About.class));
                break;
        }
    }
}
