/*
 * Lays out a post's images as a table of fixed-size square cells, three to a row, each cell an
 * image view bound to one media info. setPhotoInfo rebuilds the whole table from a collection,
 * clearViews cleans and drops the cells, and setOnImageClickListener attaches one listener to the
 * cells that exist at the time.
 */
package com.zalsabex.buzz.ui.post;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.chat3.ViewCleaner;

import java.util.Collection;

public class BBBuzzItemMultiImageDisplayView extends TableLayout {

    /**
     * Pixel sizes worked out once from dp when the class loads: 2 dp between cells and rows, 75 dp
     * per cell side.
     */
    private static final int ITEM_SPACING;
    private static final int ITEM_SIZE;

    static {
        DisplayUtil.getInstance();
        ITEM_SPACING = DisplayUtil.dpToPx(2);
        DisplayUtil.getInstance();
        ITEM_SIZE = DisplayUtil.dpToPx(75);
    }

    public BBBuzzItemMultiImageDisplayView(Context context) {
        super(context);
        initLayout();
    }

    public BBBuzzItemMultiImageDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    private void initLayout() {
        setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setPhotoInfo(Collection<BBDailyMediaInfo> list) {
        BBBuzzItemImageView displayView;

        // Old cells are cleaned and removed before new ones are built, so a reused view does not
        // mix images from two posts.
        clearViews();
        removeAllViews();
        // A null or empty collection leaves the table empty.
        if (list == null || list.isEmpty()) {
            return ;
        }
        // One params object is shared by every cell: each is ITEM_SIZE square with ITEM_SPACING on
        // its right.
        TableRow.LayoutParams itemParams = new TableRow.LayoutParams(ITEM_SIZE, ITEM_SIZE);
        itemParams.rightMargin = ITEM_SPACING;

        TableRow row = null;
        int i = 0;
        for (BBDailyMediaInfo info : list) {
            // A new row starts at every third image, so seven images give rows of 3, 3 and 1.
            if (i % 3 == 0) {
                TableLayout.LayoutParams rowParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rowParams.bottomMargin = ITEM_SPACING;
                row = new TableRow(getContext());
                addView(row, rowParams);
            }
            if (row != null) {
                displayView = new BBBuzzItemImageView(getContext());
                displayView.setPhotoInfo(info);
                displayView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(displayView, itemParams);
            }
            i++;
        }
    }

    /**
     * Only reaches cells already built, so call it after setPhotoInfo; it replaces each cell's own
     * click listener, which fires the display-image event.
     */
    public void setOnImageClickListener(View.OnClickListener listener) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view instanceof TableRow) {
                int itemCount = ((TableRow) view).getChildCount();
                for (int j = 0; j < itemCount; j++) {
                    ((TableRow) view).getChildAt(j).setOnClickListener(listener);
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public final void clearViews() {
        int rowCount = getChildCount();
        for (int i = 0; i < rowCount; i++) {
            // Every child is cast to TableRow, which holds as long as setPhotoInfo is the only
            // thing adding children.
            TableRow row = (TableRow) getChildAt(i);
            if (row != null) {
                int count = row.getChildCount();
                for (int j = 0; j < count; j++) {
                    ViewCleaner.clean(row.getChildAt(j));
                }
            }
        }
        removeAllViews();
    }
}
