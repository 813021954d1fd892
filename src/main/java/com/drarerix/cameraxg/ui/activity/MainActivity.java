/*
 * Home screen whose tiles open other screens. The puzzle tile instead starts a loop that opens the
 * image picker for a result again and again, adding one path to pics per pick. The loop ends when
 * five images have been collected or the picker returns any result code other than 2.
 * PuzzleActivity then opens with the list if at least two were picked; otherwise a toast is shown.
 */
package com.drarerix.cameraxg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.drarerix.cameraxg.R;
import com.drarerix.cameraxg.base.BaseActivity;
import com.drarerix.cameraxg.entity.ImageBean;

import java.util.ArrayList;

/**
 * 首页：头像制作、美化、拼图、我的作品和设置的入口。
 */
public class MainActivity extends BaseActivity {
    private static final int CHOOSE_PUZZLE = 1;
    //拼图已选的图片，2 到 5 张
    private ArrayList<ImageBean> pics = new ArrayList<>();

    @Override
    protected int getContentId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        findViewById(R.id.ll_head).setOnClickListener(v -> startActivity(new Intent(this, AddVActivity.class)));
        // Beautify opens the picker with type 1, and no result is awaited.
        findViewById(R.id.ll_beautify).setOnClickListener(v -> startActivity(new Intent(this, ChooseImageActivity.class).putExtra("type", 1)));
        findViewById(R.id.ll_puzzle).setOnClickListener(v -> {
            // A fresh list for each puzzle session, so earlier picks never carry over.
            pics = new ArrayList<>();
            choosePuzzleImage();
        });
        findViewById(R.id.ll_works).setOnClickListener(v -> startActivity(new Intent(this, PhotoListActivity.class)));
        findViewById(R.id.ll_setting).setOnClickListener(v -> startActivity(new Intent(this, SettingActivity.class)));
    }

    private void choosePuzzleImage() {
        startActivityForResult(new Intent(this, ChooseImageActivity.class), CHOOSE_PUZZLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CHOOSE_PUZZLE) {
            return;
        }
        // Result code 2 means a path came back in data; any other code ends the loop with the
        // picks made so far.
        if (resultCode == 2) {
            ImageBean imageBean = new ImageBean();
            imageBean.setPath(data.getStringExtra("path"));
            pics.add(imageBean);
            // With fewer than five picks, the picker opens again; the fifth pick falls through and
            // starts the puzzle.
            if (pics.size() < 5) {
                choosePuzzleImage();
                return;
            }
        }
        // 选满五张或从选图页返回时开始拼图
        if (pics.size() >= 2) {
            // The whole ArrayList of Serializable beans is sent as one extra.
            startActivity(new Intent(this, PuzzleActivity.class).putExtra("pics", pics));
        } else {
            Toast.makeText(this, "请至少选择两张图片", Toast.LENGTH_SHORT).show();
        }
        // The list is reset after every session, whether or not the puzzle opened.
        pics = new ArrayList<>();
    }
}
