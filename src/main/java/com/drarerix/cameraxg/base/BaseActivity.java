/*
 * Base screen whose onCreate runs a fixed sequence: set the layout from getContentId, bind views
 * with ButterKnife, then call initToolbar and initData, which do nothing unless a subclass
 * overrides them.
 */
package com.drarerix.cameraxg.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * 所有页面（选图页除外）的基类：设置布局、绑定控件，再初始化标题栏和数据。
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentId());
        // 先绑定控件，子类的 initToolbar 会读取绑定的字段
        ButterKnife.bind(this);
        initToolbar();
        // Runs last, so subclasses can use bound views and a prepared toolbar here; the saved
        // state is passed through and is null on a fresh start.
        initData(savedInstanceState);
    }

    protected abstract int getContentId();

    protected void initToolbar() {
    }

    protected void initData(Bundle savedInstanceState) {
    }
}
