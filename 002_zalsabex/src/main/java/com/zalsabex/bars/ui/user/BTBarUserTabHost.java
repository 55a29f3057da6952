/*
 * Supplies a tab view with four tabs of per-user content and keeps their counts in a list shared
 * with the caller. Headers and content views are created lazily and cached in arrays by position,
 * so each position is built once and then reused. create, delete and updateNumber change the count
 * list in place and pass ids on to the cached content view if it has been built. A tab built later
 * reads the current count when its header is first created.
 */
package com.zalsabex.bars.ui.user;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.ObjectId;
import com.veltenex.manager.UserSession;
import com.veltenex.util.DimenValues;
import com.veltenex.util.NumberFormatUtils;
import com.veltenex.util.ResourceHelper;
import com.veltenex.chat3.DisplayUtil;
import com.ixtefen.android.uikit.tab.TabAdapter;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;

import java.util.ArrayList;

public class BTBarUserTabHost extends TabAdapter {
    private ArrayList<Integer> numbers;
    /**
     * Both arrays are sized by getTabCount() during field initialization; slot i holds the view
     * for position i and stays null until it is requested.
     */
    private BTBarUserTabContent[] tabs = new BTBarUserTabContent[getTabCount()];
    private BTBarUserTabHeader[] headers = new BTBarUserTabHeader[getTabCount()];

    /**
     * Caption order must match the tab positions and the Type ordinals used by create, delete and
     * updateNumber: 0 threads, 1 posts, 2 comments, 3 likes.
     */
    private static final int[] names = {
            R.string.bt_bar_threads_in_profile,
            R.string.bt_bar_posts_in_profile,
            R.string.bt_bar_comments_in_profile,
            R.string.bt_bar_likes_in_profile,
    };

    private int userId;

    public BTBarUserTabHost(ArrayList<Integer> numbers, int userId)
    {
        this.numbers = numbers;
        this.userId = userId;
    }

    public void create(BTBarUserTabContent.Type type, ObjectId id){
        // The count goes up by one even when the content view for that tab has not been built yet.
        numbers.set(type.ordinal(), numbers.get(type.ordinal())+1);
        // Header text is not rewritten here; it is set from numbers only when the header is first
        // built or by updateNumber.
        BTBarUserTabContent content = tabs[type.ordinal()];
        if(content!=null) {
            content.add(id);
        }
    }

    public void delete(BTBarUserTabContent.Type type, ObjectId id){
        // Likes always adjust. Other types adjust only when the removed item's user id equals
        // UserSession.currentUserId, so removing another user's item leaves the count and the list
        // untouched.
        if(type==BTBarUserTabContent.Type.LIKE || id.getUserId()==UserSession.currentUserId) {
            int num = numbers.get(type.ordinal()) - 1;
            // Clamped at zero; for example, deleting from a count of 0 leaves it at 0 instead of
            // -1.
            numbers.set(type.ordinal(), num < 0 ? 0 : num);
            BTBarUserTabContent content = tabs[type.ordinal()];
            if (content != null) {
                content.remove(id);
            }
        }
    }

    public void updateNumber(BTBarUserTabContent.Type type, int number){
        numbers.set(type.ordinal(), number);
        if(headers[type.ordinal()]!=null){
            // Writes plain decimal text, e.g. 1500 becomes "1500", not the NumberFormatUtils form
            // that getHeaderItem writes.
            headers[type.ordinal()].setNumber(number+"");
        }
    }

    public int getTabCount() {
        return 4;
    }

    @Override
    public View getDividerView(Context context) {
        View view = new View(context);
        view.setBackgroundColor(ResourceHelper.getColor(R.color.profile_divider));
        int width = DimenValues.screenWidth;
        DisplayUtil.init();
        // The divider is as wide as the screen and 40dp tall, with DimenValues.margin above and
        // below it.
        int height = DisplayUtil.dpToPx(40);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.setMargins(0, DimenValues.margin, 0, DimenValues.margin);
        view.setLayoutParams(params);
        return view;
    }

    @Override
    public GBaseTabHeaderView getHeaderItem(Context context, int position) {
        // Built once per position; later calls return the cached header without rereading numbers.
        if(headers[position]==null) {
            headers[position] = new BTBarUserTabHeader(context);
            headers[position].setTitle(ResourceHelper.getString(names[position]));
            headers[position].setNumber(NumberFormatUtils.format(numbers.get(position)));
        }
        return headers[position];
    }

    @Override
    public GBaseTabContentView getContentItem(final Context context, int position) {
        if(tabs[position]==null) {
            BTBarUserTabContent.Type type;
            // Maps each position to a Type in the same order as names. The array access above
            // already rejects positions outside 0 to 3, so only position 3 reaches default and
            // becomes LIKE.
            switch (position) {
                case 0:
                    type = BTBarUserTabContent.Type.THREAD;
                    break;
                case 1:
                    type = BTBarUserTabContent.Type.POST;
                    break;
                case 2:
                    type = BTBarUserTabContent.Type.COMMENT;
                    break;
                default:
                    type = BTBarUserTabContent.Type.LIKE;
                    break;
            }
            tabs[position] = new  BTBarUserTabContent(context, type, userId);
        }
        return tabs[position];
    }
}
