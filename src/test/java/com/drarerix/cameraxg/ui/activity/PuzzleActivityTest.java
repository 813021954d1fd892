/*
 * Runs PuzzleActivity on three real JPEGs, sized 200x100, 200x150 and 100x100, and walks through
 * the template, stitched, free and poster modes in a single test, because the works count carries
 * over from one save to the next. firstCell reads the puzzle view's private cell list by
 * reflection, and firstMatrix reads the first bitmap's matrix in the drawing view. The second test
 * checks that the style asset files and the ListBean lists all match the length of the free-mode
 * list.
 */
package com.drarerix.cameraxg.ui.activity;

import static com.drarerix.cameraxg.TestSupport.click;
import static com.drarerix.cameraxg.TestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.drarerix.cameraxg.R;
import com.drarerix.cameraxg.TestSupport;
import com.drarerix.cameraxg.entity.CustomBitmap;
import com.drarerix.cameraxg.entity.ImageBean;
import com.drarerix.cameraxg.entity.Puzzle;
import com.drarerix.cameraxg.ui.bean.ListBean;
import com.drarerix.cameraxg.util.FileUtil;
import com.drarerix.cameraxg.util.SDCardUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The puzzle in its four modes on three real pictures. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleActivityTest {
    private PuzzleActivity activity;


    private float[] firstCell() {
        List<Puzzle.StyleBean.PicBean> cells = ReflectionHelpers.getField(activity.puzzleView, "pathCoordinate");
        // Three cells, one for each picture passed in.
        assertEquals(3, cells.size());
        return cells.get(0).getPath();
    }

    private void tapItem(RecyclerView list, int position) throws InterruptedException {
        // RecyclerView lays its items out later, so the test waits until the tapped position
        // exists.
        TestSupport.waitFor(() -> list.getChildCount() > position);
        list.getChildAt(position).findViewById(R.id.iv_item).performClick();
    }

    private Matrix firstMatrix() {
        List<CustomBitmap> bitmaps = ReflectionHelpers.getField(activity.drawingView, "bitmaps");
        return bitmaps.get(0).matrix;
    }

    @Test
    public void everyModeShowsItsViewsAndSaves() throws Exception {
        File dir = Environment.getExternalStorageDirectory();
        ArrayList<ImageBean> pics = new ArrayList<>();
        int[][] sizes = {{200, 100}, {200, 150}, {100, 100}};
        for (int i = 0; i < 3; i++) {
            ImageBean bean = new ImageBean();
            bean.setPath(TestSupport.jpeg(dir, "p" + i + ".jpg", sizes[i][0], sizes[i][1]).getPath());
            pics.add(bean);
        }
        // The pictures travel as the serializable "pics" extra, the same key MainActivity fills.
        activity = Robolectric.buildActivity(PuzzleActivity.class, new Intent().putExtra("pics", pics)).setup().get();

        // 模板：格子来自 num_three_style，切换样式换格子
        assertEquals(View.VISIBLE, activity.puzzleView.getVisibility());
        float[] template = firstCell();
        // 33.3 is the default style's first-cell value at index 2; tapping item 1 must change it.
        assertEquals(33.3f, template[2], 0.01f);
        tapItem(activity.rcyPhoto, 1);
        assertNotEquals(template[2], firstCell()[2]);

        // 拼接：高为各图之和
        click(activity, R.id.rbt_pinjie);
        assertEquals(View.VISIBLE, activity.scrollView.getVisibility());
        assertEquals(View.GONE, activity.puzzleView.getVisibility());
        Bitmap stitched = ((BitmapDrawable) activity.puzzleLong.getDrawable()).getBitmap();
        // The heights add up unscaled: 100 + 150 + 100 = 350, and the width is 200, that of the
        // two wider pictures.
        assertEquals(350, stitched.getHeight());
        assertEquals(200, stitched.getWidth());
        File works = new File(SDCardUtils.getZwydBigHeadRootDirectoryPath());
        activity.toolBarSetting.performClick();
        // Waiting for one entry assumes the works directory starts this test empty.
        TestSupport.waitFor(() -> works.list().length == 1);

        // 自由：只缩小一次，背景来自所选项，按住图片可拖动
        click(activity, R.id.rbt_ziyou);
        click(activity, R.id.rbt_muban);
        // Leaving free mode and coming back must not shrink the pictures again: the scale stays
        // 0.35 rather than 0.35 × 0.35 = 0.1225.
        click(activity, R.id.rbt_ziyou);
        assertEquals(View.VISIBLE, activity.drawingView.getVisibility());
        assertEquals(0.35f, valueOf(firstMatrix(), Matrix.MSCALE_X), 0.001f);
        // Free mode lists one item per background.
        assertEquals(ListBean.getPuzzleZiyou().size(), activity.rcyPhoto.getAdapter().getItemCount());
        // The background bitmap is set later, so the test polls for it.
        TestSupport.waitFor(() -> activity.drawingView.getBackground() instanceof BitmapDrawable);
        Matrix first = firstMatrix();
        float x = valueOf(first, Matrix.MTRANS_X);
        // The press lands 5 px inside the picture's left edge; a move of 50 px in x should shift
        // it by the same amount.
        touch(activity.drawingView, MotionEvent.ACTION_DOWN, x + 5, x + 5);
        touch(activity.drawingView, MotionEvent.ACTION_MOVE, x + 55, x + 5);
        // first is the same Matrix object read earlier, so this sees the in-place change: x + 55 −
        // (x + 5) = 50.
        assertEquals(x + 50, valueOf(first, Matrix.MTRANS_X), 0.01f);

        // 海报：相框显示，格子来自 num_three_haibao_style
        click(activity, R.id.rbt_haibao);
        assertEquals(View.VISIBLE, activity.photoFrame.getVisibility());
        assertEquals(View.VISIBLE, activity.rcyHaibao.getVisibility());
        // Poster mode loads its cells from a different style file, which this value tells apart.
        assertEquals(14f, firstCell()[1], 0.01f);
        tapItem(activity.rcyHaibao, 1);
        assertEquals(34f, firstCell()[2], 0.01f);
        activity.toolBarSetting.performClick();
        // The second save takes the count from 1 to 2.
        TestSupport.waitFor(() -> works.list().length == 2);
    }

    /**
     * valueOf picks one of the nine entries that Matrix.getValues fills, indexed by a Matrix
     * constant such as MSCALE_X.
     */
    private static float valueOf(Matrix matrix, int index) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[index];
    }

    @Test
    public void everyCountHasAsManyStylesAsEachListThatSharesItsIndex() {
        FileUtil files = new FileUtil(RuntimeEnvironment.getApplication());
        List<List<?>> lists = Arrays.asList(ListBean.getPuzzleList2(), ListBean.getPuzzleList3(), ListBean.getPuzzleList4(),
                ListBean.getPuzzleList5(), ListBean.getH_2(), ListBean.getH_5(), ListBean.getHaibao3(), ListBean.getHaibao4());
        String[] names = {"two", "three", "four", "five"};
        for (int n = 2; n <= 5; n++) {
            // For n = 3, names[1] gives "num_three_style" and "num_three_haibao_style".
            for (String file : new String[]{"num_" + names[n - 2] + "_style", "num_" + names[n - 2] + "_haibao_style"}) {
                List<Puzzle.StyleBean> styles = new Gson().fromJson(files.readAsset(file), Puzzle.class).getStyle();
                assertEquals(ListBean.getPuzzleZiyou().size(), styles.size());
                for (Puzzle.StyleBean style : styles) {
                    // Every style in the file for n pictures has exactly n cells; the file name
                    // labels any failure.
                    assertEquals(file, n, style.getPic().size());
                }
            }
        }
        for (List<?> list : lists) {
            // Each list in lists has one entry per style, matching the free-mode list.
            assertEquals(ListBean.getPuzzleZiyou().size(), list.size());
        }
    }
}
