/*
 * Tests Util.compareVersion, which gives -1, 0 or 1 for dotted version strings. It also tests
 * buildColoredText, whose result is checked by listing each ForegroundColorSpan it holds.
 */
package com.learn.futuresLearn.utils;

import static org.junit.Assert.assertEquals;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.learn.futuresLearn.AppTestCase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The version compare behind the update offer, and the coloured texts of the account screens. */
public class UtilTest extends AppTestCase {

    @Test
    public void compareVersionComparesDottedNumbers() {
        // The parts compare as numbers, not as text: 1.10 is above 1.9 because 10 > 9. Missing
        // parts count as zero, so 1.0 equals 1.0.0, while 1.2 is below 1.2.1 and 2 is above 1.9.9.
        assertEquals(-1, Util.compareVersion("1.0.0", "1.0.1"));
        assertEquals(1, Util.compareVersion("1.10", "1.9"));
        assertEquals(0, Util.compareVersion("1.0", "1.0.0"));
        assertEquals(-1, Util.compareVersion("1.2", "1.2.1"));
        assertEquals(1, Util.compareVersion("2", "1.9.9"));
    }

    /**
     * Each span becomes "start-end:colour" with an exclusive end, e.g. 0-5:1 for the first five
     * characters in colour 1.
     */
    private static List<String> colours(SpannableString text) {
        List<String> out = new ArrayList<>();
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            out.add(text.getSpanStart(span) + "-" + text.getSpanEnd(span) + ":" + span.getForegroundColor());
        }
        return out;
    }

    @Test
    public void colouredTextColoursExactlyEachPart() {
        SpannableString two = Util.buildColoredText("已有账号？", "立即登录", 1, 2);
        assertEquals("已有账号？立即登录", two.toString());
        assertEquals(Arrays.asList("0-5:1", "5-9:2"), colours(two));

        // With three parts the colours go 1, 2, 1: 请阅读 covers 0-3, 《隐私政策》 covers 3-9 and 后同意
        // covers 9-12.
        SpannableString three = Util.buildColoredText("请阅读", "《隐私政策》", "后同意", 1, 2);
        assertEquals("请阅读《隐私政策》后同意", three.toString());
        assertEquals(Arrays.asList("0-3:1", "3-9:2", "9-12:1"), colours(three));
    }
}
