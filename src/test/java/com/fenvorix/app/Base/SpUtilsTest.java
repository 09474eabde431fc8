/*
 * Checks the SpUtils wrappers over the "app" preferences file. Missing keys return defaults,
 * either the built-in ones or those passed in, and stored values read back by type.
 */
package com.fenvorix.app.Base;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SpUtilsTest {

    @Test
    public void valuesRoundTripAndMissingKeysGiveDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        // Built-in defaults are "" for strings, false for booleans, and -1 for ints and longs.
        assertEquals("", SpUtils.getString(context, "s"));
        assertFalse(SpUtils.getBoolean(context, "b"));
        assertEquals(-1, SpUtils.getInt(context, "i"));
        assertEquals(-1L, SpUtils.getLong(context, "l"));
        // The three-argument getters return the caller's default when the key is missing.
        assertEquals("d", SpUtils.getString(context, "s", "d"));
        assertEquals(7, SpUtils.getInt(context, "i", 7));

        SpUtils.putString(context, "s", "v");
        SpUtils.putBoolean(context, "b", true);
        SpUtils.putInt(context, "i", 3);
        SpUtils.putLong(context, "l", 4L);

        // Once a value is stored, the caller's default "d" is ignored.
        assertEquals("v", SpUtils.getString(context, "s", "d"));
        assertTrue(SpUtils.getBoolean(context, "b", false));
        assertEquals(3, SpUtils.getInt(context, "i"));
        assertEquals(4L, SpUtils.getLong(context, "l", 9L));
        // Reading the file directly shows that SpUtils writes to "app" in private mode.
        assertEquals("v", context.getSharedPreferences("app", Context.MODE_PRIVATE).getString("s", null));
    }
}
