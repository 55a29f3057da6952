/*
 * Rebuilds the host list of circle rows. Each circle the manager reports after loading from the
 * database becomes one row, checked when its id appears in the account's saved, pipe-separated
 * selection.
 */
package com.zalsabex.buzz.ui.circle;

import android.text.TextUtils;

import com.zalsabex.buzz.bean.BBBuzzCircleInfo;
import com.zalsabex.buzz.manager.BBBuzzCircleManager;
import com.veltenex.util.Logger;
import com.veltenex.manager.AccountManager;
import com.veltenex.ui.base.HostListSection;

import java.util.ArrayList;

class BTBuzzPostCircleViewHost$BTBuzzMyCircleHostSection extends HostListSection
{
    final void reset()
    {
        m_hostList.clear();
        String cids = AccountManager.getInstance().getSelectedCircleIds();
        ArrayList<Integer> existsCids = new ArrayList<Integer>();
        
        if (!TextUtils.isEmpty(cids))
        {
            // The pipe is escaped because split takes a regex; an input of only pipes yields an
            // empty array, which the length check skips.
            String[] cs = cids.split("\\|");
            if (cs.length > 0)
            {
                for (String cid : cs)
                {
                    try
                    {
                        // An empty or non-numeric piece, as in "3||x", throws here and is logged
                        // and skipped, so only 3 can survive.
                        int circleId = Integer.valueOf(cid);
                        if (BBBuzzCircleManager.getInstance().getCircleInfo(circleId) != null)
                        {
                            existsCids.add(circleId);
                        }
                    }
                    catch (NumberFormatException e)
                    {
                        Logger.logException(e);
                    }
                }
            }
        }
        
        BBBuzzCircleManager.getInstance().initFromDb();
        for (BBBuzzCircleInfo info : BBBuzzCircleManager.getInstance().getExists())
        {
            BTBuzzCircleInfoItemHost host = new BTBuzzCircleInfoItemHost();
            host.setData(info);
            // Saved ids the manager did not know were dropped above, so they never mark a row.
            host.isChecked = existsCids.contains(info.getCircleId());
            m_hostList.add(host);
        }
    }
}
