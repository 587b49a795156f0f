/*
 * Binds two stored memos to a RecyclerView through MemoViewAdapter and checks that a click and a
 * long click on its rows reach the listener with each row's position, in the order they happened.
 */
package project.scheduler.android.timetable;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static project.scheduler.android.timetable.Screens.*;

@RunWith(RobolectricTestRunner.class)
public class MemoViewAdapterTest {

    @Test
    public void bindsMemosAndHandsClicksOnWithTheirPosition() {
        MemoDataSource memos = new MemoDataSource(app());
        memos.open();
        memos.create("buy a calculator");
        memos.create("return books");

        RecyclerView recycler = new RecyclerView(app());
        recycler.setLayoutManager(new LinearLayoutManager(app()));
        MemoViewAdapter adapter = new MemoViewAdapter(app(), memos.getAllMemo());
        final List<String> heard = new ArrayList<>();
        adapter.setMemoListClickListener(new MemoViewAdapter.MemoListClickListener() {
            public void memoListItemClicked(View v, int position) {
                heard.add("click " + position);
            }

            public boolean memoListLongItemClicked(View v, int position) {
                // Returning true marks the long click as consumed.
                heard.add("long " + position);
                return true;
            }
        });
        recycler.setAdapter(adapter);
        // Without a measure and layout the RecyclerView creates no child rows; 720 by 1280 exactly
        // leaves room for both.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 720, 1280);

        assertEquals("return books", text(recycler.getChildAt(1), R.id.textView1));
        recycler.getChildAt(1).performClick();
        recycler.getChildAt(0).performLongClick();
        assertEquals("[click 1, long 0]", heard.toString());
    }
}
