/*
 * Builds a collage from the images passed in the pics extra, in four modes picked by radio
 * buttons: template, free layout, poster and one stitched bitmap. onCreate loads the images and
 * the template styles for their count, fills the two horizontal pickers, places rounded copies of
 * every image on the free-layout canvas and stitches all images together. The fields pathFileName,
 * selecterlist, haibaoList and type are shared between modes, so a style index picked in one mode
 * is reused in the next. The save button snapshots the visible collage, or takes the stitched
 * bitmap in stitch mode, and writes it out.
 */
package com.drarerix.cameraxg.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.by.zhangying.adhelper.ADHelper;
import com.google.gson.Gson;
import com.drarerix.cameraxg.R;
import com.drarerix.cameraxg.base.BaseActivity;
import com.drarerix.cameraxg.entity.CustomBitmap;
import com.drarerix.cameraxg.entity.ImageBean;
import com.drarerix.cameraxg.entity.Puzzle;
import com.drarerix.cameraxg.ui.adapter.HaibaoPuzzleAdapter;
import com.drarerix.cameraxg.ui.adapter.PuzzleAdapter;
import com.drarerix.cameraxg.ui.bean.ListBean;
import com.drarerix.cameraxg.ui.bean.MatrixBean;
import com.drarerix.cameraxg.ui.dialog.SaveDialog;
import com.drarerix.cameraxg.util.BitmapUtils;
import com.drarerix.cameraxg.util.FileUtil;
import com.drarerix.cameraxg.view.DrawingView;
import com.drarerix.cameraxg.view.PuzzleView;

import java.util.ArrayList;
import java.util.List;

public class PuzzleActivity extends BaseActivity {

    @BindView(R.id.puzzle_view)
    PuzzleView puzzleView;

    @BindView(R.id.drawingView)
    DrawingView drawingView;

    @BindView(R.id.photo_frame)
    ImageView photoFrame;

    @BindView(R.id.rcy_photo)
    RecyclerView rcyPhoto;

    @BindView(R.id.puzzle_long)
    ImageView puzzleLong;

    @BindView(R.id.rcy_haibao)
    RecyclerView rcyHaibao;

    @BindView(R.id.rbt_muban)
    RadioButton rbtMuban;

