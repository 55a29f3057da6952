/*
 * Lays out a list of stickers as weighted rows inside a vertical container. It creates one
 * StickerRowLayout for each row of itemsPerRow stickers.
 */
package com.veltenex.ui.control.sticker;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.veltenex.bean.BBStickerInfo;
import com.veltenex.chat3.ViewCleaner;

import java.util.List;

public class BTStickerContentTable extends LinearLayout
{
    private final int wrapHeight = LayoutParams.WRAP_CONTENT;
    private final int matchHeight = LayoutParams.MATCH_PARENT;
    private LinearLayout rowContainer;

    int columns;
    int itemsPerRow;

    List<BBStickerInfo> stickers;
    OnClickListener clickListener = new StickerTagClickListener(this);

    public BTStickerContentTable(Context context, int columns, int itemsPerRow)
    {
        super(context);
        rowContainer = new LinearLayout(context);
        rowContainer.setOrientation(VERTICAL);
        LayoutParams params = new LayoutParams(matchHeight, matchHeight);
        this.addView(rowContainer, params);
        this.columns = columns;
        this.itemsPerRow = itemsPerRow; 
        this.setWeightSum(4);
    }

    public void setStickerValues(List<BBStickerInfo> stickers)
    {
        this.stickers = stickers;
        // Rounds up: 5 stickers at 4 per row give (4 / 4) + 1 = 2 rows. An empty list gives (-1 /
        // 4) + 1 = 1 row, because integer division truncates toward zero.
        int rows = ((stickers.size() - 1) / itemsPerRow) + 1;
        LayoutParams rp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        for (int i = 0; i < rows; i++)
        {
            StickerRowLayout row = new StickerRowLayout(this, this.getContext(), i);
            // Every row shares this same params object, with weight 0.5.
            rp.weight = (0.5f);
            rowContainer.addView(row, rp);
        }
        // A single row is paired with a blank view of the same weight, so it takes half the height
        // instead of filling it.
        if (rows < 2)
            rowContainer.addView(new ImageView(getContext()), rp);
    }

    public final void release()
    {
        if(this.rowContainer != null)
        {
            ViewCleaner.recycle(rowContainer);
            rowContainer.removeAllViews();
        }
        // After release the container is null, so setStickerValues cannot be called on this table
        // again.
        this.rowContainer = null;
        this.stickers = null;        
    }
}
