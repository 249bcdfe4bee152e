/*
 * Checks the message input dialog on a bare Activity: an empty field disables send, 60 characters
 * set into the field are cut to the 50 passed to the constructor, and a tap on send delivers the
 * text through the callback, closes the dialog and clears the field.
 */
package com.dallavia.love.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.dallavia.love.R;
import com.lib.core.widgets.other.CustomEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 91: the message input dialog sends what was typed, within the mode's length. */
@RunWith(RobolectricTestRunner.class)
public class SoftInputDialogTest {

    @Test
    public void typedTextIsSentOnceWithinTheLengthLimit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new ArrayList<>();
        // 50 is the length limit. The callback records each send as emoji:msg, so one string shows
        // both arguments.
        SoftInputDialog dialog = new SoftInputDialog(activity, 50, (emoji, msg) -> results.add(emoji + ":" + msg));
        dialog.show();
        EditText edit = ((CustomEditText) dialog.findViewById(R.id.et_content)).getEditText();
        edit.setText("");
        assertFalse(dialog.findViewById(R.id.tv_send).isEnabled());

        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 60; i++) {
            longText.append('字');
        }
        edit.setText(longText);
        assertEquals(50, edit.length());
        assertTrue(dialog.findViewById(R.id.tv_send).isEnabled());
        dialog.findViewById(R.id.tv_send).performClick();

        // The emoji flag is false for plain text, and the message is exactly the first 50 of the
        // 60 characters.
        assertEquals("false:" + longText.substring(0, 50), results.get(0));
        assertFalse(dialog.isShowing());
        assertEquals(0, edit.length());
    }
}
