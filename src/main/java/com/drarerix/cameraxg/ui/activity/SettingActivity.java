/*
 * Settings screen that, on creation, shows the version code and loads an ad into a frame. Clicks
 * either close the screen or open another screen: yinsiActivity with a title and a flg extra of 1
 * or 2, or IssueHelpActivity. ButterKnife.bind in onCreate fills the fields, so they stay null
 * until that call returns.
 */
package com.drarerix.cameraxg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.by.zhangying.adhelper.ADHelper;
import com.drarerix.cameraxg.R;
import com.drarerix.cameraxg.base.BaseActivity;
import com.drarerix.cameraxg.util.Tool;

public class SettingActivity extends BaseActivity {

    /**
     * Container that the ad helper fills in onCreate.
     */
    FrameLayout mFrameLayout;
    RelativeLayout llUser;
    RelativeLayout llYinsi;
    TextView mTvVersion;
    Unbinder unbinder;
    ImageView ivBack;

    @Override
    public int getContentId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // Needs mTvVersion bound, which is why this comes after ButterKnife.bind.
        mTvVersion.setText(Tool.getVersionCode(this));
        ADHelper.getInstance().showInfoAD(this, mFrameLayout, 0);
    }

    /**
     * The binding's listeners call this for iv_back, ll_yinsi, ll_user and ll_issue. Any other id
     * matches no case and does nothing.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_yinsi:
                intent=new Intent(this,yinsiActivity.class);
                intent.putExtra("title","隐私声明");
                // The same yinsiActivity opens for both items, and flg tells them apart: 1 for
                // ll_yinsi, 2 for ll_user, each with its own title.
                intent.putExtra("flg",1);
                startActivity(intent);
                    break;
            case R.id.ll_user:
                intent=new Intent (this,yinsiActivity.class);
                intent.putExtra("title","用户协议");
                intent.putExtra("flg",2);
                startActivity(intent);
                break;
            case R.id.ll_issue:
                intent=new Intent(this, IssueHelpActivity.class);
                startActivity(intent);
                break;
        }
    }

}
