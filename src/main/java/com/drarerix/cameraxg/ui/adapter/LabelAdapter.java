/*
 * Shows one text label per row, with the labels taken from ListBean.getLabelList when the adapter
 * is created. A tap passes the label text itself, not its position, to the listener set by
 * setOnClick. There is no method to replace the list after construction.
 */
package com.drarerix.cameraxg.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarerix.cameraxg.R;
import com.drarerix.cameraxg.ui.bean.ListBean;

import java.util.List;

public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.Holder> {

    private final Context ctx;
    private List<String> mList;
    private OnClickListener listener;

    public LabelAdapter(Context context) {
        this.ctx = context;
        // The labels are fixed for the adapter's lifetime; a new list needs a new adapter.
        mList = ListBean.getLabelList(ctx);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_label, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int i) {
        holder.mTv_title.setText(mList.get(i));
        // The label is read from the list at tap time using the position captured at bind, so the
        // listener receives the text. It must be set before any tap.
        holder.mTv_title.setOnClickListener(view -> listener.onClick(mList.get(i)));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnClick(OnClickListener listener) {
        this.listener = listener;
    }

    class Holder extends RecyclerView.ViewHolder {

        /**
         * Caches the label view so each bind skips findViewById.
         */
        private TextView mTv_title;

        public Holder(View view) {
            super(view);
            mTv_title = view.findViewById(R.id.label_text);
        }
    }

    public interface OnClickListener {

        void onClick(String label);

    }

}
