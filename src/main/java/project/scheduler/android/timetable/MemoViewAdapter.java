/*
 * RecyclerView adapter that shows each memo's details in a custom_memo row and forwards taps and
 * long presses to a MemoListClickListener. Each view holder registers itself as the click handler
 * of its row and reports the row's current adapter position. The listener uses that position to
 * find the entry in the caller's list.
 */
package project.scheduler.android.timetable;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class MemoViewAdapter extends RecyclerView.Adapter<MemoViewAdapter.MemoListViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts as an empty list and is replaced by the constructor. The caller's list is assigned,
     * not copied, so later changes to it show up once the adapter is notified.
     */
    private List<Getter_Setter_Memo> data = Collections.emptyList();
    public MemoListClickListener memoListClickListener;

    class MemoListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView textView;

        public MemoListViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            textView = (TextView) itemView.findViewById(R.id.textView1);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored until setMemoListClickListener has been called.
            if(memoListClickListener != null) {
                memoListClickListener.memoListItemClicked(v, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if(memoListClickListener != null) {
                memoListClickListener.memoListLongItemClicked(v, getAdapterPosition());
            }
            // Always consumes the long press, whatever the listener returns, so no ordinary click
            // follows it.
            return true;
        }
    }

    public MemoViewAdapter(Context context, List<Getter_Setter_Memo> data ) {
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
    }

    @Override
    public MemoListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.custom_memo, parent, false);
        return new MemoListViewHolder(view);

    }

    @Override
    public void onBindViewHolder(MemoListViewHolder holder, int position) {
        // position indexes data directly, in the order the caller supplied.
        Getter_Setter_Memo currentData  = data.get(position);
        holder.textView.setText(currentData.getDetails());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setMemoListClickListener(MemoListClickListener mMemoListClickListener) {
        this.memoListClickListener = mMemoListClickListener;
    }

    public interface MemoListClickListener {
        public void memoListItemClicked(View v, int position);
        public boolean memoListLongItemClicked(View v, int position);
    }
}
