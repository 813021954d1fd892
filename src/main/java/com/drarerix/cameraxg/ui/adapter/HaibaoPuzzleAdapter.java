/*
 * Shows list strings as radio button backgrounds through BitmapUtils.setBackground. type marks the
 * one selected row, which is checked and also shows its bg_yinying image. A tap calls the
 * listener, moves type to the tapped row and rebinds all rows so the old selection clears.
 * setmList swaps the list without resetting type or notifying, so the caller must refresh the
 * adapter.
 */
package com.drarerix.cameraxg.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.drarerix.cameraxg.R;
import com.drarerix.cameraxg.util.BitmapUtils;

import java.util.List;

public class HaibaoPuzzleAdapter extends RecyclerView.Adapter<HaibaoPuzzleAdapter.Holder> {

    private Context ctx;
    private List<String> mList;
    private OnClickListener listener;
    /**
     * Selected position, 0 at start. After setmList it is kept as is, so if the new list is
     * shorter, for example type 5 with 3 items, no row is selected.
     */
    private int type = 0;

    public HaibaoPuzzleAdapter(Context context, List<String> mList) {
        this.ctx = context;
        this.mList = mList;
    }

    public void setmList(Context context, List<String> mList) {
        this.ctx = context;
        this.mList = mList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_haibao, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int i) {
        BitmapUtils.setBackground(ctx, mList.get(i), holder.mIv_item);
        // Check state and shadow visibility are both set on every bind because recycled holders
        // keep whatever the previous row left.
        if (type == i) {
            holder.mIv_item.setChecked(true);
            holder.mIv_bg.setVisibility(View.VISIBLE);
        } else {
            holder.mIv_item.setChecked(false);
            // INVISIBLE rather than GONE keeps the shadow's space, so selected and unselected rows
            // keep the same size.
            holder.mIv_bg.setVisibility(View.INVISIBLE);
        }
        holder.mIv_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // i is the position captured at bind time. The listener sees it before type is
                // updated, and it must be set before any tap.
                listener.onClick(i);
                type = i;
                // A full rebind is what clears the check and shadow on the previously selected
                // row.
                notifyDataSetChanged();
            }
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
        private ImageView mIv_bg;

        public Holder(View view) {
            super(view);
            mIv_item = view.findViewById(R.id.iv_item);
            mIv_bg = view.findViewById(R.id.bg_yinying);
        }
    }

    public interface OnClickListener {

        void onClick(int position);

    }

}
