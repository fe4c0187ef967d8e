/*
 * Opens the text detail screen through an intent holding a title and an optional integer type. It
 * checks the title view and the content string chosen for each TextDetailType value. It also
 * checks the content shown when no type extra is given.
 */
package com.learn.futuresLearn.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.learn.futuresLearn.AppTestCase;
import com.learn.futuresLearn.R;
import com.learn.futuresLearn.ui.activity.TextDetailActivity;
import com.learn.futuresLearn.utils.ContextUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The text detail screen shows the title given and the text of its type. */
public class TextDetailActivityTest extends AppTestCase {

    /**
     * type is boxed so that null can mean no extra at all, which is not the same as passing 0.
     * setup() runs the activity's lifecycle so its views are filled before the assertions read
     * them.
     */
    private static TextDetailActivity open(String title, Integer type) {
        Intent intent = new Intent(ContextUtil.getContext(), TextDetailActivity.class).putExtra("title", title);
        if (type != null) {
            intent.putExtra("type", type.intValue());
        }
        return Robolectric.buildActivity(TextDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheTextOfEachType() {
        // in TextDetailType order
        int[] texts = {R.string.chapter_focus_basic, R.string.chapter_focus_low, R.string.chapter_focus_invest,
                R.string.exam_brief_detail, R.string.exam_program_detail, R.string.exam_condition_detail,
                R.string.exam_content_detail, R.string.exam_name_public_detail, R.string.privacy_detail};
        // Each type goes in as its ordinal, and texts is indexed by that same ordinal, so adding
        // or reordering TextDetailType values needs the array changed to match. For example, the
        // value with ordinal 3 expects exam_brief_detail.
        for (TextDetailType type : TextDetailType.values()) {
            TextDetailActivity activity = open(type.name(), type.ordinal());
            assertEquals(type.name(), text(activity, R.id.title));
            assertEquals(ContextUtil.getContext().getString(texts[type.ordinal()]),
                    text(activity, R.id.content));
        }
        // without a type the first text shows
        assertEquals(ContextUtil.getContext().getString(R.string.chapter_focus_basic),
                text(open("", null), R.id.content));
    }
}
