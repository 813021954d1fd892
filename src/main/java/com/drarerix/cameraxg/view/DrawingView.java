/*
 * Draws a list of CustomBitmap in order, each through its own matrix, so the last one in the list
 * is on top. On ACTION_DOWN it hit-tests from the top down by mapping the touch point back through
 * each inverted matrix. The hit bitmap moves to the end of the list, and MOVE events translate its
 * matrix. scaleAll() post-scales every matrix.
 */
package com.drarerix.cameraxg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.drarerix.cameraxg.entity.CustomBitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * 自由拼图：每张图片按自己的矩阵画出，手指按住的图片移到最上层并跟随拖动。
 */
public class DrawingView extends View {
    private final List<CustomBitmap> bitmaps = new ArrayList<>();
    private CustomBitmap touched;
    private float lastX;
    private float lastY;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addBitmap(CustomBitmap bitmap) {
        bitmaps.add(bitmap);
        invalidate();
    }

    public void scaleAll(float scale) {
        for (CustomBitmap bitmap : bitmaps) {
            // postScale with no pivot scales about the view's origin, so positions shrink or grow
            // toward the top-left as well as sizes.
            bitmap.matrix.postScale(scale, scale);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (CustomBitmap bitmap : bitmaps) {
            canvas.drawBitmap(bitmap.getBitmap(), bitmap.matrix, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = null;
                Matrix inverse = new Matrix();
                // The loop walks from the top-most bitmap down and stops at the first hit because
                // touched is then non-null.
                for (int i = bitmaps.size() - 1; i >= 0 && touched == null; i--) {
                    CustomBitmap bitmap = bitmaps.get(i);
                    float[] point = {event.getX(), event.getY()};
                    // The inverted matrix takes the touch point into the bitmap's own coordinates,
                    // which are then compared with its scaleW and scaleH bounds.
                    bitmap.matrix.invert(inverse);
                    inverse.mapPoints(point);
                    if (point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.scaleW && point[1] <= bitmap.scaleH) {
                        touched = bitmap;
                        // Removing and re-adding puts the hit bitmap on top. The loop ends right
                        // after, so the shifted indices are never read.
                        bitmaps.remove(i);
                        bitmaps.add(bitmap);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touched != null) {
                    touched.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    invalidate();
                }
                break;
        }
        // The position is kept on every event, so each MOVE adds only the distance since the
        // previous event.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
