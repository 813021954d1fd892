/*
 * Builds an avatar picture: a photo taken with the camera or picked from the gallery becomes the
 * base image, a grid of fifteen overlay images appears, tapping one places it on a movable view,
 * and text typed into the name field is mirrored into a label. onViewClicked starts either the
 * gallery pick or the camera permission request. onActivityResult tells the two results apart by
 * request code, swaps llOne for llTwo and reveals the save button. Saving snapshots whatever rlImg
 * currently shows into a bitmap, hands it to a background save task and shows a dialog whose
 * action plays a video ad.
 */
package com.drarerix.cameraxg.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.by.zhangying.adhelper.ADHelper;
import com.drarerix.cameraxg.R;
import com.drarerix.cameraxg.base.BaseActivity;
import com.drarerix.cameraxg.ui.adapter.HeadAdapter;
import com.drarerix.cameraxg.ui.dialog.SaveDialog;
import com.drarerix.cameraxg.util.BitmapUtils;
import com.drarerix.cameraxg.util.SDCardUtils;
import com.drarerix.cameraxg.view.RoundImageView;
import com.drarerix.cameraxg.view.TouchMoveView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The view fields are package-private so the binding class in the same package can assign them;
 * they are null until binding and again after unbind.
 */
public class AddVActivity extends BaseActivity {
    RelativeLayout toolBarOnBack;
    TextView toolBarTitle;
    Toolbar toolBar;
    RoundImageView ivHead;
    TextView tvHead;
    EditText etName;
    RecyclerView rcyHead;
    LinearLayout llOne;
    LinearLayout llTwo;
    TouchMoveView ivIcon;
    ImageView toolBarSetting;
    RelativeLayout rlImg;
    FrameLayout frameAd;
    TextView tvLabel;

    /**
     * Gallery request code. It must differ from CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE so
     * onActivityResult can tell the two results apart.
     */
    private int IMAGE = 0x1;
    /**
     * Set by requestPermissions to a content URI on API 24 and later and to a file URI below that,
     * both for camera.jpg.
     */
    Uri photoUri;
    /**
     * Camera request code, compared against requestCode before the gallery code in
     * onActivityResult.
     */
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 200;

