/*
 * Screen for adding a teacher or editing an existing one, with Cancel and Done buttons in a custom
 * action bar. When the launching intent carries extras, the form is prefilled from them and Done
 * updates the row whose id came in the "id" extra; without extras, Done inserts a new row. Either
 * way name, department and subject are required, contact and email may be empty, and a missing
 * required field is reported in a dialog instead of saving. The data source is opened in onCreate,
 * closed in onPause and reopened in onResume, so it is open whenever Done can be tapped.
 */
package project.scheduler.android.timetable;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

public class Teachers_Input extends AppCompatActivity implements View.OnClickListener  {
    private Toolbar toolbar;
    TeachersDataSource teachersDataSource;
    EditText nameSelect, departmentSelect, subjectSelect, contactSelect, emailSelect;
    /**
     * These hold the field text read at the moment Done is tapped, while the name, department and
     * similar fields below hold the values passed in for editing.
     */
    String nameData, departmentData, subjectData, contactData, emailData;
    String name, department, sub, contact, email;
    /**
     * A non-null bundle is what selects edit mode for the Done button, and any extras at all
     * count.
     */
    Bundle bundle;
    long idRow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teachers__input);
        toolbar=(Toolbar)findViewById(R.id.teacher_input_screen_toolbar);
        setSupportActionBar(toolbar);

        // The custom view replaces the title and home icon, so cancel and done are the only
        // toolbar controls and both route to onClick.
        View mCustomView = LayoutInflater.from(this).inflate(R.layout.custom_action_bar_save, null);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);


        teachersDataSource= new TeachersDataSource(this);
        teachersDataSource.open();

        nameSelect=(EditText)findViewById(R.id.editText1);
        departmentSelect=(EditText)findViewById(R.id.editText2);
        subjectSelect=(EditText)findViewById(R.id.editText3);
        contactSelect=(EditText)findViewById(R.id.editText4);
        emailSelect=(EditText)findViewById(R.id.editText5);

        bundle= getIntent().getExtras();
        if (bundle != null) {
            name = bundle.getString("name");
            department = bundle.getString("depart");
            sub = bundle.getString("sub");
            contact = bundle.getString("contact");
            email = bundle.getString("email");

            // Concatenating with "" turns a missing extra into the text "null" rather than
            // throwing, since getString returns null for an absent key.
            nameSelect.setText(""+name);
            departmentSelect.setText(""+department);
            subjectSelect.setText(""+sub);
            contactSelect.setText(""+contact);
            emailSelect.setText(""+email);
        }

        View cancelActionView= mCustomView.findViewById(R.id.action_cancel);
        View doneActionView = mCustomView.findViewById(R.id.action_done);

        cancelActionView.setOnClickListener(this);
        doneActionView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.action_cancel:
                // Starts the list without finishing, so this form stays on the back stack beneath
                // it.
                Intent moveBack= new Intent(this, Teachers_ListView.class);
                startActivity(moveBack);
                break;
            case R.id.action_done:
                if (bundle != null) {
                    nameData = nameSelect.getText().toString();
                    departmentData = departmentSelect.getText().toString();
                    subjectData = subjectSelect.getText().toString();
                    contactData = contactSelect.getText().toString();
                    emailData = emailSelect.getText().toString();
                    // getLong yields 0 when the "id" extra is absent, and update then targets _id
                    // 0.
                    idRow = bundle.getLong("id");
                    // Contact and email are not checked, so a teacher can be saved with either of
                    // them blank.
                    if (!nameData.isEmpty() && !subjectData.isEmpty() && !departmentData.isEmpty()) {
                        //calls the update function
                        teachersDataSource.update(nameData, departmentData, subjectData, contactData, emailData, idRow);
                        Intent mListIntent = new Intent(this, Teachers_ListView.class);
                        startActivity(mListIntent);
                        finish();
                    } else {
                        // Fields are checked in the order name, department, subject, and only the
                        // first empty one is reported; for example, name "Ada" with department and
                        // subject blank shows only the department message.
                        if (nameData.isEmpty()){
                            Bundle args= new Bundle();
                            args.putString("message", "Name field is empty !!!");    //send the message
                            DialogFragment mDialogViewer = new DialogViewerTeacher();
                            mDialogViewer.setArguments(args);
                            mDialogViewer.show(getSupportFragmentManager(), "ErrorDialogView");  //show the dialog view
                        } else if (departmentData.isEmpty()){
                            Bundle args= new Bundle();
                            args.putString("message", "Department field is empty !!!");   //send the message
                            DialogFragment mDialogViewer = new DialogViewerTeacher();
                            mDialogViewer.setArguments(args);
                            mDialogViewer.show(getSupportFragmentManager(), "ErrorDialogView");  //show the dialog view
                        } else if (subjectData.isEmpty()){
                            Bundle args= new Bundle();
                            args.putString("message", "Subject field is empty !!!");   //send the message
                            DialogFragment mDialogViewer = new DialogViewerTeacher();
                            mDialogViewer.setArguments(args);
                            mDialogViewer.show(getSupportFragmentManager(), "ErrorDialogView");   //show the dialog view
                        }
                    }
                } else {
                    // The insert path repeats the same reads and checks as the edit path but has
                    // no row id to pass.
                    nameData = nameSelect.getText().toString();
                    departmentData = departmentSelect.getText().toString();
                    subjectData = subjectSelect.getText().toString();
                    contactData = contactSelect.getText().toString();
                    emailData = emailSelect.getText().toString();
                    if (!nameData.isEmpty() && !subjectData.isEmpty() && !departmentData.isEmpty()) {
                        //calls the insert function
                        teachersDataSource.createTeachers(nameData, departmentData, subjectData, contactData, emailData);
                        Intent mListIntent = new Intent(this, Teachers_ListView.class);
                        startActivity(mListIntent);
                        // Finishing after a save removes the form from the back stack, unlike
                        // Cancel.
                        finish();
                    } else {
                        if (nameData.isEmpty()){
                            Bundle args= new Bundle();
                            args.putString("message", "Name field is empty !!!");  //send the message
                            DialogFragment mDialogViewer = new DialogViewerTeacher();
                            mDialogViewer.setArguments(args);
                            mDialogViewer.show(getSupportFragmentManager(), "ErrorDialogView");  //show the dialog view
                        } else if (departmentData.isEmpty()){
                            Bundle args= new Bundle();
                            args.putString("message", "Department field is empty !!!");   //send the message
                            DialogFragment mDialogViewer = new DialogViewerTeacher();
                            mDialogViewer.setArguments(args);
                            mDialogViewer.show(getSupportFragmentManager(), "ErrorDialogView");  //show the dialog view
                        } else if (subjectData.isEmpty()){
                            Bundle args= new Bundle();
                            args.putString("message", "Subject field is empty !!!");    //send the message
                            DialogFragment mDialogViewer = new DialogViewerTeacher();
                            mDialogViewer.setArguments(args);
                            mDialogViewer.show(getSupportFragmentManager(), "ErrorDialogView");  //show the dialog view
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the open in onResume so the database is held only while this screen is in
        // the foreground.
        teachersDataSource.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        teachersDataSource.open();
    }
}
