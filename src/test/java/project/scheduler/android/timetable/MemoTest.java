/*
 * Exercises the memo screens against rows written straight through MemoDataSource: the list shows
 * and reads each memo, a tap opens a details dialog, a long press asks before deleting, and the
 * input saves, edits or refuses. Each test stores its memos first, then starts the screen so it
 * loads them, and checks both the views and what getAllMemo() returns afterwards. The Screens
 * helpers idle the main looper after each action, so dialogs and started intents are ready to
 * assert.
 */
package project.scheduler.android.timetable;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static project.scheduler.android.timetable.Screens.*;

@RunWith(RobolectricTestRunner.class)
public class MemoTest {
    /**
     * Robolectric gives each test a fresh application, so the memos a test sees are only those it
     * creates.
     */
    MemoDataSource memos = new MemoDataSource(app());

    /**
     * create and getAllMemo need an open source, so it is opened before every test.
     */
    @Before
    public void open() {
        memos.open();
    }

    ListView list(Memo_ListView screen) {
        return (ListView) screen.findViewById(R.id.listView);
    }

    /**
     * Clicks the row, then idles so the dialog the click posts is showing before dialog() fetches
     * it.
     */
    AlertDialog tap(Memo_ListView screen, int position) {
        shadowOf(list(screen)).performItemClick(position);
        idle();
        return dialog();
    }

    @Test
    public void theListCapitalisesEachMemo() {
        memos.create("buy a calculator");
        ListView list = list(start(Memo_ListView.class));
        // Stored in lower case but listed with a capital first letter; getView with no recycled
        // row inflates a fresh one.
        assertEquals("Buy a calculator", text(list.getAdapter().getView(0, null, list), R.id.textView1));
    }

    @Test
    public void anEmptyListHandsOverToTheAddScreen() {
        Memo_ListView screen = start(Memo_ListView.class);
        // With no memos the list starts the add screen for memos and finishes itself.
        Intent intent = next(screen);
        assertEquals(Add_Button.class.getName(), intent.getComponent().getClassName());
        assertEquals("memo", intent.getStringExtra("type"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theMemoIsReadAloud() {
        memos.create("buy a calculator");
        Memo_ListView screen = start(Memo_ListView.class);
        AlertDialog dialog = tap(screen, 0);
        // The dialog shows the text as stored, without the capital.
        assertEquals("buy a calculator", text(dialog.getWindow().getDecorView(), R.id.textView1));
        press(dialog, AlertDialog.BUTTON_NEUTRAL);
        // NEUTRAL reads aloud; the shadow of the screen's tts field records the last text spoken.
        ShadowTextToSpeech speech = shadowOf(screen.tts);
        assertEquals("buy a calculator", speech.getLastSpokenText());
    }

    @Test
    public void readingAndDeletingStillWorkAfterComingBackToTheList() {
        memos.create("buy a calculator");
        Memo_ListView screen = startAndComeBack(Memo_ListView.class);
        press(tap(screen, 0), AlertDialog.BUTTON_NEUTRAL);
        assertEquals("buy a calculator", shadowOf(screen.tts).getLastSpokenText());
        longClick(list(screen), 0);
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(memos.getAllMemo().isEmpty());
    }

    @Test
    public void editFromTheMemoUpdatesIt() {
        memos.create("buy a calculator");
        Memo_ListView screen = start(Memo_ListView.class);
        // NEGATIVE on the details is edit; its intent is fed to Memo_Input, which opens filled
        // with the memo.
        press(tap(screen, 0), AlertDialog.BUTTON_NEGATIVE);
        Memo_Input input = start(Memo_Input.class, next(screen));
        assertEquals("buy a calculator", text(input.getWindow().getDecorView(), R.id.editText1));
        type(input, R.id.editText1, "buy two calculators");
        click(input, R.id.button1);
        // Saving an edit changes the row in place rather than adding one.
        assertEquals(1, memos.getAllMemo().size());
        assertEquals("buy two calculators", memos.getAllMemo().get(0).getDetails());
        assertEquals(Memo_ListView.class.getName(), next(input).getComponent().getClassName());
    }

    @Test
    public void deleteRemovesTheMemoAndCancelKeepsIt() {
        memos.create("buy a calculator");
        memos.create("return books");
        Memo_ListView screen = start(Memo_ListView.class);
        longClick(list(screen), 0);
        // On the delete dialog NEGATIVE cancels and POSITIVE deletes; row 0 is the first memo
        // created, as the remaining "return books" shows.
        press(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, memos.getAllMemo().size());

        longClick(list(screen), 0);
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, memos.getAllMemo().size());
        assertEquals("return books", memos.getAllMemo().get(0).getDetails());
    }

    @Test
    public void theButtonOpensTheInput() {
        memos.create("buy a calculator");
        Memo_ListView screen = start(Memo_ListView.class);
        click(screen, R.id.fab_memo_screen);
        assertEquals(Memo_Input.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void saveStoresTextAndRefusesAnEmptyMemo() {
        Memo_Input input = start(Memo_Input.class);
        click(input, R.id.button1);
        // An empty save shows this dialog and stores nothing; POSITIVE only closes it, leaving the
        // input open for the next try.
        assertEquals("Memo field is empty !!!", message(dialog()));
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(memos.getAllMemo().isEmpty());

        type(input, R.id.editText1, "return books");
        click(input, R.id.button1);
        assertEquals("return books", memos.getAllMemo().get(0).getDetails());
        assertEquals(Memo_ListView.class.getName(), next(input).getComponent().getClassName());
    }

    @Test
    public void cancelReturnsToTheListUnsaved() {
        Memo_Input input = start(Memo_Input.class);
        type(input, R.id.editText1, "return books");
        click(input, R.id.button2);
        assertEquals(Memo_ListView.class.getName(), next(input).getComponent().getClassName());
        assertTrue(memos.getAllMemo().isEmpty());
    }
}
