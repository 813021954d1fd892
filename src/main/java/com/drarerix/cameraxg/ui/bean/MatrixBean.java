package com.drarerix.cameraxg.ui.bean;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

/**
 * 自由拼图中各图片的初始位置，最多五张，按两列错开排放。
 */
public class MatrixBean {

    public static List<Matrix> getMatrixList() {
        List<Matrix> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(i % 2 * 900 + 60, i * 500 + 60);
            list.add(matrix);
        }
        return list;
    }
}
