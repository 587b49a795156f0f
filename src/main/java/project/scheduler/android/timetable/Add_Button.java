/*
 * Acts as a launcher screen: tapping its text view opens one of three input screens. The screen is
 * picked by the "type" extra the activity was started with. The activity closes itself whenever it
 * is paused, so it does not stay behind the screen it opens.
 */
package project.scheduler.android.timetable;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

public class Add_Button extends AppCompatActivity {

    ActionBar actionBar;
    TextView display;
    private Toolbar toolbar;
    SharedPreferences theme=null;
    String value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        theme= PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        value=theme.getString("theme_chooser","1");
        if(value.contentEquals("2")) {}
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__button);
        toolbar=(Toolbar) findViewById(R.id.exam_screen_add_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        display = (TextView) findViewById(R.id.textView2);

        display.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra is read on each tap, not at creation, so the activity must have been
                // started with a "type" string. "exam", "memo" and "teacher" open the
                // exam/assignment, memo and teacher input screens, and any other value does
                // nothing.
                Bundle bundle = getIntent().getExtras();
                String strtext = bundle.getString("type");
                assert strtext != null;
                switch (strtext) {
                    case "exam":
                        Intent intent = new Intent(Add_Button.this, Exam_Assignment_Input.class);
                        Add_Button.this.startActivity(intent);
                        break;
                    case "memo":
                        // intent is declared in the first case and reused here, which the shared
                        // scope of the switch allows.
                        intent = new Intent(Add_Button.this, Memo_Input.class);
                        Add_Button.this.startActivity(intent);
                        break;
                    case "teacher":
                        intent = new Intent(Add_Button.this, Teachers_Input.class);
                        Add_Button.this.startActivity(intent);
                        break;
                }
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause means that starting an input screen closes this one, so Back from
        // that screen skips past it.
        finish();
    }
}
