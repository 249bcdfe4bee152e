/*
 * Checks the phone and password rules of ValidateUtils. isPhone only answers true or false;
 * checkPassword also shows a toast when it refuses, and the test reads that toast through
 * ShadowToast.
 */
package com.lib.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules of the one validator behind login, register and the forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class ValidateUtilsTest {

    @Test
    public void aPhoneIsElevenDigitsStartingWith13To19() {
        assertTrue(ValidateUtils.isPhone("13803000001"));
        assertTrue(ValidateUtils.isPhone("19912345678"));
        // A 12 prefix is refused, so the second digit must be 3 to 9.
        assertFalse(ValidateUtils.isPhone("12803000001"));
        // Ten and twelve digits are refused, as is a letter in place of a digit.
        assertFalse(ValidateUtils.isPhone("1380300000"));
        assertFalse(ValidateUtils.isPhone("138030000011"));
        assertFalse(ValidateUtils.isPhone("1380300000a"));
        // Null gives false instead of an exception.
        assertFalse(ValidateUtils.isPhone(null));
    }

    @Test
    public void aPasswordIsSixToSixteenCharactersAndARefusalSaysWhy() {
        Context context = RuntimeEnvironment.getApplication();
        // Six and sixteen characters are the two edges that are accepted.
        assertTrue(ValidateUtils.checkPassword(context, "abc123"));
        assertTrue(ValidateUtils.checkPassword(context, "Abcdefgh12345678"));
        // Accepted passwords show no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(ValidateUtils.checkPassword(context, "abc12"));
        assertEquals("密码长度为6-16位", ShadowToast.getTextOfLatestToast());
        // Seventeen characters, one over the upper edge, are refused.
        assertFalse(ValidateUtils.checkPassword(context, "Abcdefgh123456789"));
    }
}
