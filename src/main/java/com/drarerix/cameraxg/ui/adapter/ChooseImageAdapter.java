/*
 * Shows a list of image strings as rows, loading each into a RoundImageView with Glide. A tap
 * reports the row's position to the single listener set by setOnClick. The adapter keeps the
 * caller's list object, so later changes to it show only after the caller notifies the adapter.
 */
package com.drarerix.cameraxg.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.drarerix.cameraxg.R;
import com.drarerix.cameraxg.view.RoundImageView;

import java.util.List;

public class ChooseImageAdapter extends RecyclerView.Adapter<ChooseImageAdapter.Holder> {

    private final Context ctx;
    private List<String> mList;
    private OnClickListener listener;

    public ChooseImageAdapter(Context context, List<String> mList) {
        this.ctx = context;
        this.mList = mList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row correct layout params while
        // leaving it to RecyclerView to add the row.
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_chooseimage, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Calling into again on a recycled holder's view replaces the earlier load, so a late
        // image from another row does not land here.
        Glide.with(ctx).load(mList.get(position)).into(holder.mIv_item);
        // position is the value at bind time. setOnClick must be called before any item is
        // clicked.
        holder.mIv_item.setOnClickListener(view -> listener.onClick(position));
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return mList.size();
    }

    public void setOnClick(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the image view so each bind skips findViewById.
     */
    class Holder extends RecyclerView.ViewHolder {

        private RoundImageView mIv_item;

        public Holder(View view) {
            super(view);
            mIv_item = view.findViewById(R.id.iv_item);
        }
    }

    public interface OnClickListener {
        void onClick(int position);
    }

}
