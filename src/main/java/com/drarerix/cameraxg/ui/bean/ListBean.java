/*
 * Static factories that build a fresh list on every call: fixed drawable ids for crop ratios,
 * filters, stickers and templates, a string array resource for labels, and numbered asset URLs.
 * Because each call builds a new list in the same order, positions match across calls, and
 * changing one returned list doesn't affect the next.
 */
package com.drarerix.cameraxg.ui.bean;

import android.content.Context;

import com.drarerix.cameraxg.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 各页面的素材列表。拼图各模式共用同一个下标 type，所以同一张数下的列表和样式数都是 STYLE_COUNT 个。
 */
public class ListBean {
    /**
     * Number of numbered files read for each prefix; raising it needs matching assets, for example
     * 4 would add frame_4.png.
     */
    private static final int STYLE_COUNT = 3;
    /**
     * URL prefix that Glide reads as a file inside the app's assets.
     */
    private static final String ASSET = "file:///android_asset/";

    public static List<String> getLabelList(Context context) {
        return Arrays.asList(context.getResources().getStringArray(R.array.label_list));
    }

    //裁剪比例：自由、1:1、3:4、4:3、9:16、16:9
    public static List<Integer> getClipList() {
        // The order must match CLIP_RATIOS in BeautifiActivity, which is indexed by this position.
        return Arrays.asList(R.drawable.clip_free, R.drawable.clip_1_1, R.drawable.clip_3_4,
                R.drawable.clip_4_3, R.drawable.clip_9_16, R.drawable.clip_16_9);
    }

    //滤镜：原图、黑白、暖色、冷色
    public static List<Integer> getFilterList() {
        // The order matches the switch in BeautifiActivity.filter, where index 0 applies no
        // filter.
        return Arrays.asList(R.drawable.filter_0, R.drawable.filter_1, R.drawable.filter_2, R.drawable.filter_3);
    }

    public static List<Integer> getPasterList() {
        return Arrays.asList(R.drawable.paster_1, R.drawable.paster_2, R.drawable.paster_3,
                R.drawable.paster_4, R.drawable.paster_5, R.drawable.paster_6);
    }

    public static List<String> getPhotoFrameList() {
        return assets("frame/frame_");
    }

    /**
     * All four picture counts return the same three templates.
     */
    public static List<Integer> getPuzzleList2() {
        return mubanList();
    }

    public static List<Integer> getPuzzleList3() {
        return mubanList();
    }

    public static List<Integer> getPuzzleList4() {
        return mubanList();
    }

    public static List<Integer> getPuzzleList5() {
        return mubanList();
    }

    //自由拼图的背景
    public static List<String> getPuzzleZiyou() {
        return assets("ziyou/bg_");
    }

    //海报缩略图
    public static List<String> getH_2() {
        return assets("haibao/2_");
    }

    public static List<String> getH_3() {
        return assets("haibao/3_");
    }

    public static List<String> getH_4() {
        return assets("haibao/4_");
    }

    public static List<String> getH_5() {
        return assets("haibao/5_");
    }

    //海报相框，挖空处与 num_*_haibao_style 的格子对齐
    public static List<String> getHaibao2() {
        // The frame lists are the very same URLs as the thumbnail lists.
        return getH_2();
    }

    public static List<String> getHaibao3() {
        return getH_3();
    }

    public static List<String> getHaibao4() {
        return getH_4();
    }

    public static List<String> getHaibao5() {
        return getH_5();
    }

    private static List<Integer> mubanList() {
        return Arrays.asList(R.drawable.muban_1, R.drawable.muban_2, R.drawable.muban_3);
    }

    private static List<String> assets(String prefix) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= STYLE_COUNT; i++) {
            list.add(ASSET + prefix + i + ".png");
        }
        return list;
    }
}