    @Override
    protected int getContentId() {
        return R.layout.activity_add_v;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolBarTitle.setText(R.string.app_head);
        toolBar.setBackgroundResource(R.color.bg_toolbar);

        //保存头像
        toolBarSetting.setOnClickListener(v -> {
            // Building the drawing cache renders rlImg on the UI thread; only the bitmap is passed
            // on to the save task.
            rlImg.setDrawingCacheEnabled(true);
            rlImg.buildDrawingCache();
            Bitmap saveBitmap = Bitmap.createBitmap(rlImg.getDrawingCache());
            // The task is started with the bitmap as its only argument, and the dialog is shown
            // right after execute returns, not after the save completes.
            BitmapUtils.SavePicToFileTask imgsave = new BitmapUtils.SavePicToFileTask();
            imgsave.execute(saveBitmap);
            // The dialog callback asks the ad helper for a video ad whose own completion callback
            // does nothing.
            SaveDialog saveDialog = new SaveDialog(AddVActivity.this, () -> ADHelper.getInstance().showVideoAD(AddVActivity.this, () -> {

            }));
            saveDialog.show();
        });

        //名字
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the field's full text on every change, so the label always matches it,
                // and clearing the field leaves the label empty.
                tvLabel.setText(etName.getText());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    /**
     * Click handler that the binding class attaches to the back area, the gallery icon and the
     * camera icon; any other id falls through with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_library:
                // ACTION_PICK on the external image collection returns the chosen image's URI in
                // data, which is handled under request code IMAGE.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, IMAGE);
                break;
            case R.id.iv_takephoto:
                // The camera is only opened once the permission request succeeds, inside
                // requestPermissions.
                requestPermissions();
                break;
            case R.id.toolBar_onBack:
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        // Camera branch: on RESULT_OK the bitmap is read from the "data" extra of the result
        // Intent; a cancelled capture leaves the screen unchanged.
        if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Bitmap bm = (Bitmap) data.getExtras().get("data");
                ivHead.setImageBitmap(bm);
                // Hiding tvHead and llOne and showing llTwo switches the screen from choosing a
                // base photo to decorating it.
                tvHead.setVisibility(View.GONE);
                llOne.setVisibility(View.GONE);
                llTwo.setVisibility(View.VISIBLE);
                // Fifteen overlay images; with 5 grid columns they fill three rows.
                List<String> list=new ArrayList<>();
                list.add("https://cdn.avatar-assets.example/pt/head_1.png");
                list.add("https://cdn.avatar-assets.example/pt/head_2.png");
                list.add("https://cdn.avatar-assets.example/pt/head_3.png");
                list.add("https://cdn.avatar-assets.example/pt/head_4.png");
                list.add("https://cdn.avatar-assets.example/pt/head_5.png");
                list.add("https://cdn.avatar-assets.example/pt/head_6.png");
                list.add("https://cdn.avatar-assets.example/pt/head_7.png");
                list.add("https://cdn.avatar-assets.example/pt/head_8.png");
                list.add("https://cdn.avatar-assets.example/pt/head_9.png");
                list.add("https://cdn.avatar-assets.example/pt/head_10.png");
                list.add("https://cdn.avatar-assets.example/pt/head_11.png");
                list.add("https://cdn.avatar-assets.example/pt/head_12.png");
                list.add("https://cdn.avatar-assets.example/pt/head_13.png");
                list.add("https://cdn.avatar-assets.example/pt/head_14.png");
                list.add("https://cdn.avatar-assets.example/pt/head_15.png");

                ivIcon.setVisibility(View.VISIBLE);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(AddVActivity.this, 5);
                rcyHead.setLayoutManager(gridLayoutManager);
                HeadAdapter headAdapter = new HeadAdapter(AddVActivity.this, list);
                rcyHead.setAdapter(headAdapter);
                // Tapping grid cell position loads list.get(position) into ivIcon; list is never
                // reassigned, which the lambda capture requires.
                headAdapter.setOnClick(position -> {
                    ivIcon.setImage(list.get(position));
                });

                // The save button is only shown once a base image is set, and its icon is switched
                // to the save drawable.
                toolBarSetting.setVisibility(View.VISIBLE);
                toolBarSetting.setImageResource(R.drawable.head_save);
            }
        }
        // A separate if rather than else-if; since 0x1 and 200 differ, at most one branch runs.
        if (requestCode == IMAGE) {
            if (resultCode == Activity.RESULT_OK && null != data) {
                Uri selectedImage = data.getData();
                // Reads the DATA column to turn the picked URI into a file path that BitmapFactory
                // can decode.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = this.getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String filePath = cursor.getString(columnIndex);
                Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                ByteArrayOutputStream os = new ByteArrayOutputStream();// 实例化字节数组输出流
                if (null != bitmap) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);//压缩位图
                    // Sizes are in KiB by integer division: a 2,000,000-byte JPEG gives 1953,
                    // which lies between 1024 and 3000, so it is recompressed at quality 50;
                    // 1,000,000 bytes gives 976 and keeps quality 100.
                    if (os.toByteArray().length / 1024 > 1024 && os.toByteArray().length / 1024 < 3000) {//判断图片是否在1M与3000K之间
                        Log.e("kd", "byte=" + os.toByteArray().length / 1024);
                        os.reset();//清空os
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, os);//以50的质量重新压缩到os中
                    }
                    // Glide loads from the file path, not from the decoded bitmap; the decode
                    // above only chooses between this branch and the error toast.
                    Glide.with(this).load(filePath).into(ivHead);
                    tvHead.setVisibility(View.GONE);
                    llOne.setVisibility(View.GONE);
                    llTwo.setVisibility(View.VISIBLE);
                    List<String> list=new ArrayList<>();
                    list.add("https://cdn.avatar-assets.example/pt/head_1.png");
                    list.add("https://cdn.avatar-assets.example/pt/head_2.png");
                    list.add("https://cdn.avatar-assets.example/pt/head_3.png");
                    list.add("https://cdn.avatar-assets.example/pt/head_4.png");
                    list.add("https://cdn.avatar-assets.example/pt/head_5.png");
                    list.add("https://cdn.avatar-assets.example/pt/head_6.png");
                    list.add("https://cdn.avatar-assets.example/pt/head_7.png");
                    list.add("https://cdn.avatar-assets.example/pt/head_8.png");
                    list.add("https://cdn.avatar-assets.example/pt/head_9.png");
                    list.add("https://cdn.avatar-assets.example/pt/head_10.png");
                    list.add("https://cdn.avatar-assets.example/pt/head_11.png");
                    list.add("https://cdn.avatar-assets.example/pt/head_12.png");
                    list.add("https://cdn.avatar-assets.example/pt/head_13.png");
                    list.add("https://cdn.avatar-assets.example/pt/head_14.png");
                    list.add("https://cdn.avatar-assets.example/pt/head_15.png");
                    ivIcon.setVisibility(View.VISIBLE);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(AddVActivity.this, 5);
                    rcyHead.setLayoutManager(gridLayoutManager);
                    HeadAdapter headAdapter = new HeadAdapter(AddVActivity.this, list);
                    rcyHead.setAdapter(headAdapter);
                    // Same grid and overlay wiring as the camera branch.
                    headAdapter.setOnClick(position -> ivIcon.setImage(list.get(position)));

                    toolBarSetting.setVisibility(View.VISIBLE);
                    toolBarSetting.setImageResource(R.drawable.head_save);
                } else {
                    // Shown when the file cannot be decoded; the screen stays on the first step.
                    Toast.makeText(this, "图片解析错误，请重新选择图片", Toast.LENGTH_SHORT).show();
                }
                // Reached on both the decoded and the undecodable path.
                cursor.close();
            }
        }
    }

   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to run before showBannerAD receives frameAd, since frameAd is null until
        // then.
        ButterKnife.bind(this);
        ADHelper.getInstance().showBannerAD(this, frameAd);
    }

    /**
     * Requests CAMERA through RxPermissions; subscribe receives one boolean for the whole request.
     */
    private void requestPermissions() {
        String[] permissions = new String[]{
                Manifest.permission.CAMERA
        };
        // A still photo needs the camera alone; granted is true once it is granted.
        new RxPermissions(AddVActivity.this).request(permissions).subscribe(granted -> {
            if (granted) {
                // camera.jpg sits directly under the path that SDCardUtils returns.
                File file = new File(SDCardUtils.getSDCardPath() + File.separator + "camera.jpg");
                Intent captureImageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (Build.VERSION.SDK_INT >= 24) {
                    photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
                } else {
                    photoUri = Uri.fromFile(file);
                }
                // The result returns to onActivityResult under
                // CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE.
                startActivityForResult(captureImageIntent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
            } else {
                // A denial only shows a short toast, and the request is not retried.
                Toast.makeText(AddVActivity.this, "权限获取失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
