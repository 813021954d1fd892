/*
 * Shows radio buttons whose backgrounds are drawable resource ids taken from the list. type holds
 * the position of the one checked row. A tap calls the listener, moves type to the tapped position
 * and rebinds every row, so only one row stays checked. setmList swaps the list, context and
 * selection without notifying, so the caller must refresh the adapter afterwards.
 */
package com.drarerix.cameraxg.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.drarerix.cameraxg.R;

import java.util.List;

public class ClipAdapter extends RecyclerView.Adapter<ClipAdapter.Holder> {

    private Context ctx;
    private List<Integer> mList;
    private OnClickListener listener;
    /**
     * Position of the checked row. It starts at 0, so the first row is checked; a value outside
     * 0..size-1 leaves no row checked.
     */
    private int type = 0;

    public ClipAdapter(Context context, List<Integer> mList) {
        this.ctx = context;
        this.mList = mList;
    }

    public void setmList(Context context, List<Integer> mList, int type) {
        this.ctx = context;
        this.mList = mList;
        this.type = type;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_clip, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.mIv_item.setBackgroundResource(mList.get(position));

        // Both branches set the state explicitly because a recycled button keeps its old checked
        // state. For example, a holder checked for row 3 and reused for row 1 with type 3 is
        // unchecked here.
        if (type == position) {
            holder.mIv_item.setChecked(true);
        } else {
            holder.mIv_item.setChecked(false);
        }
        holder.mIv_item.setOnClickListener(v -> {
            // The listener runs before type changes, so during the callback type still holds the
            // previous selection. setOnClick must be called before any tap.
            listener.onClick(position);
            this.type = position;
            // Rebinding every row unchecks the previously selected button, which a separate
            // RadioButton would not do by itself.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnClick(OnClickListener listener) {
        this.listener = listener;
    }

    class Holder extends RecyclerView.ViewHolder {

        private RadioButton mIv_item;

        public Holder(View view) {
            super(view);
            mIv_item = view.findViewById(R.id.iv_item);
        }
    }

    public interface OnClickListener {

        void onClick(int position);

    }

}
