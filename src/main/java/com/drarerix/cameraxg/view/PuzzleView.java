/*
 * Decodes each picked image file and, in onDraw, pairs image i with cell i of the style. Each cell
 * is a polygon given in percent of the view's size. Each bitmap is scaled to cover the cell's
 * bounding box, centred on it, and clipped to the polygon. Images or cells beyond the shorter of
 * the two lists are not drawn.
 */
package com.drarerix.cameraxg.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.drarerix.cameraxg.entity.ImageBean;
import com.drarerix.cameraxg.entity.Puzzle;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板拼图：每张图片居中裁剪后画在样式给出的格子里。
 */
public class PuzzleView extends View {
    private final List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Each getPath() array is read as flat x, y pairs in percent of the view, 0 to 100.
     */
    private List<Puzzle.StyleBean.PicBean> pathCoordinate = new ArrayList<>();
    private final Path path = new Path();
    private final RectF cell = new RectF();
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPics(List<ImageBean> pics) {
        bitmaps.clear();
        for (ImageBean imageBean : pics) {
            // The decode result is added as returned, in the same order as pics.
            bitmaps.add(BitmapFactory.decodeFile(imageBean.getPath()));
        }
        invalidate();
    }

    public void setPathCoordinate(List<Puzzle.StyleBean.PicBean> pathCoordinate) {
        this.pathCoordinate = pathCoordinate;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < pathCoordinate.size() && i < bitmaps.size(); i++) {
            float[] points = pathCoordinate.get(i).getPath();
            path.reset();
            for (int j = 0; j < points.length; j += 2) {
                // For example, point (50, 25) on an 800x600 view lands at (400, 150).
                float x = points[j] * getWidth() / 100;
                float y = points[j + 1] * getHeight() / 100;
                if (j == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            // The polygon's bounding box sets the scale and centre. The polygon itself only clips.
            path.computeBounds(cell, true);
            Bitmap bitmap = bitmaps.get(i);
            //居中裁剪，填满格子
            float scale = Math.max(cell.width() / bitmap.getWidth(), cell.height() / bitmap.getHeight());
            // Taking the larger ratio covers the cell. A 1000x1000 bitmap in a 400x300 cell uses
            // max(0.4, 0.3) = 0.4, giving 400x400, so 50 px above and below are clipped.
            matrix.setScale(scale, scale);
            matrix.postTranslate(cell.centerX() - bitmap.getWidth() * scale / 2, cell.centerY() - bitmap.getHeight() * scale / 2);
            // Saving and restoring limits each clip to its own cell.
            canvas.save();
            canvas.clipPath(path);
            canvas.drawBitmap(bitmap, matrix, paint);
            canvas.restore();
        }
    }
}
