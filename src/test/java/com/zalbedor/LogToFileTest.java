package com.zalbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The app's log lines are written to a file a day, in time order, once an error asks for it; five days are kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LogToFileTest {

    private static long day(int dayOfMonth, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2026, Calendar.MARCH, dayOfMonth, hour, 0, 0);
        return c.getTimeInMillis();
    }

    private static Intent line(long time, String text, boolean error) {
        Intent intent = new Intent();
        intent.putExtra("time", time);
        intent.putExtra("log", text);
        intent.putExtra("forceFlush", error);
        return intent;
    }

    @Test
    public void linesWaitUntilAnErrorThenLandInTimeOrder() throws Exception {
        Log2FileService service = Robolectric.buildService(Log2FileService.class).create().get();
        File file = new File(new File(service.getFilesDir(), "logs"), "20260302.log");

        service.onHandleIntent(line(day(2, 10), "second", false));
        service.onHandleIntent(line(day(2, 9), "first", false));
        assertFalse("nothing written before the batch or an error", file.exists());
        service.onHandleIntent(line(day(2, 11), "failed", true));

        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        assertEquals(3, lines.size());
        assertTrue(lines.get(0), lines.get(0).startsWith("2026-03-02 09:00:00.000 first"));
        assertTrue(lines.get(1).endsWith(" second"));
        assertTrue(lines.get(2).endsWith(" failed"));
    }

    @Test
    public void onlyTheFiveNewestDaysAreKept() throws Exception {
        Log2FileService service = Robolectric.buildService(Log2FileService.class).create().get();
        File dir = new File(service.getFilesDir(), "logs");
        for (int d = 1; d <= 7; d++) {
            service.onHandleIntent(line(day(d, 12), "day " + d, true));
            new File(dir, String.format("202603%02d.log", d)).setLastModified(day(d, 12));
        }
        String[] kept = dir.list();
        Arrays.sort(kept);
        assertEquals(Arrays.asList("20260303.log", "20260304.log", "20260305.log", "20260306.log", "20260307.log"),
                Arrays.asList(kept));
    }
}
