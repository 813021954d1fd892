/*
 * Shows the image files of one storage directory as an expandable list grouped by each file's time
 * key, newest group first, and lets the user share or delete checked photos. orderByDate scans and
 * filters the directory, groupSet collects the distinct time keys, and initList turns both into
 * the group and child lists for the adapter. The same rescan, regroup and rebuild sequence runs
 * after a delete and whenever an UpdataEvent arrives, and each pass also stores the photo and
 * child lists in static fields of Constants. The view lookups in initView must come before
 * initList, which writes to those views.
 */
package com.drarerix.cameraxg.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drarerix.cameraxg.R;
import com.drarerix.cameraxg.ad.util.Constants;
import com.drarerix.cameraxg.base.BaseActivity;
import com.drarerix.cameraxg.entity.PhotoList;
import com.drarerix.cameraxg.event.UpdataEvent;
import com.drarerix.cameraxg.ui.adapter.MyBaseExpandableListAdapter;
import com.drarerix.cameraxg.ui.dialog.DeleteDialog;
import com.drarerix.cameraxg.util.BitmapUtils;
import com.drarerix.cameraxg.util.SDCardUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoListActivity extends BaseActivity {
    List<PhotoList> imgList;
    private MyBaseExpandableListAdapter mAdapter;
    ExpandableListView mListView;
    private ArrayList<String> mGroupList = new ArrayList<>();
    private ArrayList<ArrayList<PhotoList>> mChildenList;
    /**
     * Sorted set of time keys from imgList; initList reads it, so it must be refilled before each
     * rebuild.
     */
    TreeSet groupSet = new TreeSet<>();
    //底部操作布局
    LinearLayout mLlOperation;
    LinearLayout mLlEmpty;

    List<String> deleteList;
    List<String> shareList;
    String outputFilePath = null;

    /**
     * Passed to the adapter on every rebuild after the first; reset to false once a delete
     * completes.
     */
    private boolean isVisible;

    @Override
    protected int getContentId() {
        return R.layout.activity_photo_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_list);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so UpdataEvent delivery spans the
        // activity's lifetime.
        EventBus.getDefault().register(this);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The scan result is also stored in the static Constants.imgList.
        Constants.imgList = imgList = orderByDate(SDCardUtils.getZwydBigHeadRootDirectoryPath());
        // The views are looked up even with no works, since a later UpdataEvent fills the list.
        initView();
        if (imgList != null && imgList.size() > 0) {
            for (PhotoList photoList : imgList) {
                groupSet.add(photoList.getTime());
            }
            initList();
            mLlEmpty.setVisibility(View.GONE);
        } else {
            Toast.makeText(this, "暂无作品", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns one PhotoList per image file in the directory, oldest last-modified first, each
     * carrying its path and the time key from SDCardUtils.getFileTime. Only jpg, jpeg, bmp, png
     * and gif files pass, compared case-insensitively.
     */
    public static ArrayList<PhotoList> orderByDate(String filePath) {
        ArrayList<PhotoList> listDatas = new ArrayList();
        File f = new File(filePath);
        File[] files = f.listFiles();
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public boolean equals(Object obj) {
                return true;
            }

            @Override
            public int compare(File o1, File o2) {
                // The long difference is reduced to -1, 0 or 1 instead of being cast to int, so
                // large millisecond gaps cannot wrap into the wrong sign.
                long diff = o1.lastModified() - o2.lastModified();
                if (diff > 0)
                    return 1;
                else if (diff == 0)
                    return 0;
                else
                    return -1;
            }
        });
        for (File file : files) {
            if (file.exists()) {
                // The extension is cut at the last dot of the whole path, dot included: for
                // /a/IMG.JPG it is .JPG, which lowercases to .jpg and matches; paths with no dot,
                // or a dot only at index 0, are skipped.
                int lastIdx = file.getPath().lastIndexOf(".");
                if (lastIdx > 0) {
                    String str = file.getPath().substring(lastIdx);
                    if (str.toLowerCase().equals(".jpg") || str.toLowerCase().equals(".jpeg")
                            || str.toLowerCase().equals(".bmp") || str.toLowerCase().equals(".png") || str.toLowerCase().equals(".gif")) {
                        PhotoList pl = new PhotoList();
                        pl.setPath(file.getPath());
                        pl.setTime(SDCardUtils.getFileTime(file));
                        listDatas.add(pl);
                    }
                }
            }
        }

        return listDatas;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        mListView = findViewById(R.id.exlist_view);
        mListView.setGroupIndicator(null);
        mLlEmpty = findViewById(R.id.ll_empty);
        mLlOperation = findViewById(R.id.ll_operation);

        mLlOperation.setAlpha(0.8f);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }


    /**
     * Builds groups from groupSet, puts each photo into the group whose key equals its own, then
     * reverses the outer and inner lists so groups and photos run newest first. Example: p1 and p2
     * with key K1, p3 with key K2, K1 sorting before K2, give groups [K2, K1] with children [[p3],
     * [p2, p1]].
     */
    public void initList() {

        mGroupList = new ArrayList(groupSet);
        mChildenList = new ArrayList ();
        for (int i = 0; i < mGroupList.size(); i++) {
            mChildenList.add(new ArrayList<PhotoList>());
        }
        for (PhotoList photoList : imgList) {
            for (int i = 0; i < mGroupList.size(); i++) {
                if (photoList.getTime().equals(mGroupList.get(i))) {
                    mChildenList.get(i).add(photoList);
                }
            }
        }
        Collections.reverse(mGroupList);
        Collections.reverse(mChildenList);

        for(int i = 0;i < mGroupList.size();i++){
            Collections.reverse(mChildenList.get(i));
        }

        // The adapter is created and every group expanded only on the first build; later builds
        // pass the new lists to the existing adapter and do not expand groups here.
        if (mAdapter == null) {
            mAdapter = new MyBaseExpandableListAdapter(mGroupList, mChildenList, this);
            mListView.setAdapter(mAdapter);
            for (int i = 0; i < mGroupList.size(); i++) {
                mListView.expandGroup(i);
            }

        } else {
            mAdapter.setList(mGroupList, mChildenList);
            mAdapter.update(isVisible);
        }
        // An expand click reported by the adapter reveals the bottom share and delete bar.
        mAdapter.setExpandOnClick(() -> mLlOperation.setVisibility(View.VISIBLE));
        Constants.mgroupList = mChildenList;
        // When the rescan finds no images, the empty layout is shown again.
        if(Constants.mgroupList.size() == 0) {
            mLlEmpty.setVisibility(View.VISIBLE);
        } else {
            mLlEmpty.setVisibility(View.GONE);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_share:
                shareList = new ArrayList<>();
                outputFilePath = null;
                // Each checked photo overwrites the path, so only the last checked one in list
                // order is shared.
                for (PhotoList photoList : imgList) {
                    if (photoList.isCheck()) {
                        outputFilePath = photoList.getPath();
                    }
                }
                if (null != outputFilePath) {
                    BitmapUtils.shareImg(this ,outputFilePath);
                }else {
                    Toast.makeText(this, "请选择要分享的图片", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_delete:
                deleteList = new ArrayList<>();
                for (PhotoList photoList : imgList) {
                    if (photoList.isCheck()) {
                        deleteList.add(photoList.getPath());
                    }
                }

                // The dialog gets the number of checked photos; deletion, rescan and rebuild run
                // only inside its callback.
                new DeleteDialog(PhotoListActivity.this,deleteList.size(),() -> {
                    if (deleteList.size() > 0) {
                        for (int i = 0;i < deleteList.size();i++) {
                            SDCardUtils.delete(new File(deleteList.get(i)));
                        }
                        Toast.makeText(PhotoListActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PhotoListActivity.this, "请选择要删除的图片", Toast.LENGTH_SHORT).show();
                    }
                    mLlOperation.setVisibility(View.GONE);
                    isVisible = false;
                    Constants.imgList = imgList = orderByDate(SDCardUtils.getZwydBigHeadRootDirectoryPath());
                    // A fresh set drops the keys of deleted files; keeping the old set would leave
                    // empty groups behind.
                    groupSet = new TreeSet();
                    for (PhotoList photoList : imgList) {
                        groupSet.add(photoList.getTime());
                    }

                    initList();
                }).show();
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread, so the rebuild can touch views directly; it repeats the
     * post-delete rescan without deleting anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(UpdataEvent event) {
        Constants.imgList = imgList = orderByDate(SDCardUtils.getZwydBigHeadRootDirectoryPath());
        groupSet = new TreeSet();
        for (PhotoList photoList : imgList) {
            groupSet.add(photoList.getTime());
        }
        initList();
    }
}
