/*
 * Opens BeautifiActivity on a real 400x300 JPEG and walks its tabs in one test, since each step
 * works on the picture the last one left. The test rotates the picture, crops it through a ratio
 * frame it drags to the edge, adds a filter, a sticker, a mood label and a place label, picks a
 * photo frame, and saves. The helpers read the shown bitmap and the newest view added over the
 * picture.
 */
package com.drarerix.cameraxg.ui.activity;

import static com.drarerix.cameraxg.TestSupport.click;
import static com.drarerix.cameraxg.TestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.drarerix.cameraxg.R;
import com.drarerix.cameraxg.TestSupport;
import com.drarerix.cameraxg.util.SDCardUtils;
import com.drarerix.cameraxg.view.TouchMoveView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/** The beautify editor on a real picture: crop, rotate, filter, sticker, label, frame, save. */
@RunWith(RobolectricTestRunner.class)
public class BeautifiActivityTest {

    private BeautifiActivity activity;


    /**
     * Waits for the list to lay out the position before tapping it, since children appear only
     * after the looper runs.
     */
    private void tapItem(RecyclerView list, int position, int viewId) throws InterruptedException {
        TestSupport.waitFor(() -> list.getChildCount() > position);
        list.getChildAt(position).findViewById(viewId).performClick();
    }

    private Bitmap picture() {
        return ((BitmapDrawable) activity.iv.getDrawable()).getBitmap();
    }

    /**
     * The last child of drawArea is the view most recently added over the picture.
     */
    private View lastOnPicture() {
        return activity.drawArea.getChildAt(activity.drawArea.getChildCount() - 1);
    }

    @Test
    public void editsThePictureAndSavesIt() throws Exception {
        File picture = TestSupport.jpeg(Environment.getExternalStorageDirectory(), "edit.jpg", 400, 300);
        activity = Robolectric.buildActivity(BeautifiActivity.class,
                new Intent().putExtra("path", picture.getPath())).setup().get();
        // The picture is shown at its full decoded width.
        assertEquals(400, picture().getWidth());

        click(activity, R.id.rbt_choose_rotate);
        // Rotating turns 400x300 into 300x400.
        assertEquals(300, picture().getWidth());
        assertEquals(400, picture().getHeight());

        click(activity, R.id.rbt_choose_clip);
        assertEquals(View.VISIBLE, activity.rcyClip.getVisibility());
        // Picks the fourth ratio item; the crop is later checked to come out at 4:3.
        tapItem(activity.rcyClip, 3, R.id.iv_item);
        // 裁剪框随手指移动，停在图片边上
        RectF frame = ReflectionHelpers.getField(activity.iv, "frame");
        float top = frame.top;
        touch(activity.iv, MotionEvent.ACTION_DOWN, frame.centerX(), frame.centerY());
        touch(activity.iv, MotionEvent.ACTION_MOVE, frame.centerX() - 4000, frame.centerY());
        // A drag of -4000 leaves the frame on the image's left edge. For the 3:4 picture fitted by
        // height, that edge is (view width - view height * 3/4) / 2.
        assertEquals((activity.iv.getWidth() - activity.iv.getHeight() * 3 / 4f) / 2, frame.left, 0.5f);
        // A sideways drag leaves the frame's top unchanged.
        assertEquals(top, frame.top, 0.01f);
        click(activity, R.id.iv_sure);
        Bitmap cropped = picture();
        // The tolerance allows for rounding when view pixels become bitmap pixels.
        assertEquals(4 / 3f, cropped.getWidth() / (float) cropped.getHeight(), 0.02f);
        assertEquals(View.GONE, activity.rcyClip.getVisibility());

        click(activity, R.id.rbt_filter);
        assertEquals(View.VISIBLE, activity.layoutFilter.getVisibility());
        assertEquals(View.GONE, activity.layoutClip.getVisibility());
        tapItem(activity.rcyFilter, 1, R.id.iv_item);
        assertNotNull(activity.iv.getColorFilter());

        click(activity, R.id.rbt_paster);
        // The paster list takes an adapter-view item click at position 2, which adds a draggable
        // sticker over the picture.
        activity.rcyPaster.performItemClick(null, 2, 2);
        assertTrue(lastOnPicture() instanceof TouchMoveView);

        click(activity, R.id.rbt_label);
        // The first label tap adds a mood label. tv_didian then switches the list to places, and
        // its fifth item adds a place label.
        tapItem(activity.rcyLabel, 0, R.id.label_text);
        TextView mood = (TextView) lastOnPicture();
        click(activity, R.id.tv_didian);
        tapItem(activity.rcyLabel, 4, R.id.label_text);
        TextView place = (TextView) lastOnPicture();
        assertEquals("开心", mood.getText().toString());
        assertEquals("北京", place.getText().toString());
        // The two label kinds get different background colours.
        assertNotEquals(((ColorDrawable) mood.getBackground()).getColor(), ((ColorDrawable) place.getBackground()).getColor());

        click(activity, R.id.rbt_photo);
        tapItem(activity.rcyPhoto, 1, R.id.iv_item);
        assertEquals(View.VISIBLE, activity.photoFrame.getVisibility());

        File works = new File(SDCardUtils.getZwydBigHeadRootDirectoryPath());
        click(activity, R.id.toolBar_setting);
        // Saving writes one file and shows a dialog.
        TestSupport.waitFor(() -> works.list().length == 1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
