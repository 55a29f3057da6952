/*
 * Rebuilds the rows of the circle picker. reload parses the stored selection and keeps the ids the
 * circle cache still knows. It then reloads the cache and adds one CircleListItem for each cached
 * circle, ticked when its id was in the kept selection.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.text.TextUtils;

import com.zalsabex.ui.view.buzz.circle.adapter.CircleListItem;
import com.veltenex.bean.BBDailyCircleInfo;
import com.veltenex.dailylife.CircleCache;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.ui.base.ViewTypeAdapter;

import java.util.ArrayList;

final class CircleSelectionLoader extends ViewTypeAdapter
{
    private CircleSelectionLoader() {
        super();
    }
    
    CircleSelectionLoader(final byte unused) {
        this();
    }
    
    static void reload(final CircleSelectionLoader loader) {
        // The list is cleared first so repeated reloads do not duplicate rows.
        loader.items.clear();
        // The stored selection is a '|'-separated list of circle ids; keep only circles that still exist
        final String circle = DailyLifeConfig.getInstance().getCircle();
        final ArrayList<Integer> list = new ArrayList<Integer>();
        String[] split;
        if (!TextUtils.isEmpty(circle)) {
            // The pipe is escaped because split takes a regex, where a bare | means alternation.
            // For example, "3|7|x" yields 3 and 7, while "x" throws NumberFormatException and is
            // skipped.
            split = circle.split("\\|");
            if (split.length > 0) {
                for (int length = split.length, i = 0; i < length; ++i) {
                    try {
                        final int intValue = Integer.valueOf(split[i]);
                        CircleCache.getInstance();
                        // Ids with no cached circle are dropped from the selection.
                        if (CircleCache.getCircle(intValue) != null) {
                            list.add(Integer.valueOf(intValue));
                        }
                    }
                    catch (NumberFormatException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        CircleCache.getInstance().reload();
        for (final BBDailyCircleInfo info : CircleCache.getInstance().getCircles()) {
            final CircleListItem circleListItem = new CircleListItem();
            circleListItem.setData(info);
            // Circles missing from the stored selection start unticked, and stored ids with no
            // matching circle produce no row.
            circleListItem.checked = list.contains(info.getCircleId());
            loader.items.add(circleListItem);
        }
    }
}
