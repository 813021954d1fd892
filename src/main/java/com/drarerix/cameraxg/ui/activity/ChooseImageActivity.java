/*
 * Shows the device's images in a three-column grid and lets the user pick one. onCreate binds the
 * views and sets up the toolbar, then loads the list off the main thread. On first use the load
 * queries MediaStore for images, newest first, keeps only paths BitmapFactory can decode and
 * caches them in static Constants lists; later loads reuse that cache. By default a tap returns
 * the path as a result, but when the launching intent carries type 1 it opens BeautifiActivity
 * instead. The chosen file is decoded again before use, and a toast is shown if that fails.
 */
package com.drarerix.cameraxg.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drarerix.cameraxg.R;
import com.drarerix.cameraxg.ad.util.Constants;
import com.drarerix.cameraxg.entity.ImageBean;
import com.drarerix.cameraxg.ui.adapter.ChooseImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseImageActivity extends AppCompatActivity {

    /**
     * These fields are assigned by ButterKnife.bind in onCreate, so they are null before that
     * call.
     */
    RelativeLayout toolBarOnBack;
    TextView toolBarTitle;
    Toolbar toolBar;
    RecyclerView mRecyclerView;
    TextView tvLoad;
    private ChooseImageAdapter adapter;

    /**
     * The field is later pointed at Constants.imageList itself, so the adapter and the click
     * handler read the shared static list.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Must run after ButterKnife.bind, because it dereferences the bound views.
     */
    protected void initToolbar() {
        toolBarOnBack.setOnClickListener(view -> {
            finish();
        });
        toolBarTitle.setText(R.string.chooseImage);
        toolBar.setBackgroundResource(R.color.bg_toolbar);
    }

    /**
     * Constants.isFinish decides whether a scan thread may be needed. Both branches end by
     * building the grid on the UI thread with the same tap handling.
     */
    private void initList() {
        if (!Constants.isFinish) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // The media scan runs only while the static lists are null. They are filled
                    // locally and published whole, then reused by later instances without
                    // rescanning.
                    if (Constants.imageList == null) {
                        List<String> imageList = new ArrayList<>();
                        List<ImageBean> imageBeans = new ArrayList<>();
                        // A null projection fetches all columns. Sorting by DATE_ADDED DESC puts
                        // the newest images first in the grid.
                        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
                        while (cursor.moveToNext()) {
                            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            // Each candidate is fully decoded, and paths that return null are
                            // skipped, so both lists keep the same length and order. For example,
                            // 10 rows with 2 unreadable files give 8 entries in each list.
                            if (BitmapFactory.decodeFile(path) != null) {
                                imageList.add(path);
                                ImageBean imageBean = new ImageBean();
                                imageBean.setPath(path);
                                imageBeans.add(imageBean);
                            }
                        }
                        cursor.close();
                        // imageList is assigned last because it is the value checked above to
                        // decide whether to scan.
                        Constants.imageBeans = imageBeans;
                        Constants.imageList = imageList;
                    }
                    list = Constants.imageList;
                    // The views are touched only on the UI thread; this code runs on a worker
                    // thread.
                    runOnUiThread(() -> {
                        // A span count of 3 gives three columns.
                        GridLayoutManager layoutManager = new GridLayoutManager(ChooseImageActivity.this, 3);
                        mRecyclerView.setLayoutManager(layoutManager);
                        adapter = new ChooseImageAdapter(ChooseImageActivity.this, list);
                        mRecyclerView.setAdapter(adapter);
                        tvLoad.setVisibility(View.GONE);
                        adapter.setOnClick(position -> {
                            // The type extra defaults to 0, so any value other than 1, including a
                            // missing extra, takes the return-result path.
                            if(getIntent().getIntExtra("type",0) != 1) {
                                // The file is decoded again at tap time, so a file that no longer
                                // decodes shows a toast instead of being returned.
                                if (BitmapFactory.decodeFile(list.get(position)) != null) {
                                    Intent intent = new Intent();
                                    intent.putExtra("path", list.get(position));
                                    // The result code is 2, not RESULT_OK, so the caller must
                                    // check for 2 and read the "path" extra.
                                    setResult(2, intent);
                                    finish();
                                } else {
                                    Toast.makeText(ChooseImageActivity.this, "图片解析错误，请重新选择图片", Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                if (BitmapFactory.decodeFile(list.get(position)) != null) {
                                    // This path does not call finish, so going back from
                                    // BeautifiActivity returns to this grid.
                                    Intent intent=new Intent(ChooseImageActivity.this,BeautifiActivity.class);
                                    intent.putExtra("path", list.get(position));
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(ChooseImageActivity.this, "图片解析错误，请重新选择图片", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    });

                }
            }.start();
        } else {
            // This branch reuses the cache without scanning. It still posts to the UI thread
            // because initList is called from a background thread.
            list = Constants.imageList;
            runOnUiThread(() -> {
                GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
                mRecyclerView.setLayoutManager(layoutManager);
                adapter = new ChooseImageAdapter(ChooseImageActivity.this, list);
                mRecyclerView.setAdapter(adapter);
                tvLoad.setVisibility(View.GONE);
                adapter.setOnClick(position -> {
                    if(getIntent().getIntExtra("type",0) != 1) {
                        if (BitmapFactory.decodeFile(list.get(position)) != null) {
                            Intent intent = new Intent();
                            intent.putExtra("path", list.get(position));
                            setResult(2, intent);
                            finish();
                        } else {
                            Toast.makeText(ChooseImageActivity.this, "图片解析错误，请重新选择图片", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        if (BitmapFactory.decodeFile(list.get(position)) != null) {
                            Intent intent=new Intent(ChooseImageActivity.this,BeautifiActivity.class);
                            intent.putExtra("path", list.get(position));
                            startActivity(intent);
                        } else {
                            Toast.makeText(ChooseImageActivity.this, "图片解析错误，请重新选择图片", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            });

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_image);
        ButterKnife.bind(this);
        initToolbar();
        // initList runs on a new thread so the list setup and any scan do not block onCreate.
        new Thread() {
            @Override
            public void run() {
                super.run();
                initList();
            }
        }.start();
    }
}
