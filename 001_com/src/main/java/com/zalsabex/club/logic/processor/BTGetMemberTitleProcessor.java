/*
 * Handles the reply holding member title templates. Each template name is mapped to a JSON array
 * of its title strings, and the resulting object is saved under a region key built from the
 * account's region and the fixed code SG.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.protocol.MemberTitleTemplate;
import com.zalsabex.club.protocol.ResponseMemberTitle;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.util.Logger;
import com.veltenex.manager.AccountManager;
import com.veltenex.manager.RegionUtils;
import com.veltenex.media.MessageParser;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BTGetMemberTitleProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] data, int dataLen, int totalLen)
            throws IOException, JSONException {

        ResponseMemberTitle response = MessageParser.DEFAULT.parseFrom(data,
                dataLen, totalLen, ResponseMemberTitle.class);

        if (response == null) {
            return;
        }

        if (response.ErrorCode != 0) {
            Logger.log("Error code=" + response.ErrorCode);
            return;
        }

        // get titles
        List<MemberTitleTemplate> memberTitles = response.MemberTitle;
        JSONObject titles = new JSONObject();
        // Templates that share a name overwrite earlier ones, because JSONObject.put replaces the
        // value for an existing key. For example, two templates named default keep only the second
        // list.
        for (MemberTitleTemplate memberTitle : memberTitles) {
            JSONArray titleList = new JSONArray();
            List<String> template_titles = memberTitle.Title;
            for (String title : template_titles) {
                titleList.put(title);
            }
            titles.put(memberTitle.TemplateName, titleList);
        }


        // The second part of the region key is fixed to SG here, so every save lands under SG
        // combined with the account's region.
        String cc = "SG";
        String regionKey = RegionUtils.buildRegionKey(AccountManager.getInstance().getRegion(), cc);
        // Nothing is posted on the event bus, so readers must fetch the templates from
        // LocalClubStorage.
        LocalClubStorage.getInstance().saveTitleTemplates(regionKey, titles);
    }

    @Override
    public int getCommand() {
        return 41;
    }
}
