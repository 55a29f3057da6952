/*
 * Builds a grid of MentionUserItemView children from a list of user ids, with at most nine items
 * per horizontal row, and discards and rebuilds all children on every setUserList call. When more
 * than 26 ids are given, only the first 25 are shown and the final row ends with a weighted "more"
 * label carrying a rotated collapse icon. Item and label margins all come from DimenUtil.spacing.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.ColorResources;
import com.zalsabex.DrawableIds;
import com.zalsabex.StringResources;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.helper.DimenUtil;
import com.veltenex.util.ResourceUtil;
import com.ixtefen.android.widget.BTextView;

import java.util.ArrayList;
import java.util.List;

public class BBMentionUserGridView extends LinearLayout {
    
    /**
     * Resolved once, in static initialization, when the class is first loaded.
     */
    public static final String moreLabel = ResourceUtil.getString(StringResources.label_more);
    
    /**
     * setUserList replaces this with the caller's list object itself.
     */
    private List<Integer> userList = new ArrayList<Integer>();

    public BBMentionUserGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
     
    }

    public BBMentionUserGridView(Context context) {
        super(context);
    }

    public void setUserList(List<Integer> uids) {
        userList = uids;
        
        removeAllViews();
        List<Integer> subUserList;
        
        // Example: 30 ids gives size 30 > 26, so 25 are kept and hasMore is set; rows = (25 - 1) /
        // 9 + 1 = 3, with 9, 9 and 7 items plus the label. Exactly 26 ids are all shown, with no
        // label.
        int max = 26;
        int size = userList.size();
        boolean hasMore = false;
        if (size > max) {
            subUserList = userList.subList(0, max - 1);
            hasMore = true;
            size = max - 1;
        } else {
            // With an empty list size is 0, and (0 - 1) / 9 truncates to 0, so row is 1 and one
            // empty row layout is still added.
            subUserList = userList.subList(0, size);
            size = subUserList.size();
        }
        
        int wishCol = 9;
        int row = (size - 1) / wishCol + 1;
        int spacing = DimenUtil.spacing;
        
        // One params object is shared by every item view in every row.
        LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp2.gravity = Gravity.TOP;
        lp2.topMargin = spacing;
        lp2.bottomMargin = spacing;
        lp2.rightMargin = spacing;
        
        int pos = 0;
        for (int i = 0;i< row;i++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setGravity(Gravity.LEFT);
            rowLayout.setOrientation(HORIZONTAL);
            
            int cnt = 0;
            // pos carries across rows, so each row continues where the previous one stopped and
            // the last row takes the remainder.
            while (pos < subUserList.size() && cnt < wishCol) {
                MentionUserItemView itemView = new MentionUserItemView(getContext());
                // pos stays below subUserList.size(), and the sublist starts at index 0, so
                // indexing the full list gives the same ids.
                itemView.setUserId(userList.get(pos));
                
                rowLayout.addView(itemView,lp2);
                pos++;
                cnt++;
            }
            
            
            LayoutParams lp3 = new LayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT);
            lp3.gravity = Gravity.CENTER_HORIZONTAL;
            
            // The label is appended only to the final row, after its items.
            if (hasMore && i == row - 1) {
                TextView m = new BTextView(getContext());
                
                LayoutParams lp4 = new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                lp4.gravity = Gravity.CENTER;
                lp4.topMargin = spacing;
                lp4.bottomMargin = spacing;
                lp4.rightMargin = spacing;
                // Weight 1 lets the label take up the row width the items leave free.
                lp4.weight = 1;
                
                m.setGravity(Gravity.CENTER);
                m.setBackgroundDrawable(ResourceUtil.getDrawable(DrawableIds.zalsabex_common_buzz_transparent_bg));
                m.setText(moreLabel);
                m.setTextColor(ResourceUtil.getColor(ColorResources.text_highlight));
                
                // The collapse icon is rotated 180 degrees and placed to the right of the text.
                Drawable d = DiskCache.getRotatedDrawable(DrawableIds.collapse_btn, 180);
                m.setCompoundDrawablesWithIntrinsicBounds(null,null,d,null);
                m.setCompoundDrawablePadding(DimenUtil.spacing);
                rowLayout.addView(m,lp4);
                
            
            }
            
            // add the row layout
            addView(rowLayout,lp3);
            
        }
    }
}
