/*
 * Shows the settings by replacing the window's content view with a new Settings fragment through
 * the platform fragment manager, with no layout of its own.
 */
package project.scheduler.android.timetable;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Hosts the Settings preference fragment.
 */
public class Settings_Screen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentManager().beginTransaction().replace(android.R.id.content, new Settings()).commit();
    }
}
