/*
 * Expandable list adapter over two parallel lists: groups holds one label per group, and children
 * holds that group's works at the same index, so both lists need the same size. One isVisible
 * flag, shared by all rows, controls the checkboxes. A long press on any child turns the flag on
 * and notifies the listener; a tap flips an item's check flag only while checkboxes are shown.
 * Selection is stored in the PhotoList objects themselves, so it survives redraws and stays as
 * long as the same objects are listed.
 */
package com.drarerix.cameraxg.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarerix.cameraxg.R;
import com.drarerix.cameraxg.entity.PhotoList;

import java.util.ArrayList;

/**
 * 作品按日期分组。长按图片进入选择状态并显示勾选框，之后点击图片切换选中。
 */
public class MyBaseExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context ctx;
    private ArrayList<String> groups;
    private ArrayList<ArrayList<PhotoList>> children;
    /**
     * False at the start, so rows first appear without checkboxes; only update changes it.
     */
    private boolean isVisible;
    private OnExpandClickListener listener;

    public MyBaseExpandableListAdapter(ArrayList<String> groups, ArrayList<ArrayList<PhotoList>> children, Context context) {
        this.groups = groups;
        this.children = children;
        this.ctx = context;
    }

    /**
     * Swaps both lists without notifying the view, so callers need notifyDataSetChanged or update
     * afterwards to redraw.
     */
    public void setList(ArrayList<String> groups, ArrayList<ArrayList<PhotoList>> children) {
        this.groups = groups;
        this.children = children;
    }

    //显示或隐藏勾选框
    public void update(boolean isVisible) {
        this.isVisible = isVisible;
        // Rebinds the visible rows, so each checkbox picks up the new flag.
        notifyDataSetChanged();
    }

    public void setExpandOnClick(OnExpandClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds reports false, so ids shift whenever the lists
        // change.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is only the child's position, so the same id repeats across groups.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; only its text is reset below.
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.item_photo_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_group)).setText(groups.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.item_photo_child, parent, false);
        }
        PhotoList photo = children.get(groupPosition).get(childPosition);
        Glide.with(ctx).load(photo.getPath()).into((ImageView) convertView.findViewById(R.id.iv_photo));
        CheckBox checkBox = convertView.findViewById(R.id.cb_check);
        checkBox.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // Set on every bind, because a recycled row would otherwise show the previous item's
        // checked state.
        checkBox.setChecked(photo.isCheck());
        // Both listeners are replaced on each bind and capture this row's photo; setExpandOnClick
        // must be called first, because listener is used without a null check.
        convertView.setOnLongClickListener(v -> {
            update(true);
            listener.onClick();
            return true;
        });
        convertView.setOnClickListener(v -> {
            if (isVisible) {
                // Flips the flag on the bean and redraws, so the checkbox follows the data.
                photo.setCheck(!photo.isCheck());
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public interface OnExpandClickListener {
        void onClick();
    }
}
