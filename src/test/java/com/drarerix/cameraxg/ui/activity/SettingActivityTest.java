/*
 * Checks SettingActivity: the version label, rows that start yinsiActivity or IssueHelpActivity,
 * and the back button. open clicks a row, asserts which screen it starts, then really builds that
 * screen with the received intent and returns its title and content text. The test therefore
 * covers what each screen does with the intent it is given, since the privacy and user-agreement
 * rows both open yinsiActivity.
 */
package com.drarerix.cameraxg.ui.activity;

import static com.drarerix.cameraxg.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.drarerix.cameraxg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings: version, privacy statement, user agreement, help and back. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private final SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);

    /** Clicks a row, opens the screen it starts, and returns that screen's title and text. */
    private String[] open(int row) {
        click(activity, row);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Only ll_issue goes to IssueHelpActivity; any other row passed in is expected to open
        // yinsiActivity.
        Class<? extends Activity> screen = row == R.id.ll_issue ? IssueHelpActivity.class : yinsiActivity.class;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Using the received intent lets its extras choose the title and text shown.
        Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
        return new String[]{((TextView) opened.findViewById(R.id.toolBar_title)).getText().toString(),
                ((TextView) opened.findViewById(R.id.tv_content)).getText().toString()};
    }

    @Test
    public void rowsOpenTheirTexts() {
        assertEquals("V1.0", activity.mTvVersion.getText().toString());
        String[] yinsi = open(R.id.ll_yinsi);
        assertEquals("隐私声明", yinsi[0]);
        // The text is compared with the string resource itself, so edits to that text do not break
        // the test.
        assertEquals(activity.getString(R.string.yinsi_content), yinsi[1]);
        String[] user = open(R.id.ll_user);
        assertEquals("用户协议", user[0]);
        assertEquals(activity.getString(R.string.user_content), user[1]);
        // Only the help screen's text is checked, not its title.
        assertEquals(activity.getString(R.string.issue_content), open(R.id.ll_issue)[1]);
        click(activity.ivBack);
        // Back finishes the settings screen.
        assertTrue(activity.isFinishing());
    }
}
