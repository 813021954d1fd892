/*
 * Tests ChooseImageActivity against a fake MediaStore with three rows: older with date 1, a
 * one-byte broken file with date 2, and newer with date 3. The expected list holds only the two
 * files that decode, newest first, stored in Constants.imageList. The tests cover returning the
 * tapped path, opening the editor for type 1, a file deleted after listing, and a second chooser
 * opened while a first scan is paused.
 */
package com.drarerix.cameraxg.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.drarerix.cameraxg.MediaProvider;
import com.drarerix.cameraxg.R;
import com.drarerix.cameraxg.TestSupport;
import com.drarerix.cameraxg.ad.util.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The gallery chooser over the device's MediaStore. */
@RunWith(RobolectricTestRunner.class)
public class ChooseImageActivityTest {
    private File older;
    private File newer;

    @Before
    public void setUp() throws Exception {
        // The image list is static, so it is cleared to make each test run a fresh scan.
        Constants.imageList = null;
        // With invalid data refused, the broken file fails to decode and is left out of the list.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File dir = Environment.getExternalStorageDirectory();
        older = TestSupport.jpeg(dir, "older.jpg", 40, 30);
        newer = TestSupport.jpeg(dir, "newer.jpg", 40, 30);
        File broken = new File(dir, "broken.jpg");
        Files.write(broken.toPath(), new byte[]{1});
        MediaProvider.install(new Object[]{older.getPath(), 1L}, new Object[]{broken.getPath(), 2L}, new Object[]{newer.getPath(), 3L});
    }

    @After
    public void tearDown() {
        // The gate is static, so it is reset to keep later scans from blocking.
        MediaProvider.gate = null;
        ShadowBitmapFactory.setAllowInvalidImageData(true);
    }

    private ChooseImageActivity open(Intent intent) throws InterruptedException {
        ChooseImageActivity activity = Robolectric.buildActivity(ChooseImageActivity.class, intent).setup().get();
        // Two children means the scan finished and dropped the broken file, and the loading text
        // must then be hidden.
        TestSupport.waitFor(() -> activity.mRecyclerView.getChildCount() == 2);
        assertEquals(View.GONE, activity.tvLoad.getVisibility());
        return activity;
    }

    @Test
    public void listsDecodablePicturesNewestFirstAndReturnsTheTappedPath() throws Exception {
        ChooseImageActivity activity = open(new Intent());
        // The query asked for a descending order, and the list is newest first.
        assertTrue(MediaProvider.lastSortOrder.endsWith("DESC"));
        assertEquals(Arrays.asList(newer.getPath(), older.getPath()), Constants.imageList);

        activity.mRecyclerView.getChildAt(1).findViewById(R.id.iv_item).performClick();
        // Without a type, tapping the second item returns result code 2 with the older file's path
        // and finishes the activity.
        assertEquals(2, shadowOf(activity).getResultCode());
        assertEquals(older.getPath(), shadowOf(activity).getResultIntent().getStringExtra("path"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void typeOneOpensTheEditorAndAVanishedFileShowsToast() throws Exception {
        // With type 1, tapping the first item opens the editor with the newer file's path.
        ChooseImageActivity activity = open(new Intent().putExtra("type", 1));
        activity.mRecyclerView.getChildAt(0).findViewById(R.id.iv_item).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(BeautifiActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(newer.getPath(), editor.getStringExtra("path"));

        // Deleting a listed file makes its tap show the decode error toast and open nothing.
        older.delete();
        activity.mRecyclerView.getChildAt(1).findViewById(R.id.iv_item).performClick();
        assertEquals("图片解析错误，请重新选择图片", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aChooserOpenedDuringAScanShowsNoHalfList() throws Exception {
        // The first scan will block after its first row until the gate is opened.
        MediaProvider.gate = new CountDownLatch(1);
        MediaProvider.reached = new CountDownLatch(1);
        ChooseImageActivity first = Robolectric.buildActivity(ChooseImageActivity.class).setup().get();
        // Waiting on reached proves the first scan is stopped mid-way before the second chooser
        // opens.
        assertTrue(MediaProvider.reached.await(10, TimeUnit.SECONDS));
        ChooseImageActivity second = Robolectric.buildActivity(ChooseImageActivity.class).setup().get();
        // Polls for about half a second, running the looper, to give the second chooser every
        // chance to set an adapter.
        for (int i = 0; i < 50 && second.mRecyclerView.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The second chooser must show nothing while the shared scan is unfinished.
        assertNull(second.mRecyclerView.getAdapter());

        // Opening the gate lets the scan finish, after which both choosers list the same two
        // pictures.
        MediaProvider.gate.countDown();
        TestSupport.waitFor(() -> first.mRecyclerView.getChildCount() == 2 && second.mRecyclerView.getChildCount() == 2);
    }
}
