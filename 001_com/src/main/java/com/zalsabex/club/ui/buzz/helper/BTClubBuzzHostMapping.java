/*
 * Turns an integer view tag into a newly built buzz cell host that holds the given item. A static
 * table maps each tag to a host class. createByTag looks the tag up, builds that class by
 * reflection through its no-argument constructor and hands it the data. It falls back to
 * BTBuzzUnsupportedItemHost when the tag is unmapped or construction fails. GetHostTypeCount
 * reports the table size, so it counts distinct mapped tags.
 */
package com.zalsabex.club.ui.buzz.helper;

import android.annotation.SuppressLint;

import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.zalsabex.club.ui.buzz.cell.BTBuzzImageItemHost;
import com.zalsabex.club.ui.buzz.cell.BTBuzzImageTextItemHost;
import com.zalsabex.club.ui.buzz.cell.BTBuzzImageTopicItemHost;
import com.zalsabex.club.ui.buzz.cell.BTBuzzQuoteItemHost;
import com.zalsabex.club.ui.buzz.cell.BTBuzzSystemNotificationHost;
import com.zalsabex.club.ui.buzz.cell.BTBuzzTextItemHost;
import com.zalsabex.club.ui.buzz.cell.BTBuzzTextTopicItemHost;
import com.zalsabex.club.ui.buzz.cell.BTBuzzTextUrlItemHost;
import com.zalsabex.club.ui.buzz.cell.BTBuzzTextUrlTextTopicItemHost;
import com.zalsabex.club.ui.buzz.cell.BTBuzzUnsupportedItemHost;
import com.zalsabex.club.ui.buzz.cell.BTBuzzVoteItemHost;
import com.zalsabex.club.ui.buzz.cell.BTClubBuzzBaseItemHost;
import com.veltenex.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class BTClubBuzzHostMapping {

    /**
     * Integer keys stay in a HashMap instead of a SparseArray, and the lint check that suggests
     * the swap is suppressed.
     */
    @SuppressLint("UseSparseArrays")
    static final Map<Integer, Class> HOST_MAPPING = new HashMap<Integer, Class>() {{
        put(BTClubBuzzViewMapping.HOST_IMAGE_ONLY, BTBuzzImageItemHost.class);
        put(BTClubBuzzViewMapping.HOST_TEXT_IMAGE_TOPIC, BTBuzzImageTopicItemHost.class);
        put(BTClubBuzzViewMapping.HOST_TEXT_IMAGE_TEXT, BTBuzzImageTextItemHost.class);
        put(BTClubBuzzViewMapping.HOST_TEXT_ONLY, BTBuzzTextItemHost.class);
        put(BTClubBuzzViewMapping.HOST_TEXT_TOPIC, BTBuzzTextTopicItemHost.class);
        put(BTClubBuzzViewMapping.HOST_TEXT_URL, BTBuzzTextUrlItemHost.class);
        put(BTClubBuzzViewMapping.HOST_TEXT_URL_TEXT_TOPIC, BTBuzzTextUrlTextTopicItemHost.class);
        put(BTClubBuzzViewMapping.HOST_UNSUPPORTED, BTBuzzUnsupportedItemHost.class);
        put(BTClubBuzzViewMapping.HOST_QUOTE, BTBuzzQuoteItemHost.class);
        put(BTClubBuzzViewMapping.HOST_VOTE, BTBuzzVoteItemHost.class);
        put(BTClubBuzzViewMapping.HOST_SYSTEM_NOTIFICATION, BTBuzzSystemNotificationHost.class);
    }};

    private static BTClubBuzzHostMapping ourInstance = new BTClubBuzzHostMapping();

    public static BTClubBuzzHostMapping getInstance() {
        return ourInstance;
    }

    private BTClubBuzzHostMapping() {
    }


    public BTClubBuzzBaseItemHost createByTag(Integer tag, BTClubBuzzItem itemData) {
        Class hostClass = HOST_MAPPING.get(tag);
        if(hostClass != null) {
            try {
                // newInstance needs an accessible no-argument constructor. Its absence, or a
                // mapped class that is not a BTClubBuzzBaseItemHost, throws into the catch below.
                BTClubBuzzBaseItemHost host = (BTClubBuzzBaseItemHost)hostClass.newInstance();
                host.setData(itemData);
                return host;
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        // Reached for a null or unknown tag and after any construction failure, so the caller
        // receives a non-null host in every case.
        BTBuzzUnsupportedItemHost host = new BTBuzzUnsupportedItemHost();
        host.setData(itemData);
        return host;
    }

    public static int GetHostTypeCount() {
        // Counts map entries, so two tags sharing one value would count once.
        return HOST_MAPPING.size();
    }
}
