/*
 * Covers the gesture-lock settings screen and the edit screen it opens in three modes, chosen by
 * the gesture_type extra: 0 sets a new pattern, 1 changes it and 2 turns it off. Patterns are
 * drawn with Screens.draw as strings of grid cells 1–9, and the same string is stored under
 * gesturePwd in PreferenceStore. After each drawing the edit screen's tip text shows which step it
 * has reached.
 */
package com.lib.business.ui.lock;

import static com.dallavia.love.Backend.click;
import static com.lib.business.Screens.draw;
import static com.lib.business.Screens.open;
import static com.lib.business.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lib.business.R;
import com.lib.core.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 71–74: the gesture-lock settings, and setting, changing and turning off the pattern. */
@RunWith(RobolectricTestRunner.class)
public class GestureEditActivityTest {

    /**
     * Navigates through ARouter with the mode, then builds the edit screen from the recorded
     * intent; open fails if the route started a different activity.
     */
    private static GestureEditActivity edit(int type) {
        ARouter.getInstance().build("/common/gestureEdit").withInt("gesture_type", type).navigation();
        return open(GestureEditActivity.class);
    }

    @Test
    public void gestureSettingsOfferSettingWhenOffAndChangeOrTurnOffWhenOn() {
        ARouter.getInstance().build("/common/gesture").navigation();
        GestureActivity gesture = open(GestureActivity.class);
        // With no stored pattern the change link is hidden and the switch icon leads to mode 0.
        assertEquals(View.GONE, gesture.findViewById(R.id.tv_gesture).getVisibility());
        click(gesture.findViewById(R.id.iv_gesture));
        assertEquals(0, shadowOf(gesture).getNextStartedActivity().getIntExtra("gesture_type", -1));

        // Storing a pattern and rebuilding the screen flips its state: the change link shows, the
        // icon is the open-lock image, the switch leads to mode 2 and the change link to mode 1.
        PreferenceStore.put("gesturePwd", "1235");
        gesture = Robolectric.buildActivity(GestureActivity.class).setup().get();
        assertEquals(View.VISIBLE, gesture.findViewById(R.id.tv_gesture).getVisibility());
        assertEquals(R.mipmap.ic_lock_open, shadowOf(((ImageView) gesture.findViewById(R.id.iv_gesture)).getDrawable()).getCreatedFromResId());
        click(gesture.findViewById(R.id.iv_gesture));
        assertEquals(2, shadowOf(gesture).getNextStartedActivity().getIntExtra("gesture_type", -1));
        click(gesture.findViewById(R.id.tv_gesture));
        assertEquals(1, shadowOf(gesture).getNextStartedActivity().getIntExtra("gesture_type", -1));
    }

    @Test
    public void newPatternNeedsFourPointsAndTheSameDrawingTwice() {
        GestureEditActivity edit = edit(0);
        assertEquals("绘制解锁图案", text(edit, R.id.text_tip));
        // Three cells is below the four-point minimum, so the tip asks for a new drawing and this
        // one isn't kept as the first.
        draw(edit, "123");
        assertEquals("最少链接4个点, 请重新输入", text(edit, R.id.text_tip));
        draw(edit, "1236");
        assertEquals("再次绘制解锁图案", text(edit, R.id.text_tip));
        // 1239 differs from the first drawing 1236, so the tip reports the mismatch and gesturePwd
        // stays empty.
        draw(edit, "1239");
        assertEquals("与上一次绘制不一致，请重新绘制", text(edit, R.id.text_tip));
        assertEquals("", PreferenceStore.get("gesturePwd", ""));

        // text_reset discards the first drawing, so the next two start a new pair; 7415 twice
        // saves it, toasts success and finishes the screen.
        click(edit.findViewById(R.id.text_reset));
        draw(edit, "7415");
        draw(edit, "7415");
        assertEquals("7415", PreferenceStore.get("gesturePwd", ""));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void changingThePatternAsksForTheOldOneFirst() {
        PreferenceStore.put("gesturePwd", "1235");
        GestureEditActivity edit = edit(1);
        assertEquals("输入旧密码", text(edit, R.id.text_tip));
        // A wrong old pattern only changes the tip; the flow stays on the old-pattern step until
        // 1235 is drawn.
        draw(edit, "1236");
        assertEquals("密码不正确", text(edit, R.id.text_tip));
        draw(edit, "1235");
        assertEquals("输入新密码", text(edit, R.id.text_tip));
        draw(edit, "9631");
        assertEquals("再次输入新密码", text(edit, R.id.text_tip));
        // A mismatched confirmation does not restart the change: drawing 9631 right after it is
        // accepted as the confirmation and saved.
        draw(edit, "9632");
        assertEquals("与上一次绘制不一致，请重新绘制", text(edit, R.id.text_tip));
        draw(edit, "9631");
        assertEquals("9631", PreferenceStore.get("gesturePwd", ""));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void turningTheLockOffNeedsTheCurrentPattern() {
        PreferenceStore.put("gesturePwd", "1235");
        GestureEditActivity edit = edit(2);
        // 5321 uses the cells of 1235 in reverse order; order counts, so it is rejected and the
        // screen stays open.
        draw(edit, "5321");
        assertEquals("密码不正确", text(edit, R.id.text_tip));
        assertFalse(edit.isFinishing());
        draw(edit, "1235");
        // Turning the lock off stores an empty string: the null default is not what comes back.
        assertEquals("", PreferenceStore.get("gesturePwd", null));
        assertEquals("关闭成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
    }
}