    @BindView(R.id.puzzle_ll)
    RelativeLayout puzzleLl;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.rl_choose)
    RelativeLayout rlChoose;

    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;

    @BindView(R.id.toolBar_setting)
    ImageView toolBarSetting;

    @BindView(R.id.toolBar_onBack)
    RelativeLayout toolBarOnBack;

    @BindView(R.id.toolBar)
    Toolbar toolBar;

    List<String> list = new ArrayList<>();
    List<Integer> selecterlist = new ArrayList<>();
    List<String> haibaoList = new ArrayList<>();
    /**
     * Guards the one-time 0.35 scale of the free-layout bitmaps.
     */
    private boolean isFirst = true;
    private PuzzleAdapter puzzleAdapter;
    private String pathFileName;
    private Puzzle puzzleEntity;
    private List<ImageBean> imageBeans;
    private HaibaoPuzzleAdapter haibaoAdapter;
    /**
     * True only in stitch mode; saveImg then saves newBitmap instead of a snapshot of puzzleLl.
     */
    private boolean isPinjie = false;
    Bitmap saveBitmap;
    /**
     * Style index last picked in the template or free-layout picker; poster mode also reads it, so
     * template style 3 followed by the poster tab loads poster style 3 and frame 3.
     */
    private int type;
    Bitmap newBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // initData must run first: it sets imageBeans, pathFileName and selecterlist, which
        // initAdapter reads.
        initData();
        initAdapter();
        initZiyou();
        initPuzzleLong();
    }


    /**
     * The template picker shows selecterlist; the poster picker gets a list chosen by image count,
     * left empty for counts outside 2 to 5.
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcyPhoto.setLayoutManager(linearLayoutManager);
        puzzleAdapter = new PuzzleAdapter(this, selecterlist, false);
        rcyPhoto.setAdapter(puzzleAdapter);
        // Clicks in this first handler only relayout the template; type is not recorded until the
        // template tab installs its own handler.
        puzzleAdapter.setOnClick(position -> initCoordinateData(pathFileName, position));

        switch (imageBeans.size()) {
            case 2:
                haibaoList = ListBean.getH_2();
                break;
            case 3:
                haibaoList = ListBean.getH_3();
                break;
            case 4:
                haibaoList = ListBean.getH_4();
                break;
            case 5:
                haibaoList = ListBean.getH_5();
                break;
        }
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcyHaibao.setLayoutManager(linearLayoutManager);
        haibaoAdapter = new HaibaoPuzzleAdapter(this, haibaoList);
        rcyHaibao.setAdapter(haibaoAdapter);
        // A poster pick applies that style's coordinates and loads the matching frame image over
        // the collage.
        haibaoAdapter.setOnClick(position -> {
            initCoordinateData(pathFileName, position);
            Glide.with(this).load(haibaoList.get(position)).into(photoFrame);
        });
    }


    @Override
    protected int getContentId() {
        return R.layout.activity_puzzle;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolBarTitle.setText(R.string.app_puzzle);
        toolBar.setBackgroundResource(R.color.bg_toolbar);
        toolBarOnBack.setOnClickListener(v -> finish());
        rbtMuban.setChecked(true);
        toolBarSetting.setVisibility(View.VISIBLE);
        toolBarSetting.setImageResource(R.drawable.head_save);
        toolBarSetting.setOnClickListener(v -> saveImg());
    }

    /**
     * Outside stitch mode the drawing cache of puzzleLl is copied with createBitmap before the
     * cache is destroyed, so the saved bitmap outlives it. The write is handed to
     * BitmapUtils.SavePicToFileTask while the save dialog opens at once; its callback shows a
     * video ad through ADHelper.
     */
    public void saveImg(){

        if (isPinjie) {
            saveBitmap = newBitmap;
        } else {
            puzzleLl.setDrawingCacheEnabled(true);
            puzzleLl.buildDrawingCache();
            saveBitmap = Bitmap.createBitmap(puzzleLl.getDrawingCache());
            puzzleLl.destroyDrawingCache();
        }
        new BitmapUtils.SavePicToFileTask().execute(saveBitmap);
        new SaveDialog(PuzzleActivity.this,() -> {
            ADHelper.getInstance().showVideoAD(PuzzleActivity.this,() -> {});
        }).show();
    }

    private void initData() {
        // The extra must hold a list of ImageBean; the image count drives every later choice of
        // style file and list.
        imageBeans = (List<ImageBean>) getIntent().getSerializableExtra("pics");
        getFileName(imageBeans.size(), false);
        puzzleView.setPics(imageBeans);
        // pathFileName stays null for counts outside 2 to 5, and then no template coordinates are
        // loaded.
        if (pathFileName != null) {
            initCoordinateData(pathFileName, 0);
        }
    }
    //设置样式文件名
    private void getFileName(int i,boolean isHaibao){
        // Picks the style asset name and thumbnails for i images; poster mode takes the poster
        // asset and also replaces haibaoList. Any other count leaves the previous values in place.
        switch (i) {
            case 2:
                if(isHaibao){
                    pathFileName = "num_two_haibao_style";
                    selecterlist = ListBean.getPuzzleList2();
                    haibaoList = ListBean.getHaibao2();
                }else {
                    pathFileName = "num_two_style";
                    selecterlist = ListBean.getPuzzleList2();
                }
                break;
            case 3:
                if(isHaibao){
                    pathFileName = "num_three_haibao_style";
                    selecterlist = ListBean.getPuzzleList3();
                    haibaoList = ListBean.getHaibao3();
                }else {
                    pathFileName = "num_three_style";
                    selecterlist = ListBean.getPuzzleList3();
                }
                break;
            case 4:
                if(isHaibao){
                    pathFileName = "num_four_haibao_style";
                    selecterlist = ListBean.getPuzzleList4();
                    haibaoList = ListBean.getHaibao4();
                }else {
                    pathFileName = "num_four_style";
                    selecterlist = ListBean.getPuzzleList4();
                }
                break;
            case 5:
                if (isHaibao) {
                    pathFileName = "num_five_haibao_style";
                    selecterlist = ListBean.getPuzzleList5();
                    haibaoList = ListBean.getHaibao5();
                }else {
                    pathFileName = "num_five_style";
                    selecterlist = ListBean.getPuzzleList5();
                }
                break;
        }
    }

    /**
     * Reads the named asset as JSON into a Puzzle and gives the pic coordinates of style type to
     * puzzleView. If parsing throws, the stack trace is printed and the previous puzzleEntity is
     * used.
     */
    private void initCoordinateData(String fileName, int type) {
        String json = new FileUtil(this).readAsset(fileName);
        try {
            puzzleEntity = new Gson().fromJson(json, Puzzle.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (puzzleEntity != null && puzzleEntity.getStyle() != null)
            if (puzzleEntity.getStyle().get(type).getPic() != null)
                puzzleView.setPathCoordinate(puzzleEntity.getStyle().get(type).getPic());
    }


    @OnClick({R.id.rbt_muban, R.id.rbt_ziyou, R.id.rbt_haibao, R.id.rbt_pinjie})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbt_muban:
                // Template tab reloads template coordinates for the current type and restores the
                // template thumbnails, whose clicks now also record type.
                isPinjie = false;
                getFileName(imageBeans.size(),false);
                initCoordinateData(pathFileName, type);
                scrollView.setVisibility(View.GONE);
                rlChoose.setVisibility(View.VISIBLE);
                puzzleView.setVisibility(View.VISIBLE);
                drawingView.setVisibility(View.GONE);
                photoFrame.setVisibility(View.GONE);
                rcyHaibao.setVisibility(View.GONE);
                rcyPhoto.setVisibility(View.VISIBLE);
                puzzleAdapter.setmList(this, selecterlist, false);
                puzzleAdapter.notifyDataSetChanged();
                puzzleAdapter.setOnClick(position -> {
                    initCoordinateData(pathFileName, position);
                    type = position;
                });
                break;
            case R.id.rbt_pinjie:
                // Stitch mode only swaps visibility; the stitched image was built once in
                // initPuzzleLong.
                isPinjie = true;
                puzzleView.setVisibility(View.GONE);
                drawingView.setVisibility(View.GONE);
                photoFrame.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                rcyHaibao.setVisibility(View.GONE);
                rcyPhoto.setVisibility(View.GONE);
                rlChoose.setVisibility(View.GONE);

                break;
            case R.id.rbt_ziyou:
                isPinjie = false;
                // The scale is applied on the first visit only, so coming back to this tab does
                // not shrink the images again.
                if (isFirst) {
                    drawingView.scaleAll(0.35f);
                    isFirst = false;
                }
                rlChoose.setVisibility(View.VISIBLE);
                drawingView.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
                puzzleView.setVisibility(View.GONE);
                photoFrame.setVisibility(View.GONE);
                rcyHaibao.setVisibility(View.GONE);
                rcyPhoto.setVisibility(View.VISIBLE);
                // Glide loads the background asynchronously and sets it when ready, so the
                // previous background stays until then.
                Glide.with(this).load(ListBean.getPuzzleZiyou().get(type)).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        BitmapDrawable bd = new BitmapDrawable(resource);
                        drawingView.setBackground(bd);
                    }
                });
                // The shared adapter switches to the free-layout backgrounds; its clicks record
                // type and reload the background.
                puzzleAdapter.setZiyouList(this, ListBean.getPuzzleZiyou(), true);
                puzzleAdapter.notifyDataSetChanged();
                puzzleAdapter.setOnClick(position -> {
                    type = position;
                    Glide.with(this).load(ListBean.getPuzzleZiyou().get(type)).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            BitmapDrawable bd = new BitmapDrawable(resource);
                            drawingView.setBackground(bd);
                        }
                    });
                });
                break;
            case R.id.rbt_haibao:
                isPinjie = false;
                rlChoose.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
                drawingView.setVisibility(View.GONE);
                puzzleView.setVisibility(View.VISIBLE);
                photoFrame.setVisibility(View.VISIBLE);
                rcyHaibao.setVisibility(View.VISIBLE);
                rcyPhoto.setVisibility(View.GONE);
                // Passing true swaps in the poster asset and frame list before type indexes them.
                getFileName(imageBeans.size(),true);
                initCoordinateData(pathFileName, type);
                Glide.with(this).load(haibaoList.get(type)).into(photoFrame);
                break;
        }
    }

    /**
     * Adds one rounded-corner copy (radius 30) of each image to drawingView, with its index as id,
     * its original size as scaleW and scaleH, and the start matrix at the same index of
     * MatrixBean.getMatrixList().
     */
    public void initZiyou() {
        for (int i = 0; i < imageBeans.size(); i++) {
            Bitmap bitmap = BitmapFactory.decodeFile(imageBeans.get(i).getPath());
            CustomBitmap customBitmap = new CustomBitmap(BitmapUtils.roundBitmapByShader(bitmap, bitmap.getWidth(), bitmap.getHeight(), 30));
            customBitmap.setId(i);
            customBitmap.scaleW = bitmap.getWidth();
            customBitmap.scaleH = bitmap.getHeight();
            customBitmap.matrix = MatrixBean.getMatrixList().get(i);
            drawingView.addBitmap(customBitmap);
        }
    }
    /**
     * Folds all images into one bitmap with BitmapUtils.newBitmap, starting from the first: three
     * images give newBitmap(newBitmap(b0, b1), b2). Index 0 is read first, so at least one image
     * is needed.
     */
    public void initPuzzleLong() {
        newBitmap = BitmapFactory.decodeFile(imageBeans.get(0).getPath());
        for (int i = 1; i < imageBeans.size(); i++) {
            Bitmap bitmap = BitmapFactory.decodeFile(imageBeans.get(i).getPath());
            newBitmap = BitmapUtils.newBitmap(newBitmap,bitmap);
        }
        puzzleLong.setImageBitmap(newBitmap);
    }
}
