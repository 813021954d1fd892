/*
 * Shows a bitmap and, while crop mode is on, draws a white frame over it that the finger can drag.
 * crop() maps that frame from view coordinates back to bitmap pixels and swaps in the cut-out
 * part. All frame geometry goes through imageRect(), the area a fit-and-centred bitmap takes in
 * the view. setCropRatio() turns crop mode on and places the frame. crop() and cancelCrop() turn
 * it off. setBitmap() and size changes re-centre the frame while crop mode is on.
 */
package com.drarerix.cameraxg.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 美化页的图片：可旋转、加滤镜，并显示可拖动的裁剪框把图片裁成框内部分。
 */
public class CorpToView extends ImageView {
    private Bitmap bitmap;
    private final RectF frame = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * While true, touches move the frame instead of reaching ImageView, and onDraw outlines the
     * frame.
     */
    private boolean cropping;
    //裁剪框宽高比，0 为自由（按图片比例）
    private float ratio;
    /**
     * lastX and lastY hold the previous touch position, updated on every event, so each MOVE
     * applies only the distance since the last event.
     */
    private float lastX;
    private float lastY;

    public CorpToView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.WHITE);
    }

    /**
     * The view keeps its own reference because rotate() and crop() cut pixels from it, and the
     * frame is re-centred because the image area changes with the bitmap's shape.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        if (cropping) {
            resetFrame();
        }
    }

    /**
     * 显示给定宽高比的裁剪框。
     */
    public void setCropRatio(float ratio) {
        this.ratio = ratio;
        cropping = true;
        resetFrame();
        invalidate();
    }

    public void cancelCrop() {
        cropping = false;
        invalidate();
    }

    /**
     * A 90 degree turn swaps width and height, so a 400x300 picture becomes 300x400. Going through
     * setBitmap keeps an open frame fitted to the new shape.
     */
    public void rotate() {
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        setBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /**
     * 把图片裁成裁剪框中的部分。
     */
    public void crop() {
        if (!cropping) {
            return;
        }
        RectF image = imageRect();
        // This gives bitmap pixels per view pixel. The width alone is enough because fitting keeps
        // the aspect ratio; for example, a 300 px wide bitmap shown 600 px wide gives 0.5.
        float scale = bitmap.getWidth() / image.width();
        // Rounding can push the start slightly off the bitmap, so it is held at 0 or more.
        int x = Math.max(0, Math.round((frame.left - image.left) * scale));
        int y = Math.max(0, Math.round((frame.top - image.top) * scale));
        // The width and height are cut so that x + w and y + h never pass the bitmap's edges.
        int w = Math.min(Math.round(frame.width() * scale), bitmap.getWidth() - x);
        int h = Math.min(Math.round(frame.height() * scale), bitmap.getHeight() - y);
        // Crop mode is cleared first so setBitmap does not place a new frame on the cut-out.
        cropping = false;
        setBitmap(Bitmap.createBitmap(bitmap, x, y, w, h));
    }

    //图片在控件中居中缩放后的区域
    private RectF imageRect() {
        // The smaller ratio fits the whole bitmap. For a 1080x1920 view and a 400x300 bitmap,
        // min(2.7, 6.4) = 2.7 gives 1080x810 at top (1920 - 810) / 2 = 555.
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        float left = (getWidth() - w) / 2;
        float top = (getHeight() - h) / 2;
        return new RectF(left, top, left + w, top + h);
    }

    private void resetFrame() {
        RectF image = imageRect();
        // A ratio of 0 falls back to the image's own aspect.
        float r = ratio > 0 ? ratio : image.width() / image.height();
        float w = image.width();
        // This finds the largest rectangle of ratio r inside the image. For a 1080x810 image and r
        // = 0.75, h = 1440 is too tall, so h = 810 and w = 607.5; 80% of that gives 486x648.
        float h = w / r;
        if (h > image.height()) {
            h = image.height();
            w = h * r;
        }
        w *= 0.8f;
        h *= 0.8f;
        frame.set(image.centerX() - w / 2, image.centerY() - h / 2, image.centerX() + w / 2, image.centerY() + h / 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (cropping) {
            resetFrame();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropping) {
            canvas.drawRect(frame, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!cropping) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // 裁剪框随手指移动，不移出图片
            RectF image = imageRect();
            // The move is held between the gap to the image's left edge and the gap to its right
            // edge. With the frame 100 px right of the image edge, a drag of -4000 becomes -100
            // and the frame stops on the edge.
            float dx = Math.max(image.left - frame.left, Math.min(event.getX() - lastX, image.right - frame.right));
            float dy = Math.max(image.top - frame.top, Math.min(event.getY() - lastY, image.bottom - frame.bottom));
            frame.offset(dx, dy);
            invalidate();
        }
        // This is updated on DOWN too, so the first MOVE measures from the touch-down point.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
