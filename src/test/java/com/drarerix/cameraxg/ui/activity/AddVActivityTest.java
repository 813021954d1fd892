/*
 * Drives AddVActivity through its buttons, covering three flows. A gallery pick goes through the
 * fake MediaStore, then a sticker is chosen and dragged, a name is typed, and the result is saved.
 * A file that fails to decode is also tested. The camera path is tried both with and without
 * permission. Each test gets a freshly set-up activity from the field initialiser.
 */
package com.drarerix.cameraxg.ui.activity;

import static com.drarerix.cameraxg.TestSupport.click;
import static com.drarerix.cameraxg.TestSupport.touch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.drarerix.cameraxg.MediaProvider;
import com.drarerix.cameraxg.R;
import com.drarerix.cameraxg.TestSupport;
import com.drarerix.cameraxg.util.SDCardUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

/** The head maker, from the gallery or the camera to a saved picture. */
@RunWith(RobolectricTestRunner.class)
public class AddVActivityTest {

    private final AddVActivity activity = Robolectric.setupActivity(AddVActivity.class);
    private final ShadowActivity shadow = shadowOf(activity);

    /**
     * One test turns off invalid image data so a broken file fails to decode, and this puts the
     * default back for later tests.
     */
    @After
    public void tearDown() {
        ShadowBitmapFactory.setAllowInvalidImageData(true);
    }

    private void pickFromGallery(File file) {
        // A single row lets the activity's lookup of the returned content URI find this file.
        MediaProvider.install(new Object[]{file.getPath(), 1L});
        click(activity, R.id.iv_library);
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns the images content URI as the picker's result, as the system gallery would.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }

    @Test
    public void galleryPictureStickerAndNameAreSaved() throws Exception {
        pickFromGallery(TestSupport.jpeg(Environment.getExternalStorageDirectory(), "head.jpg", 300, 300));
        assertEquals(View.GONE, activity.llOne.getVisibility());
        assertEquals(View.VISIBLE, activity.llTwo.getVisibility());
        assertEquals(View.VISIBLE, activity.toolBarSetting.getVisibility());
        // The head list holds 15 sticker items.
        assertEquals(15, activity.rcyHead.getAdapter().getItemCount());

        // RecyclerView children appear only after the looper runs, so the test waits before
        // tapping the fourth item.
        TestSupport.waitFor(() -> activity.rcyHead.getChildCount() > 3);
        activity.rcyHead.getChildAt(3).findViewById(R.id.iv_item).performClick();
        Object request = activity.ivIcon.getTag();
        // Reads the model of the image request held in the icon's tag to confirm the tapped item's
        // picture was loaded into it.
        assertEquals("https://cdn.avatar-assets.example/pt/head_4.png", ReflectionHelpers.getField(request, "model"));
        // 贴纸跟随手指，但不出 rl_img
        touch(activity.ivIcon, MotionEvent.ACTION_DOWN, 10, 10);
        touch(activity.ivIcon, MotionEvent.ACTION_MOVE, 40, 10);
        // The icon starts at X 0 and the drag is 40 - 10 = 30 px, so X becomes 30.
        assertEquals(30, activity.ivIcon.getX(), 0.01f);
        touch(activity.ivIcon, MotionEvent.ACTION_MOVE, 4000, 10);
        // A drag far past the edge is clamped to the parent width minus the icon width.
        assertEquals(activity.rlImg.getWidth() - activity.ivIcon.getWidth(), activity.ivIcon.getX(), 0.01f);

        activity.etName.setText("小明");
        // The label mirrors the name field as it is typed.
        assertEquals("小明", activity.tvLabel.getText().toString());

        File works = new File(SDCardUtils.getZwydBigHeadRootDirectoryPath());
        activity.toolBarSetting.performClick();
        // Saving writes one file into the works folder after the click returns, so the test waits
        // for it.
        TestSupport.waitFor(() -> works.list().length == 1);
        // Tapping the dialog's confirm button dismisses it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(activity, R.id.toolBar_onBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pictureThatDoesNotDecodeKeepsFirstPanel() throws Exception {
        // With invalid data refused, the three-byte file below fails to decode.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File broken = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.jpg");
        Files.write(broken.toPath(), new byte[]{1, 2, 3});
        pickFromGallery(broken);
        // A failed decode shows the error toast and leaves the first panel in place.
        assertEquals("图片解析错误，请重新选择图片", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.llOne.getVisibility());
        assertEquals(View.GONE, activity.llTwo.getVisibility());
    }

    @Test
    public void cameraPictureBecomesTheHeadWhenPermitted() {
        // Each test has its own external storage folder, so FileProvider's cached roots are
        // dropped first.
        TestSupport.forgetFileProviderRoots();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(activity, R.id.iv_takephoto);
        // The photo URI comes from FileProvider, so its scheme is content.
        assertEquals("content", activity.photoUri.getScheme());
        Intent capture = shadow.getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

        Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // The camera result carries the photo in the data extra, and the same instance must be
        // shown as the head.
        shadow.receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertSame(photo, ((BitmapDrawable) activity.ivHead.getDrawable()).getBitmap());
        assertEquals(View.VISIBLE, activity.llTwo.getVisibility());
    }

    @Test
    public void cameraRefusedShowsToastAndAsksTheSystem() {
        // Without a granted camera permission, the tap shows a toast and asks the system for
        // CAMERA.
        click(activity, R.id.iv_takephoto);
        assertEquals("权限获取失败", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadow.getLastRequestedPermission().requestedPermissions);
    }
}
