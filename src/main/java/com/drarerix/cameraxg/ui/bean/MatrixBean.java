/*
 * Builds a new list of translation matrices on each call, one per entry in POSITIONS, in array
 * order; for example, the fifth picture gets {229, 629}.
 */
package com.drarerix.cameraxg.ui.bean;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

/**
 * 自由拼图中各图片的初始位置，最多五张，错开排放；进入自由模式时整体缩小到 0.35。
 */
public class MatrixBean {
    /**
     * Each pair is an x, y translation, and its index decides which picture gets that spot.
     */
    private static final float[][] POSITIONS = {{43, 43}, {429, 114}, {43, 343}, {429, 429}, {229, 629}};

    public static List<Matrix> getMatrixList() {
        List<Matrix> list = new ArrayList<>();
        for (float[] position : POSITIONS) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(position[0], position[1]);
            list.add(matrix);
        }
        return list;
    }
}
