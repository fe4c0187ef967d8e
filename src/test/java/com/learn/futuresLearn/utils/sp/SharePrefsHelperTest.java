/*
 * Writes values of five types through UserToos and one through SystemTools, then reads them back
 * with typed defaults. It then clears UserToos and checks that its keys return their defaults
 * while the SystemTools value survives.
 */
package com.learn.futuresLearn.utils.sp;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.learn.futuresLearn.AppTestCase;
import com.learn.futuresLearn.utils.ContextUtil;

import org.junit.Test;

/** The stored settings: user values (UserToos) and app values (SystemTools). */
public class SharePrefsHelperTest extends AppTestCase {

    @Test
    public void valuesKeepTheirTypeAndClearEmptiesOnlyItsOwnFile() {
        Context context = ContextUtil.getContext();
        UserToos.put(context, "token", "abc");
        UserToos.put(context, "count", 7);
        UserToos.put(context, "islogin", true);
        UserToos.put(context, "rate", 1.5f);
        // 1L << 40 is outside the int range, so the read-back matches only if the value is kept as
        // a long.
        UserToos.put(context, "time", 1L << 40);
        SystemTools.put(context, "is_main", 1);

        assertEquals("abc", UserToos.get(context, "token", ""));
        assertEquals(7, UserToos.get(context, "count", 0));
        assertEquals(true, UserToos.get(context, "islogin", false));
        // The type of the default picks the type read: 0f for the float and 0L for the long. A
        // missing key returns the default as given.
        assertEquals(1.5f, UserToos.get(context, "rate", 0f));
        assertEquals(1L << 40, UserToos.get(context, "time", 0L));
        assertEquals("none", UserToos.get(context, "missing", "none"));

        UserToos.clear(context);
        assertEquals(false, UserToos.get(context, "islogin", false));
        assertEquals("", UserToos.get(context, "token", ""));
        // SystemTools keeps its own file, so is_main is still 1 after UserToos.clear.
        assertEquals(1, SystemTools.get(context, "is_main", 0));
    }
}
