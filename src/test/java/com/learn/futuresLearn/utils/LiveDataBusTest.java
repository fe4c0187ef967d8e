/*
 * Checks that a LiveDataBus channel keeps a value set before anyone observes it. An observer added
 * later on a launched screen receives that value, and after removeChannel a new observer of the
 * same key receives nothing.
 */
package com.learn.futuresLearn.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.learn.futuresLearn.AppTestCase;
import com.learn.futuresLearn.ui.activity.WebActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The channels screens hand values through, e.g. a paper set before its screen opens. */
public class LiveDataBusTest extends AppTestCase {

    @Test
    public void valueSetBeforeObservingIsDeliveredUntilChannelIsRemoved() {
        LiveDataBus.getInstance().with("paper", String.class).setValue("paper 5");
        WebActivity screen = launch(WebActivity.class, null);

        List<String> first = new ArrayList<>();
        LiveDataBus.getInstance().with("paper", String.class).observe(screen, first::add);
        // Delivery is asserted only after idle(), so the value need not arrive inside observe
        // itself.
        idle();
        assertEquals(Collections.singletonList("paper 5"), first);

        LiveDataBus.getInstance().removeChannel("paper");
        List<String> second = new ArrayList<>();
        LiveDataBus.getInstance().with("paper", String.class).observe(screen, second::add);
        idle();
        assertTrue(second.isEmpty());
    }
}
