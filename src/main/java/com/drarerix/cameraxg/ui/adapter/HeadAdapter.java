/*
 * Shows a list of image strings as rows, loading each into an ImageView with Glide. A tap reports
 * the row's position to the single listener set by setOnClick. There is no selection state, and
 * the list is the caller's own object.
 */
package com.drarerix.cameraxg.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.drarerix.cameraxg.R;

import java.util.List;

public class HeadAdapter extends RecyclerView.Adapter<HeadAdapter.Holder> {

    private final Context ctx;
    private List<String> mList;
    private OnClickListener listener;

    public HeadAdapter(Context context, List<String> mList) {
        this.ctx = context;
        this.mList = mList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_head, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int i) {
        // Glide replaces any earlier load on a recycled view, so rows do not show another row's
        // image.
        Glide.with(ctx).load(mList.get(i)).into(holder.mIv_item);
        holder.mIv_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // i is the position captured when the row was bound. The listener must be set
                // before the first tap.
                listener.onClick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return mList.size();
    }

    public void setOnClick(OnClickListener listener) {
        this.listener = listener;
    }

    class Holder extends RecyclerView.ViewHolder {

        private ImageView mIv_item;

        public Holder(View view) {
            super(view);
            mIv_item = view.findViewById(R.id.iv_item);
        }
    }

    public interface OnClickListener {

        void onClick(int position);

    }

}
