/*
 * Holds one bitmap, fixed at construction, together with a mutable Matrix, two public scale values
 * and an id set later.
 */
package com.drarerix.cameraxg.entity;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 自由拼图中的一张图片和它的位置矩阵。
 */
public class CustomBitmap {
    private final Bitmap bitmap;
    private int id;
    public float scaleW;
    public float scaleH;
    /**
     * Starts as the identity matrix; callers change it in place.
     */
    public Matrix matrix = new Matrix();

    public CustomBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setId(int id) {
        this.id = id;
    }
}
