/*
 * Text page that overrides only initData: it colours the toolbar, wires the back button and sets
 * the title and body strings, finding each view by id.
 */
package com.drarerix.cameraxg.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.drarerix.cameraxg.R;
import com.drarerix.cameraxg.base.BaseActivity;

/**
 * 常见问题。
 */
public class IssueHelpActivity extends BaseActivity {

    @Override
    protected int getContentId() {
        return R.layout.activity_text;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        findViewById(R.id.toolBar).setBackgroundResource(R.color.bg_toolbar);
        // The back arrow only finishes this screen.
        findViewById(R.id.toolBar_onBack).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.toolBar_title)).setText(R.string.issue_title);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.issue_content);
    }
}
