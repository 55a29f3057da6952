package com.zalsabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.veltenex.data.chat.Router;
import com.zalsabex.ui.view.boarding.BTBoardingActivity;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The program's start, as a phone runs it: the application named by the manifest (BTApplication) is
 * created, then the activity that the launcher resolves for MAIN/LAUNCHER is started and the main looper
 * runs. `mvn -B test -Dtest=StartTest` is the start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsTheSplashThenBoardingWhenNoOneIsLoggedIn() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BTApplication);
        // what BTApplication registers on start
        assertEquals(BTChatActivity.class, Router.getInstance().getActivityClass("CHAT"));
        assertEquals(BTHomeMenuActivity.class, Router.getInstance().getActivityClass("BT_HOME_ACTIVITY"));

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, launchers.size());
        Class<? extends Activity> launch = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);

        Activity splash = Robolectric.buildActivity(launch, main).setup().get();
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash hands on to the next screen", next);
        assertEquals(BTBoardingActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(BTBoardingActivity.class, next).setup();
    }
}
