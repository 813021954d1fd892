/*
 * Reuses the help page, then replaces its title with the "title" extra and chooses the body by
 * "flg", treating a missing flag as 1.
 */
package com.drarerix.cameraxg.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.drarerix.cameraxg.R;

/**
 * 隐私声明（flg 为 1）或用户协议（flg 为 2）。
 */
public class yinsiActivity extends IssueHelpActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The parent sets up the toolbar and back button first; the two lines after this overwrite
        // its texts.
        super.initData(savedInstanceState);
        ((TextView) findViewById(R.id.toolBar_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getIntExtra("flg", 1) == 1 ? R.string.yinsi_content : R.string.user_content);
    }
}
