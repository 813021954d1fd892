/*
 * Static helpers plus an AsyncTask. The task writes a bitmap as a JPEG into the works directory
 * off the main thread and posts an UpdataEvent on EventBus only when the write succeeds. The other
 * helpers stand alone: sharing a file through a content URI, drawing a rounded copy, stacking two
 * bitmaps and loading a URL into a view's background.
 */
package com.drarerix.cameraxg.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.drarerix.cameraxg.event.UpdataEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片的保存、分享、圆角、拼接和背景。
 */
public class BitmapUtils {

    /**
     * 把图片存为作品目录中的新文件，存好后通知作品列表刷新。
     */
    public static class SavePicToFileTask extends AsyncTask<Bitmap, Void, String> {

        @Override
        protected String doInBackground(Bitmap... bitmaps) {
            try {
                // 每次一个新文件名，不覆盖以前的作品
                File file = File.createTempFile("IMG_", ".jpg", new File(SDCardUtils.getZwydBigHeadRootDirectoryPath()));
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // JPEG at quality 100; only the first bitmap passed to execute is written.
                    bitmaps[0].compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                return file.getPath();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String path) {
            if (path != null) {
                EventBus.getDefault().post(new UpdataEvent());
            }
        }
    }

    /**
     * 通过本应用的 FileProvider 分享一张图片。
     */
    public static void shareImg(Activity activity, String path) {
        // The authority must equal the package name plus ".fileprovider" as declared for the
        // provider, and the file must lie under a path that provider exposes; otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Grants the receiving app read access to this URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }

    /**
     * 按给定宽高画出圆角为 radius 的图片。
     */
    public static Bitmap roundBitmapByShader(Bitmap bitmap, int outWidth, int outHeight, int radius) {
        Bitmap out = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The source is first scaled to exactly the output size, so the CLAMP edges are never
        // reached; aspect ratio is not kept, so for example 200x100 squeezed into 100x100 is
        // squashed sideways.
        paint.setShader(new BitmapShader(Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, true),
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // radius is used for both corner axes, and 0 gives square corners.
        new Canvas(out).drawRoundRect(new RectF(0, 0, outWidth, outHeight), radius, radius, paint);
        return out;
    }

    /**
     * 上下拼接两张图片，高为两者之和。
     */
    public static Bitmap newBitmap(Bitmap top, Bitmap bottom) {
        // Width is the wider of the two; for example, 300x200 on top of 200x100 gives 300x300, and
        // the area right of the narrower image stays transparent.
        Bitmap out = Bitmap.createBitmap(Math.max(top.getWidth(), bottom.getWidth()),
                top.getHeight() + bottom.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(top, 0, 0, null);
        // The bottom image starts at the top image's height, so the two never overlap.
        canvas.drawBitmap(bottom, 0, top.getHeight(), null);
        return out;
    }

    /**
     * 用 Glide 加载地址中的图片作为控件背景。
     */
    public static void setBackground(Context context, String url, View view) {
        // Loading is asynchronous: the background changes once the image arrives, and no failure
        // handler is given.
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                view.setBackground(new BitmapDrawable(context.getResources(), resource));
            }
        });
    }
}
