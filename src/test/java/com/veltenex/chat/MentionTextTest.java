package com.veltenex.chat;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import com.veltenex.app.AppInitializer;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.bean.BBUserTagInfo;
import com.veltenex.chat.item.TextItem;
import com.veltenex.media.UserInfoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A group message that mentions members shows each mention as "@" and the member's name, with the tags moved to match. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MentionTextTest {

    private static void member(int id, String name) {
        BBUserInfo user = new BBUserInfo();
        user.setUserId(id);
        user.setName(name);
        UserInfoManager.getInstance().putCachedUserInfo(user, id);
    }

    @Test
    public void mentionsAreNamedAndTheirTagsFollowTheLongerOrShorterNames() {
        new AppInitializer(RuntimeEnvironment.getApplication());
        member(21, "Bobby");
        member(22, "Al");
        // as typed: "@B" and "@Carl" are the mentions, the names shown are the members' own
        ChatMessage sent = new DefaultChatItemFactory().newTextItem(77, "@B hi @Carl!",
                new BBUserTagInfo[] { new BBUserTagInfo(21, 0, 2), new BBUserTagInfo(22, 6, 5) });

        Pair<String, List<BBUserTagInfo>> shown = new TextItem(sent).getTextWithTags();

        assertEquals("@Bobby hi @Al!", shown.first);
        Map<Integer, BBUserTagInfo> tags = new HashMap<Integer, BBUserTagInfo>();
        for (BBUserTagInfo tag : shown.second) {
            tags.put(tag.getUserId(), tag);
        }
        assertEquals(2, tags.size());
        assertEquals(0, tags.get(21).getOffset());
        assertEquals("@Bobby", 6, tags.get(21).getLength());
        assertEquals("after the longer first name", 10, tags.get(22).getOffset());
        assertEquals("@Al", 3, tags.get(22).getLength());
    }
}
