/*
 * Drives the push receiver through JPushInterface.sendNotificationOpened and reads the next
 * activity the application started. Each open() call takes one entry from that queue, so every
 * assert matches the send just before it.
 */
package com.dallavia.love.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.dallavia.love.ui.main.activity.LoveWebActivity;
import com.dallavia.love.ui.message.activitiy.ContactRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 43: opening a pushed notification opens what its link_type names. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    private static Intent open(String extras) {
        Application app = RuntimeEnvironment.getApplication();
        JPushInterface.sendNotificationOpened(app, extras);
        // Runs the work the open posted to the main thread before the started-activity queue is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void contactPushesOpenTheRecordsTheWordsPushOpensTheWebPage() {
        for (String type : new String[]{"10003", "10004"}) {
            Intent records = open("{\"link_type\":\"" + type + "\"}");
            assertEquals(ContactRecordActivity.class.getName(), records.getComponent().getClassName());
            // The intent is started from a non-activity context, which on Android needs
            // FLAG_ACTIVITY_NEW_TASK.
            assertTrue((records.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
        Intent web = open("{\"link_type\":\"10002\"}");
        assertEquals(LoveWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("/love/words", web.getStringExtra("url"));
    }

    @Test
    public void otherTypesAndExtrasThatAreNotJsonOpenNothing() {
        // null means no activity started: an unknown link_type, a missing link_type and extras
        // that do not parse as JSON all open nothing.
        assertNull(open("{\"link_type\":\"10001\"}"));
        assertNull(open("{}"));
        assertNull(open("link_type=10003"));
    }
}
