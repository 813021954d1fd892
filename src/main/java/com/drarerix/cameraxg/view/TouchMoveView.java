/*
 * Provides an ImageView loaded from a URL with Glide that the finger can drag. Mover works from
 * raw screen coordinates and clamps the new X and Y between 0 and the parent's size minus the
 * view's size, so the view stays inside its parent.
 */
package com.drarerix.cameraxg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 可以用手指在父布局内拖动的贴纸。
 */
public class TouchMoveView extends ImageView {

    public TouchMoveView(Context context) {
        this(context, null);
    }

    public TouchMoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(new Mover());
    }

    public void setImage(String url) {
        Glide.with(getContext()).load(url).into(this);
    }

    /**
     * 让控件跟随手指移动，不移出父布局；文字标签也用它。
     */
    public static class Mover implements OnTouchListener {
        private float lastX;
        private float lastY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw coordinates are used because getX is relative to the view, which itself
                    // moves under the finger.
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    View parent = (View) v.getParent();
                    v.setX(clamp(v.getX() + event.getRawX() - lastX, parent.getWidth() - v.getWidth()));
                    v.setY(clamp(v.getY() + event.getRawY() - lastY, parent.getHeight() - v.getHeight()));
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    break;
            }
            return true;
        }

        private static float clamp(float value, float max) {
            // For a 500 px parent and a 100 px view, X stays within 0 to 400. When the view is
            // larger than its parent, the limit goes negative and is raised to 0, pinning the view
            // at 0.
            return Math.max(0, Math.min(value, Math.max(0, max)));
        }
    }
}
