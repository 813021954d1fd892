/*
 * Editing screen that loads the image file named by the "path" extra into a CorpToView and wires
 * five tool panels, with showPanel keeping one visible at a time. The chosen crop ratio is kept in
 * clipRatio, so reopening the crop bar reapplies it. Stickers and labels are added as child views
 * of drawArea, and the frame is shown in photoFrame. Saving cancels any pending crop, snapshots
 * drawArea through its drawing cache, writes the result on a background task and shows a dialog
 * whose confirm button plays a video ad.
 */
package com.drarerix.cameraxg.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.zhangying.adhelper.ADHelper;
import com.drarerix.cameraxg.R;
import com.drarerix.cameraxg.base.BaseActivity;
import com.drarerix.cameraxg.ui.adapter.ClipAdapter;
import com.drarerix.cameraxg.ui.adapter.HaibaoPuzzleAdapter;
import com.drarerix.cameraxg.ui.adapter.LabelAdapter;
import com.drarerix.cameraxg.ui.bean.ListBean;
import com.drarerix.cameraxg.ui.dialog.SaveDialog;
import com.drarerix.cameraxg.util.BitmapUtils;
import com.drarerix.cameraxg.view.CorpToView;
import com.drarerix.cameraxg.view.TouchMoveView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 美化页：对 "path" 的图片裁剪、旋转、加滤镜、贴纸、标签和相框，保存整个画面。
 */
public class BeautifiActivity extends BaseActivity {
    //与 ListBean.getClipList 对应的宽高比，0 为自由
    private static final float[] CLIP_RATIOS = {0, 1, 3 / 4f, 4 / 3f, 9 / 16f, 16 / 9f};

    CorpToView iv;
    RelativeLayout toolBarOnBack;
    TextView toolBarTitle;
    ImageView toolBarSetting;
    Toolbar toolBar;
    RadioButton rbtChooseClip;
    RecyclerView rcyClip;
    LinearLayout layoutClip;
    LinearLayout layoutFilter;
    RecyclerView rcyFilter;
    RadioButton rbtClip;
    RadioButton rbtFilter;
    RadioButton rbtPaster;
    RadioButton rbtLabel;
    RadioButton rbtPhoto;
    GridView rcyPaster;
    LinearLayout layoutPaster;
    RelativeLayout drawArea;
    ImageView photoFrame;
    LinearLayout layoutLabel;
    RelativeLayout layoutPhoto;
    RecyclerView rcyLabel;
    RecyclerView rcyPhoto;

    /**
     * Last chosen crop ratio, where 0 means free; it starts at 0, so the crop stays free until a
     * ratio is picked.
     */
    private float clipRatio;
    //标签类型：1 心情，2 地点
    private int labelType = 1;

