package com.veltenex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/** The framework's part of the start: screen, year and the servers to use. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FrameworkStartTest {

    @Test
    public void startMeasuresTheScreenAndPicksTheServers() {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer init = new AppInitializer(app);
        init.initFramework();

        assertEquals(app.getResources().getDisplayMetrics().widthPixels, AppConfig.screenWidth);
        assertTrue(AppConfig.screenDensity > 0);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), AppConfig.currentYear);
        // the connection server and the file download server come from the server list
        assertNotNull(AppConfig.userInfo);
        assertTrue(AppConfig.fileServerAddress, AppConfig.fileServerAddress.startsWith("http"));
    }
}
