package com.veltenex.app;

import static org.junit.Assert.assertEquals;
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
        // the connection server and the file server are the settings', in place of the server list's
        assertEquals(System.getProperty("zalsabex.server"), AppConfig.userInfo.getAddress());
        assertEquals(System.getProperty("zalsabex.fileserver"), AppConfig.fileServerAddress);
        assertEquals(System.getProperty("zalsabex.fileserver"), AppConfig.fileServerBackup);
    }
}