    @Override
    protected int getContentId() {
        return R.layout.activity_beautifi;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolBarTitle.setText(R.string.app_beautify);
        toolBar.setBackgroundResource(R.color.bg_toolbar);
        toolBarSetting.setVisibility(View.VISIBLE);
        toolBarSetting.setImageResource(R.drawable.head_save);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // decodeFile returns null when the file is missing or can't be decoded, and that null is
        // passed straight to setBitmap.
        iv.setBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));

        //裁剪比例
        rcyClip.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ClipAdapter clipAdapter = new ClipAdapter(this, ListBean.getClipList());
        rcyClip.setAdapter(clipAdapter);
        // The position indexes CLIP_RATIOS directly, so the adapter list and the array must stay
        // the same length and order; for example, position 2 gives 3/4f, which is 0.75.
        clipAdapter.setOnClick(position -> {
            clipRatio = CLIP_RATIOS[position];
            iv.setCropRatio(clipRatio);
        });

        //滤镜
        rcyFilter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ClipAdapter filterAdapter = new ClipAdapter(this, ListBean.getFilterList());
        rcyFilter.setAdapter(filterAdapter);
        // For the original, position 0, filter returns null, and that null is passed to the view.
        filterAdapter.setOnClick(position -> iv.setColorFilter(filter(position)));

        //贴纸
        List<Map<String, Object>> pasters = new ArrayList<>();
        // Each sticker id is wrapped in a one-entry map under "img", so SimpleAdapter can bind it
        // to R.id.iv_item in item_head.
        for (Integer paster : ListBean.getPasterList()) {
            pasters.add(Collections.singletonMap("img", paster));
        }
        rcyPaster.setAdapter(new SimpleAdapter(this, pasters, R.layout.item_head, new String[]{"img"}, new int[]{R.id.iv_item}));
        // The list is fetched again here instead of read from the maps; each call builds the same
        // fixed order, so the positions match.
        rcyPaster.setOnItemClickListener((parent, view, position, id) -> addPaster(ListBean.getPasterList().get(position)));

        //标签
        rcyLabel.setLayoutManager(new GridLayoutManager(this, 4));
        LabelAdapter labelAdapter = new LabelAdapter(this);
        rcyLabel.setAdapter(labelAdapter);
        labelAdapter.setOnClick(this::addLabel);

        //相框
        List<String> frames = ListBean.getPhotoFrameList();
        rcyPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        HaibaoPuzzleAdapter frameAdapter = new HaibaoPuzzleAdapter(this, frames);
        rcyPhoto.setAdapter(frameAdapter);
        // The frame view stays hidden until the first pick; Glide then loads the asset URL at that
        // position into it.
        frameAdapter.setOnClick(position -> {
            photoFrame.setVisibility(View.VISIBLE);
            Glide.with(this).load(frames.get(position)).into(photoFrame);
        });

        // Starting state: mood labels are selected, the clip radio is checked and only the clip
        // panel is shown.
        chooseLabelType(1);
        rbtClip.setChecked(true);
        showPanel(layoutClip);
    }

    //原图、黑白、暖色、冷色
    private static ColorMatrixColorFilter filter(int position) {
        ColorMatrix matrix = new ColorMatrix();
        switch (position) {
            case 1:
                // Saturation 0 turns the image grayscale.
                matrix.setSaturation(0);
                break;
            case 2:
                // Warm look: red is scaled by 1.2, green by 1.05 and blue by 0.8, with alpha
                // unchanged; for example, a pixel (100, 100, 100) becomes (120, 105, 80).
                matrix.setScale(1.2f, 1.05f, 0.8f, 1);
                break;
            case 3:
                // Cool look, the mirror of the warm case: (100, 100, 100) becomes (80, 105, 120).
                matrix.setScale(0.8f, 1.05f, 1.2f, 1);
                break;
            default:
                // Position 0, and any position outside 1 to 3, returns null instead of an identity
                // filter.
                return null;
        }
        return new ColorMatrixColorFilter(matrix);
    }

    private void addPaster(int resId) {
        // Each sticker is a new view of paster_size pixels centred in drawArea, so it ends up in
        // the snapshot that saveImg takes.
        TouchMoveView paster = new TouchMoveView(this);
        paster.setImageResource(resId);
        int size = getResources().getDimensionPixelSize(R.dimen.paster_size);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        drawArea.addView(paster, params);
    }

    private void addLabel(String label) {
        TextView text = new TextView(this);
        text.setText(label);
        text.setTextColor(getResources().getColor(R.color.text_light));
        // 心情和地点两种标签用不同底色
        text.setBackgroundResource(labelType == 1 ? R.color.accent : R.color.bg_toolbar);
        int padding = getResources().getDimensionPixelSize(R.dimen.label_padding);
        text.setPadding(padding, padding, padding, padding);
        // Gives the plain TextView the touch listener from TouchMoveView.
        text.setOnTouchListener(new TouchMoveView.Mover());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        drawArea.addView(text, params);
    }

    private void showPanel(View panel) {
        // Checks all five panels on every call, so only the given one is visible; a view that
        // isn't among them hides all five.
        for (View view : new View[]{layoutClip, layoutFilter, layoutPaster, layoutLabel, layoutPhoto}) {
            view.setVisibility(view == panel ? View.VISIBLE : View.GONE);
        }
    }

    private void chooseLabelType(int type) {
        // Only labels added afterwards use this type's colour; labels already on the canvas keep
        // theirs.
        labelType = type;
        // Both tabs are looked up by id on each call, and the selected state marks the active one.
        findViewById(R.id.tv_xinqing).setSelected(type == 1);
        findViewById(R.id.tv_didian).setSelected(type == 2);
    }

    private void closeClip() {
        // Hides only the ratio list and the radio; callers crop or cancel before calling this.
        rcyClip.setVisibility(View.GONE);
        rbtChooseClip.setChecked(false);
    }

    public void saveImg() {
        // Any pending crop is cancelled before the capture, so only a confirmed crop reaches the
        // saved image.
        iv.cancelCrop();
        drawArea.setDrawingCacheEnabled(true);
        drawArea.buildDrawingCache();
        Bitmap saveBitmap = Bitmap.createBitmap(drawArea.getDrawingCache());
        drawArea.destroyDrawingCache();
        // The file is written on a background thread, so the dialog below appears before the write
        // has finished.
        new BitmapUtils.SavePicToFileTask().execute(saveBitmap);
        // Confirming the dialog shows a video ad with an empty completion callback.
        new SaveDialog(this, () -> ADHelper.getInstance().showVideoAD(this, () -> {})).show();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolBar_onBack:
                finish();
                break;
            case R.id.toolBar_setting:
                saveImg();
                break;
            case R.id.rbt_clip:
                showPanel(layoutClip);
                break;
            case R.id.rbt_filter:
                showPanel(layoutFilter);
                break;
            case R.id.rbt_paster:
                showPanel(layoutPaster);
                break;
            case R.id.rbt_label:
                showPanel(layoutLabel);
                break;
            case R.id.rbt_photo:
                showPanel(layoutPhoto);
                break;
            case R.id.rbt_choose_clip:
                rcyClip.setVisibility(View.VISIBLE);
                // Reopening the crop bar applies the last chosen ratio again.
                iv.setCropRatio(clipRatio);
                break;
            case R.id.rbt_choose_rotate:
                iv.rotate();
                break;
            case R.id.iv_sure:
                // The crop is applied first, then the crop controls are hidden.
                iv.crop();
                closeClip();
                break;
            case R.id.iv_cancel:
                iv.cancelCrop();
                closeClip();
                break;
            case R.id.tv_xinqing:
                chooseLabelType(1);
                break;
            case R.id.tv_didian:
                chooseLabelType(2);
                break;
        }
    }
}
