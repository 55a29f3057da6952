/*
 * Rebuilds the chooser's rows. It reads the user's saved circle ids from config and keeps only
 * those the circle manager knows. It then loads circles from the database and adds one row host
 * for each existing circle, checked when its id was among the saved ones.
 */
package com.zalsabex.buzz.ui.circle;

import android.text.TextUtils;

import com.zalsabex.buzz.bean.BBBuzzCircleInfo;
import com.zalsabex.buzz.manager.BBBuzzCircleManager;
import com.veltenex.util.Logger;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.ui.base.HostSection;

import java.util.ArrayList;

class BTBuzzMyCircleHostSection extends HostSection<BTBuzzCircleInfoItemHost> {
    public final void reset() {
        // Each call replaces every row rather than appending to the old ones.
        m_hostList.clear();

        // Circle ids are stored as a '|'-separated list
        String userCircles = DailyLifeConfig.getInstance().getCircle();
        final ArrayList<Integer> userCirleList = new ArrayList<Integer>();
        // A missing or empty config value gives no saved ids, so every row starts unchecked.
        if (!TextUtils.isEmpty(userCircles)) {
            String[] temp = userCircles.split("\\|");
            if (temp.length > 0) {
                for (String str : temp) {
                    // For example, "3|x|7" keeps 3 and 7 when the manager knows them; the bad "x"
                    // is logged and skipped without stopping the loop.
                    try {
                        int cid = Integer.valueOf(str);
                        BBBuzzCircleInfo info = BBBuzzCircleManager.getInstance().getCircleInfo(cid);
                        // Known-circle lookups here run before initFromDb below, so they use
                        // whatever the manager already holds.
                        if (info != null) {
                            userCirleList.add(cid);
                        }
                    } catch (NumberFormatException e) {
                        Logger.logException(e);
                    }
                }
            }
        }

        BBBuzzCircleManager.getInstance().initFromDb();
        for (BBBuzzCircleInfo circle : BBBuzzCircleManager.getInstance().getExists()) {
            BTBuzzCircleInfoItemHost item = new BTBuzzCircleInfoItemHost();
            item.setData(circle);
            // Any check the user made earlier is replaced by the saved state, because new row
            // hosts are built.
            item.isChecked = userCirleList.contains(circle.getCircleId());
            m_hostList.add(item);
        }

    }
}
