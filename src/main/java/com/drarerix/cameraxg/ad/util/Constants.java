/*
 * Static lists and a flag shared between screens through class fields; until some screen assigns
 * them, the lists are null and the flag is false, so readers must allow for unset values.
 */
package com.drarerix.cameraxg.ad.util;

import com.drarerix.cameraxg.entity.ImageBean;
import com.drarerix.cameraxg.entity.PhotoList;

import java.util.ArrayList;
import java.util.List;

/**
 * 各页面共享的静态数据。
 */
public class Constants {
    //相册图片是否已加载完
    public static boolean isFinish;
    //相册图片路径，最新的在前
    public static volatile List<String> imageList;
    public static List<ImageBean> imageBeans;
    //我的作品
    public static List<PhotoList> imgList;
    public static ArrayList<ArrayList<PhotoList>> mgroupList;
}
