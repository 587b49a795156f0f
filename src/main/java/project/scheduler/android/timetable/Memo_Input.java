/*
 * Form for writing a new memo or editing an existing one, backed by MemoDataSource. If the
 * launching intent has extras, the "extra" string fills the text box and saving updates the row
 * whose id is under "ida"; otherwise saving creates a row. Empty text shows DialogViewerMemo
 * instead of saving. A successful save and cancel both return to Memo_ListView and finish this
 * activity.
 */
package project.scheduler.android.timetable;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class Memo_Input extends AppCompatActivity implements View.OnClickListener {

    EditText input;
    String inputData;
    Button save, cancel;
    ActionBar actionBar;
    MemoDataSource memoDataSource;
    Cursor cursor;
    long idRow;
    private Toolbar toolbar;
    SharedPreferences theme = null;
    Bundle bundle = null;
    String details, value, id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the selected theme preference
        theme = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Default value is "1"
        value = theme.getString("theme_chooser", "1");
        if (value.contentEquals("2")) {

        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memo__input);

        toolbar = (Toolbar) findViewById(R.id.memo_input_screen_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        memoDataSource = new MemoDataSource(this);
        memoDataSource.open();
        input = (EditText) findViewById(R.id.editText1);
        save = (Button) findViewById(R.id.button1);
        cancel = (Button) findViewById(R.id.button2);

        if (value.contentEquals("2")) {

        }

        bundle = getIntent().getExtras();
        // Any extras mean edit mode; onClick repeats the same test by reading the intent again.
        if (bundle != null) {
            details = bundle.getString("extra");
            input.setText("" + details);
        }
        save.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button1:
                bundle = getIntent().getExtras();
                if (bundle != null) {
                    inputData = input.getText().toString();
                    // The key "ida" must be set by the screen that opens this one for editing,
                    // because getLong returns 0 when it is missing.
                    idRow = bundle.getLong("ida");

                    if (inputData.isEmpty()) {
                        // No message argument is set on this dialog, unlike the dialogs on the
                        // exam input screen.
                        DialogFragment mDialogFragment = new DialogViewerMemo();
                        mDialogFragment.show(getSupportFragmentManager(), "ErrorDialogView");
                    }
                    else {
                        memoDataSource.update(inputData, idRow);

                        Intent memoList = new Intent(Memo_Input.this, Memo_ListView.class);
                        startActivity(memoList);
                        Memo_Input.this.finish();
                    }
                }
                else {
                    inputData = input.getText().toString();

                    if (inputData.isEmpty()) {
                        DialogFragment mDialogFragment = new DialogViewerMemo();
                        mDialogFragment.show(getSupportFragmentManager(), "ErrorDialogView");
                    }
                    else {
                        memoDataSource.create(inputData);

                        Intent memoList = new Intent(Memo_Input.this, Memo_ListView.class);
                        startActivity(memoList);
                        Memo_Input.this.finish();
                    }
                }
                break;
            case R.id.button2:
                // Cancel discards the typed text and returns to the list.
                Intent intent = new Intent(Memo_Input.this, Memo_ListView.class);
                startActivity(intent);
                Memo_Input.this.finish();
                break;
        }
    }

    protected void onPause() {
        super.onPause();
        // The data source is closed while paused and reopened in onResume, so saves from onClick
        // happen while it is open.
        memoDataSource.close();
    }

    protected void onResume() {
        super.onResume();
        memoDataSource.open();
    }
}
