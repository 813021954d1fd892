/*
 * RecyclerView adapter that shows either drawable ids or asset URLs, chosen by isZiyou, and marks
 * one selected position. A click reports the position to the listener, stores it as type and
 * redraws every row, so only that row's radio button stays checked. Neither setter notifies the
 * view, so callers refresh it after switching lists.
 */
package com.drarerix.cameraxg.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.drarerix.cameraxg.R;
import com.drarerix.cameraxg.util.BitmapUtils;

import java.util.List;

/**
 * 拼图样式列表。isZiyou 为 false 时每项是模板缩略图的资源 id，为 true 时是自由拼图背景的地址。
 * type 为选中的位置，从 0 开始。
 */
public class PuzzleAdapter extends RecyclerView.Adapter<PuzzleAdapter.Holder> {

    private Context ctx;
    private List<Integer> mList;
    private List<String> ziyouList;
    private boolean isZiyou;
    private OnClickListener listener;
    /**
     * Starts at 0, so the first item shows as checked before any click.
     */
    private int type = 0;

    public PuzzleAdapter(Context context, List<Integer> mList, boolean isZiyou) {
        setmList(context, mList, isZiyou);
    }

    public void setmList(Context context, List<Integer> mList, boolean isZiyou) {
        this.ctx = context;
        this.mList = mList;
        this.isZiyou = isZiyou;
    }

    /**
     * Leaves mList and the selected position as they are; passing isZiyou is what switches the
     * mode.
     */
    public void setZiyouList(Context context, List<String> ziyouList, boolean isZiyou) {
        this.ctx = context;
        this.ziyouList = ziyouList;
        this.isZiyou = isZiyou;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_clip, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (isZiyou) {
            // URL items load asynchronously through Glide, while drawable items set their
            // background at once.
            BitmapUtils.setBackground(ctx, ziyouList.get(position), holder.mIv_item);
        } else {
            holder.mIv_item.setBackgroundResource(mList.get(position));
        }
        holder.mIv_item.setChecked(type == position);
        holder.mIv_item.setOnClickListener(v -> {
            // The listener runs before type changes, and setOnClick must have been called, since
            // listener is used without a null check.
            listener.onClick(position);
            this.type = position;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // Only the list for the current mode is read, so the other one may be null.
        return isZiyou ? ziyouList.size() : mList.size();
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
