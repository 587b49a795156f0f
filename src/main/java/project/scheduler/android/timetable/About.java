/*
 * Shows an about screen with a back-arrow toolbar and four tappable text views. Three of them open
 * a web link in whatever app handles viewing it. The fourth opens a chooser for sending a
 * pre-filled feedback email. The activity listens to all four itself, so onClick tells them apart
 * by view id.
 */
package project.scheduler.android.timetable;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

public class About extends AppCompatActivity implements View.OnClickListener {
    TextView first,second,third,feedback;
    private Toolbar toolbar;
    SharedPreferences theme=null;
    String value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        theme= PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // value holds the theme_chooser preference, or "1" when it has never been set.
        value=theme.getString("theme_chooser","1");
        if (value.contentEquals("2")) {}
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        toolbar=(Toolbar) findViewById(R.id.about_screen_toolbar);
        setSupportActionBar(toolbar);
        // This relies on the toolbar having just been set as the support action bar, which is why
        // setSupportActionBar runs first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        first=(TextView)findViewById(R.id.akash);
        second=(TextView)findViewById(R.id.bishal);
        third=(TextView)findViewById(R.id.aditya);
        feedback=(TextView)findViewById(R.id.feedback);

        // Each of the four views sends its taps to this activity's onClick, which tells them apart
        // by id.
        feedback.setOnClickListener(this);
        first.setOnClickListener(this);
        second.setOnClickListener(this);
        third.setOnClickListener(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // Ids with no case here fall through the switch and do nothing.
        switch (v.getId()){
            case R.id.akash:
                // Each profile view opens its link with ACTION_VIEW, so a browser or a matching
                // app shows it.
                Uri uri=Uri.parse("https://www.facebook.com/example.profile");
                Intent link=new Intent(Intent.ACTION_VIEW,uri);
                startActivity(link);
                break;
            case R.id.bishal:
                Uri uri2=Uri.parse("https://www.facebook.com/example.profile");
                Intent link2=new Intent(Intent.ACTION_VIEW,uri2);
                startActivity(link2);
                break;
            case R.id.aditya:
                Uri uri3=Uri.parse("https://www.facebook.com/example.profile");
                Intent link3=new Intent(Intent.ACTION_VIEW,uri3);
                startActivity(link3);
                break;
            case R.id.feedback:
                final String feedbackEmail="developer@mail.example";
                String feedbackSubject="Feedback on your app";
                String feedbackMessage="Enter your feedback below:\n";
                String feedbackTitle="Send Feedback";

                Intent sendFeedback=new Intent(Intent.ACTION_SEND);
                sendFeedback.setType("text/html");
                // EXTRA_EMAIL takes an array of recipient addresses, hence the one-element array.
                sendFeedback.putExtra(Intent.EXTRA_EMAIL,new String[]{feedbackEmail});
                sendFeedback.putExtra(Intent.EXTRA_SUBJECT, feedbackSubject);
                sendFeedback.putExtra(Intent.EXTRA_TEXT, feedbackMessage);
                // Wrapping the intent in a chooser makes the system list, under the given title,
                // the apps that accept this text/html send, and it does so on every tap.
                startActivity(Intent.createChooser(sendFeedback,feedbackTitle));
                break;
        }
    }
}
