package com.zalsabex.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalsabex.game.data.DataRefreshListener;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.data.helper.AbstractRequestWrapper;
import com.zalsabex.game.orm.UpgradeScript;
import com.zalsabex.game.orm.bean.DBGameInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The rules the game centre's stored data and its refresh rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GameDataRulesTest {

    /** A script of version 4 for databases from version 2 on. */
    private static final UpgradeScript SCRIPT = new UpgradeScript(2, 4) {
        @Override
        public String getScriptSQL() {
            return "ALTER TABLE game_info ADD COLUMN guide TEXT";
        }
    };

    @Test
    public void upgradeScriptRunsOnlyWhenTheUpgradeCrossesItsVersion() {
        assertTrue(SCRIPT.shouldRunScript(2, 4));
        assertTrue(SCRIPT.shouldRunScript(3, 5));
        assertFalse("already at the script's version", SCRIPT.shouldRunScript(4, 5));
        assertFalse("not yet at the script's version", SCRIPT.shouldRunScript(2, 3));
        assertFalse("older than the script handles", SCRIPT.shouldRunScript(1, 4));
    }

    /** A wrapper whose need and in-flight state the test sets. */
    private static final class Wrapper extends AbstractRequestWrapper<String> {
        boolean needed;
        boolean refreshing;
        int performed;

        @Override
        protected boolean isRefreshNeeded() {
            return needed;
        }

        @Override
        protected void performRefresh() {
            performed++;
            refreshing = true;
        }

        @Override
        protected boolean isRefreshing() {
            return refreshing;
        }
    }

    @Test
    public void refreshRequestsOnlyWhenNeededAndReportsARequestInFlight() {
        Wrapper wrapper = new Wrapper();
        assertFalse(wrapper.refresh());
        assertEquals(0, wrapper.performed);

        wrapper.needed = true;
        assertTrue(wrapper.refresh());
        assertEquals(1, wrapper.performed);

        wrapper.needed = false;
        assertTrue("a request still in flight is reported", wrapper.refresh());
        assertEquals(1, wrapper.performed);
    }

    @Test
    public void refreshResultReachesEveryListenerUntilCleared() {
        Wrapper wrapper = new Wrapper();
        final List<String> got = new ArrayList<String>();
        DataRefreshListener<String> first = new DataRefreshListener<String>() {
            @Override
            public void onDataRefresh(String data, ResponseCode code) {
                got.add("first " + data + " " + code);
            }
        };
        DataRefreshListener<String> second = new DataRefreshListener<String>() {
            @Override
            public void onDataRefresh(String data, ResponseCode code) {
                got.add("second " + data + " " + code);
            }
        };
        wrapper.addRefreshListener(first);
        wrapper.addRefreshListener(second);
        wrapper.notifyRefreshListeners("list", ResponseCode.SUCCESS);
        assertEquals(2, got.size());
        assertEquals("first list SUCCESS", got.get(0));

        wrapper.clearRefreshListeners();
        wrapper.notifyRefreshListeners("list", ResponseCode.SUCCESS);
        assertEquals(2, got.size());
    }

    @Test
    public void storedGameKeepsItsUrlListsAndItsCategory() {
        DBGameInfo game = new DBGameInfo();
        assertEquals("an unset list is empty, never null", 0, game.getImageUrls().length);
        assertEquals(0, game.getDownloadUrls().length);

        game.setImageUrls(new String[] {"http://img/1.png", "http://img/2.png"});
        game.setDownloadUrls("market://details?id=a.b");
        game.setCategory(7, "Puzzle");
        assertArrayEquals(new String[] {"http://img/1.png", "http://img/2.png"}, game.getImageUrls());
        assertArrayEquals(new String[] {"market://details?id=a.b"}, game.getDownloadUrls());
        assertEquals(7, game.getCategory().getId());
        assertEquals("Puzzle", game.getCategory().getName());
    }
}
