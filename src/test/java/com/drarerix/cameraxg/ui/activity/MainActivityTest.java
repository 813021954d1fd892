/*
 * Robolectric tests that drive MainActivity by clicking its entry views and reading the intents it
 * starts from the shadow activity. open clicks one entry and returns the next started intent.
 * answer checks that an intent targets ChooseImageActivity, feeds the chooser a result, and
 * returns whatever the activity starts in reply. Chained answer calls act out a user picking
 * pictures one at a time: result code 2 with a path adds that picture, and RESULT_CANCELED ends
 * picking. JUnit builds a new test instance for each method, so every test gets a fresh activity.
 */
package com.drarerix.cameraxg.ui.activity;

import static com.drarerix.cameraxg.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.drarerix.cameraxg.R;
import com.drarerix.cameraxg.entity.ImageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The launcher: each entry opens its screen; the puzzle entry collects chosen paths. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private final ShadowActivity shadow = shadowOf(activity);


    private Intent open(int id) {
        click(activity, id);
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees the
        // next start, or null when nothing was started.
        return shadow.getNextStartedActivity();
    }

    /** Answers the open chooser, with a path or by backing out, and returns what starts next. */
    private Intent answer(Intent request, int resultCode, String path) {
        assertEquals(ChooseImageActivity.class.getName(), request.getComponent().getClassName());
        // The path extra is put even when it is null, as it is for a cancel.
        shadow.receiveResult(request, resultCode, new Intent().putExtra("path", path));
        // This is null when the activity starts nothing in reply, as after a single pick followed
        // by a cancel.
        return shadow.getNextStartedActivity();
    }

    @Test
    public void eachEntryOpensItsScreen() {
        assertEquals(AddVActivity.class.getName(), open(R.id.ll_head).getComponent().getClassName());
        Intent beautify = open(R.id.ll_beautify);
        assertEquals(ChooseImageActivity.class.getName(), beautify.getComponent().getClassName());
        // The default of 0 makes the assertion fail if the type extra is missing.
        assertEquals(1, beautify.getIntExtra("type", 0));
        assertEquals(PhotoListActivity.class.getName(), open(R.id.ll_works).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), open(R.id.ll_setting).getComponent().getClassName());
    }

    @Test
    public void puzzleStartsWithChosenPathsWhenChooserIsLeft() {
        // Each pick answered with code 2 reopens the chooser, so after two picks this is the third
        // chooser request.
        Intent request = answer(answer(open(R.id.ll_puzzle), 2, "/a.jpg"), 2, "/b.jpg");
        Intent puzzle = answer(request, Activity.RESULT_CANCELED, null);
        assertEquals(PuzzleActivity.class.getName(), puzzle.getComponent().getClassName());
        List<ImageBean> pics = (List<ImageBean>) puzzle.getSerializableExtra("pics");
        assertEquals(2, pics.size());
        // Picks keep their order, so the second path sits at index 1.
        assertEquals("/b.jpg", pics.get(1).getPath());
    }

    @Test
    public void puzzleStartsAtFivePictures() {
        Intent next = open(R.id.ll_puzzle);
        // The fifth pick starts the puzzle directly instead of another chooser, so after the loop
        // next holds the pics extra.
        for (int i = 0; i < 5; i++) {
            next = answer(next, 2, "/" + i + ".jpg");
        }
        assertEquals(5, ((List<?>) next.getSerializableExtra("pics")).size());
    }

    @Test
    public void puzzleWithOnePictureShowsToastAndStartsOver() {
        // With only one picture, backing out starts nothing and shows a toast instead.
        assertNull(answer(answer(open(R.id.ll_puzzle), 2, "/a.jpg"), Activity.RESULT_CANCELED, null));
        assertEquals("请至少选择两张图片", ShadowToast.getTextOfLatestToast());
        Intent request = answer(answer(open(R.id.ll_puzzle), 2, "/c.jpg"), 2, "/d.jpg");
        List<ImageBean> pics = (List<ImageBean>) answer(request, Activity.RESULT_CANCELED, null).getSerializableExtra("pics");
        // Index 0 is "/c.jpg" and not "/a.jpg", so the failed round's pick was dropped and the
        // second round began empty.
        assertEquals("/c.jpg", pics.get(0).getPath());
    }
}
