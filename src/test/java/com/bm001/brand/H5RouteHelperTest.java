/*
 * Checks createShortUrl from both sides. A real long URL shows a progress dialog, calls back on
 * the main looper with a URL under the server's /s/ path, and then hides the dialog. An empty URL
 * closes its dialog without calling back, so the answer list stays at one entry.
 */
package com.bm001.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;

import com.bm001.arena.na.app.base.page.common.h5.H5RouteHelper;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class H5RouteHelperTest extends AppTest {

    @Test
    public void createShortUrlAnswersOnTheMainThreadAndOnlyOnSuccess() {
        loginAs("13800000001");
        String server = System.getProperty("arena.server.url");
        List<String> answers = new ArrayList<>();
        H5RouteHelper.getInstance().createShortUrl(server + "/files/long?a=1", shortUrl ->
                answers.add((Looper.myLooper() == Looper.getMainLooper() ? "main " : "worker ") + shortUrl));
        Dialog progress = latestDialog();
        assertTrue(progress.isShowing());
        waitUntil("the short URL", () -> !answers.isEmpty());
        assertTrue(answers.get(0), answers.get(0).startsWith("main " + server + "/s/"));
        assertFalse(progress.isShowing());

        H5RouteHelper.getInstance().createShortUrl("", answers::add);
        Dialog refused = latestDialog();
        waitUntil("the refusal", () -> !refused.isShowing());
        // Idling after the dialog closes runs any callback still queued, so a late answer to the
        // empty URL would show up in the size check.
        idle();
        assertEquals(1, answers.size());
    }
}
