/*
 * Tests PhotoListActivity against the real works directory from SDCardUtils. save writes a 20x20
 * bitmap through BitmapUtils.SavePicToFileTask and polls until the directory has exactly one more
 * entry. open builds the activity and polls until the expandable list shows more than one row.
 * Saving and listing finish off the test thread, so assertions always follow a
 * TestSupport.waitFor. The tests cover date grouping, file filtering, selection with a delete
 * confirmation, sharing, and the empty view together with EventBus unregistering on destroy.
 */
package com.drarerix.cameraxg.ui.activity;

import static com.drarerix.cameraxg.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.drarerix.cameraxg.R;
import com.drarerix.cameraxg.TestSupport;
import com.drarerix.cameraxg.util.BitmapUtils;
import com.drarerix.cameraxg.util.SDCardUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The works list: saving, grouping by date, selecting, sharing and deleting. */
@RunWith(RobolectricTestRunner.class)
public class PhotoListActivityTest {
    /**
     * Entry counts in this directory are the signal that a save has finished.
     */
    private final File works = new File(SDCardUtils.getZwydBigHeadRootDirectoryPath());
    private PhotoListActivity activity;

    private void save() throws InterruptedException {
        // Counting first lets the wait detect exactly one new file, whatever the directory already
        // holds.
        int before = works.list().length;
        new BitmapUtils.SavePicToFileTask().execute(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        TestSupport.waitFor(() -> works.list().length == before + 1);
    }

    private void open() throws InterruptedException {
        activity = Robolectric.setupActivity(PhotoListActivity.class);
        // The first row is taken to be the date group header, so more than one row means at least
        // one picture row is laid out.
        TestSupport.waitFor(() -> activity.mListView.getChildCount() > 1);
    }


    @Test
    public void savedWorkIsListedSelectedAndDeleted() throws Exception {
        save();
        File first = works.listFiles()[0];
        // Back-dating the first file by 2000 ms makes the next save strictly newer, so it sorts
        // ahead of this one.
        first.setLastModified(System.currentTimeMillis() - 2000);
        open();
        assertEquals(View.GONE, activity.mLlEmpty.getVisibility());
        // Group labels are the getFileTime string of the files they hold.
        assertEquals(SDCardUtils.getFileTime(works.listFiles()[0]), activity.mListView.getExpandableListAdapter().getGroup(0));
        save();
        // The second save is picked up without reopening the activity; the list refreshes itself.
        TestSupport.waitFor(() -> activity.mListView.getExpandableListAdapter().getChildrenCount(0) == 2);

        View child = activity.mListView.getChildAt(1);
        // A long click enters selection mode and shows the operation bar; the plain click that
        // follows checks this row.
        child.performLongClick();
        assertEquals(View.VISIBLE, activity.mLlOperation.getVisibility());
        child.performClick();
        click(activity, R.id.ll_delete);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        // The message counts the checked pictures, one here.
        assertEquals("确定删除选中的1张图片吗？", message.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // 最新的排在最前，删掉的是它
        assertEquals(first.getName(), works.list()[0]);
        assertEquals(1, activity.mListView.getExpandableListAdapter().getChildrenCount(0));
        // Confirming the delete also leaves selection mode.
        assertEquals(View.GONE, activity.mLlOperation.getVisibility());
    }

    @Test
    public void newestGroupFirstAndOnlyPicturesListed() throws Exception {
        File old = TestSupport.jpeg(works, "old.png", 10, 10);
        // 3L keeps the arithmetic in long; 3 * 24 * 3600 * 1000 = 259,200,000 ms, three days back,
        // which puts this file in a different date group.
        old.setLastModified(old.lastModified() - 3L * 24 * 3600 * 1000);
        TestSupport.jpeg(works, "new.JPG", 10, 10);
        Files.write(new File(works, "notes.txt").toPath(), new byte[]{1});
        open();
        // Two entries show that ".png" and upper-case ".JPG" are listed while the ".txt" file is
        // not.
        assertEquals(2, activity.imgList.size());
        assertEquals(2, activity.mListView.getExpandableListAdapter().getGroupCount());
        // Newest group first, so the older file's date is group 1.
        assertEquals(SDCardUtils.getFileTime(old), activity.mListView.getExpandableListAdapter().getGroup(1));
    }

    @Test
    public void shareNeedsACheckedPicture() throws Exception {
        TestSupport.forgetFileProviderRoots();
        save();
        open();
        click(activity, R.id.ll_share);
        // With nothing checked, share only shows this toast.
        assertEquals("请选择要分享的图片", ShadowToast.getTextOfLatestToast());
        activity.imgList.get(0).setCheck(true);
        click(activity, R.id.ll_share);
        // The started intent carries the send intent in EXTRA_INTENT, as a chooser intent does.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream is a content URI served through a provider, not a raw file path.
        assertEquals("content", ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void noWorksShowsTheEmptyViewUntilAWorkIsSaved() throws Exception {
        // buildActivity keeps the controller so the test can destroy the activity later.
        ActivityController<PhotoListActivity> controller = Robolectric.buildActivity(PhotoListActivity.class).setup();
        activity = controller.get();
        assertEquals("暂无作品", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty).getVisibility());
        save();
        // The null check keeps the polled condition from throwing before the list view is set.
        TestSupport.waitFor(() -> activity.mListView != null && activity.mListView.getChildCount() > 1);
        assertEquals(View.GONE, activity.mLlEmpty.getVisibility());

        controller.destroy();
        // Once destroyed, the activity is off the default bus and gets no more save events.
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }
}
