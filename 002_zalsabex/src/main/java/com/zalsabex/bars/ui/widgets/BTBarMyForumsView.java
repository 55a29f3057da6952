/*
 * Two-column grid of up to four bars the user is a member of. Each cell shows the bar's first icon
 * and its name, and a tap opens the bar's threads screen. refresh reads the member bars from the
 * database, looks up each bar's info, trims the list to four and sizes the grid height from the
 * row count. The constructor calls refresh once, and callers can call it again.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.zalsabex.bars.R;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.ui.threads.BTBarThreadsActivity;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.util.ResourceHelper;
import com.ixtefen.android.widget.BTextView;

import java.util.ArrayList;
import java.util.List;

public class BTBarMyForumsView extends GridView {

    private final MyForumsAdapter adapter;

    /**
     * Cap on shown bars, applied both in refresh and in getCount.
     */
    private static final int FORUM_NUMBER = 4;

    public BTBarMyForumsView(Context context) {
        super(context);

        adapter = new MyForumsAdapter(context);
        setAdapter(adapter);
        setNumColumns(2);
        setSelector(R.drawable.zalsabex_list_cell_bg);
        setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_common_white_bg));
        refresh();
    }

    public void refresh(){
        List<DBBarMemberInfo> memberBarList = DatabaseManager.getInstance().getBarMemberDao().getMyBars();
        List<DBBarInfo> mTopBars = new ArrayList<DBBarInfo>();
        for(DBBarMemberInfo memberBar : memberBarList){
            // One lookup per member bar, in the order getMyBars returns them; if get returns null,
            // the null stays in the list and getView leaves that cell unbound.
            mTopBars.add(DatabaseManager.getInstance().getBarInfoDao().get(memberBar.getBarId()));
        }
        if(mTopBars.size() > FORUM_NUMBER){
            // subList is a view on the full list, so only its first four entries are kept.
            mTopBars = mTopBars.subList(0, FORUM_NUMBER);
        }
        adapter.setBars(mTopBars);

        //update grid view layout params
        DisplayUtil.getInstance();
        int height = DisplayUtil.dpToPx(51);
        // The row count is ceil(count / 2) for two columns, each row 51dp: 3 bars give 2 rows, or
        // 102dp in pixels, and no bars give a height of 0.
        height = (int) (Math.ceil(mTopBars.size() / 2.0) * height);
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        setLayoutParams(lps);
    }

    static class MyForumsAdapter extends BaseAdapter {

        private List<DBBarInfo> bars = new ArrayList<DBBarInfo>();
        Context context;

        public MyForumsAdapter(Context ctx){
            this.context = ctx;
        }

        public void setBars(List<DBBarInfo> bars){
            // The list is kept as given, not copied, and notifyDataSetChanged redraws the grid.
            this.bars = bars;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return Math.min(FORUM_NUMBER, bars.size());
        }

        @Override
        public Object getItem(int position) {
            return bars.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids come from the record's hash code, or the position for a null entry.
            Object item = getItem(position);
            return item == null ? position : item.hashCode();
        }

        @Override
        public View getView(int pos, View convert, ViewGroup parent) {
            // Recycled cells are reused; the avatar, name and click listener are set again for
            // each non-null bar.
            if(convert == null){
                convert = LayoutInflater.from(context).inflate(R.layout.bt_bar_my_forum, null);
            }
            final DBBarInfo dbBarInfo = (DBBarInfo) getItem(pos);
            if(dbBarInfo != null){
                if(dbBarInfo.getExtraInfo() != null) {
                    BTBarAvatarView imageAvatar = (BTBarAvatarView) convert.findViewById(R.id.my_bar_avatar);
                    // Uses the first icon id; an empty iconIds list gives the empty avatar id.
                    List<String> iconIds = dbBarInfo.getExtraInfo().iconIds;
                    imageAvatar.setAvatarId(iconIds.isEmpty() ? "" : iconIds.get(0));
                    // The avatar is made non-clickable so taps reach the cell's own listener.
                    imageAvatar.setClickable(false);
                }
                BTextView barName = (BTextView) convert.findViewById(R.id.my_bar_name);
                barName.setText(dbBarInfo.getName());

                // dbBarInfo is final, so each listener opens the threads screen for its own cell's
                // bar id.
                convert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BTBarThreadsActivity.navigateToThreadActivity(context, dbBarInfo.getBarId());
                    }
                });
            }
            return convert;
        }
    }
}
