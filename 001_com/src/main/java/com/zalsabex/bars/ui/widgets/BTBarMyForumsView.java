/*
 * Shows a two-column grid of up to four bars the user is a member of, read from the local
 * database, and sets the grid's height to fit its rows.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.zalsabex.bars.R;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.veltenex.helper.ResourceUtil;
import com.veltenex.display.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class BTBarMyForumsView extends GridView {

    /**
     * Memberships beyond four are cut to the first four in the order the DAO returns them.
     */
    private static final int FORUM_NUMBER = 4;
    private final MyForumsAdapter adapter;

    public BTBarMyForumsView(Context context) {
        super(context);
        adapter = new MyForumsAdapter(context);
        setAdapter(adapter);
        setNumColumns(2);
        setSelector(R.drawable.zalsabex_list_cell_bg);
        setBackgroundColor(ResourceUtil.getColor(R.color.zalsabex_common_white_bg));
        // Because refresh runs in the constructor, the view must also be built on the UI thread.
        refresh();
    }

    // must call in UIThread
    public void refresh() {
        List<DBBarMemberInfo> memberBars = DatabaseManager.getInstance().getBarMemberDao().getMyBars();
        List<DBBarInfo> bars = new ArrayList<DBBarInfo>();
        for (DBBarMemberInfo member : memberBars) {
            // One bar info lookup runs per membership, including memberships that are cut off
            // afterwards.
            bars.add(DatabaseManager.getInstance().getBarInfoDao().get(Integer.valueOf(member.getBarId())));
        }
        if (bars.size() > FORUM_NUMBER) {
            bars = bars.subList(0, FORUM_NUMBER);
        }
        adapter.setBars(bars);
        DisplayUtils.getInstance();
        // The row count is rounded up for two columns and each row is 51dp. For example, 3 bars
        // give ceil(1.5) = 2 rows, or 102dp, and no bars give a height of 0.
        int viewHeight = (int)(Math.ceil(bars.size()/2.0) * DisplayUtils.dpToPx(51));
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight));
    }
}
