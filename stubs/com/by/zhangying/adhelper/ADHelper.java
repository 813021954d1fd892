// Stand-in for the ad service's helper (an ad network SDK, not served by any registry here):
// it shows no ads, and a video ad counts as watched at once, so its listener runs straight away.
package com.by.zhangying.adhelper;

import android.app.Activity;
import android.widget.FrameLayout;

public class ADHelper {
    private static final ADHelper INSTANCE = new ADHelper();

    public static ADHelper getInstance() {
        return INSTANCE;
    }

    public void showBannerAD(Activity activity, FrameLayout container) {
    }

    public void showInfoAD(Activity activity, FrameLayout container, int index) {
    }

    public void showVideoAD(Activity activity, OnVideoListener listener) {
        listener.onComplete();
    }

    public interface OnVideoListener {
        void onComplete();
    }
}
