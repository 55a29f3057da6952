/*
 * Lays out users' likes as a grid of small image cells in a table, at most ITEMS_PER_ROW per row,
 * and can fold a long list into two rows. setLikes stores the list and resets to the folded state,
 * then updateUI decides how many rows and cells are needed. prepareLikeViews reuses or creates the
 * cell views, and showAll attaches any unattached ones to their rows. A "more" cell in row two and
 * a collapse row under the grid flip mIsExpanded and call updateUI again. Cell views and rows are
 * kept in lists and reused across calls; rows are added but never removed.
 */
package com.zalsabex.buzz.ui.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.zalsabex.buzz.R;
import com.veltenex.core.image.BitmapLoader;
import com.veltenex.display.DensityUtil;
import com.veltenex.util.DimenValues;
import com.veltenex.util.ResourceHelper;
import com.ixtefen.android.widget.BTextView;

import java.util.ArrayList;
import java.util.List;

public class BTBuzzLikeList extends TableLayout implements View.OnClickListener
{
    /**
     * Width left for one row after subtracting eight SPACING_HUGE gaps from the screen width;
     * fixed once when the class loads.
     */
    private static final int ROW_WIDTH = ResourceHelper.getScreenWidth() - DimenValues.SPACING_HUGE * 5 - DimenValues.SPACING_HUGE * 3;
    private static final int CELL_MIN_WIDTH;

    static
    {
        DensityUtil.getInstance();
        CELL_MIN_WIDTH = DensityUtil.dpToPx(36);
    }

    private static final int CELL_MIN_PADDING = DimenValues.SPACING_TINY;
    private static final int CELL_WIDTH_WITH_PADDING = CELL_MIN_WIDTH + CELL_MIN_PADDING * 2;
    /**
     * Cell count per row is the floor of row width over padded cell width. For example, a 500 px
     * row with 44 px cells gives 11 cells (484 px), so CELL_AVAILABLE_WIDTH is 45 and
     * CELL_EXTRA_PADDING is 1. That leftover is added to each cell's left margin to spread the
     * row.
     */
    private static final int ITEMS_PER_ROW = ROW_WIDTH / CELL_WIDTH_WITH_PADDING;
    private static final int CELL_AVAILABLE_WIDTH = ROW_WIDTH / ITEMS_PER_ROW;
    private static final int CELL_EXTRA_PADDING = CELL_AVAILABLE_WIDTH - CELL_WIDTH_WITH_PADDING;
    public static final String MORE = ResourceHelper.getString(R.string.label_more);

    private final int WC = ViewGroup.LayoutParams.WRAP_CONTENT;
    private final int MP = ViewGroup.LayoutParams.MATCH_PARENT;

    private BTextView mMoreButton;
    private TableRow mCollapseButton;
    private List<LikeInfo> mLikeList;
    private boolean mHasTooMany;
    boolean mIsExpanded;

    private int mRowCount;
    private List<TableRow> mRowList;
    private List<BBLikeImageView> mLikeViewList;

    public BTBuzzLikeList(Context context)
    {
        super(context);
        initView(context);
    }

    public BTBuzzLikeList(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context)
    {
        mRowCount = 0;

        mLikeViewList = new ArrayList<BBLikeImageView>();
        mRowList = new ArrayList<TableRow>();
    }

    public void setLikes(List<LikeInfo> likeList)
    {
        // A null or empty list hides the whole view and leaves earlier state untouched.
        if (likeList == null || likeList.size() == 0)
        {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        mLikeList = likeList;

        // More than two full rows means folding. Every new list starts folded.
        mHasTooMany = mLikeList.size() > ITEMS_PER_ROW * 2;
        mIsExpanded = false;

        updateUI();
    }

    final void updateUI()
    {
        if (mHasTooMany)
        {
            if (mIsExpanded)
            {
                hideExpandButton();

                List<LikeInfo> list = mLikeList;
                // Ceiling division: 23 likes with 11 per row gives (23 + 10) / 11 = 3 rows.
                mRowCount = (list.size() + ITEMS_PER_ROW - 1) / ITEMS_PER_ROW;

                prepareLikeViews(list);
                showCollapseButton();
            }
            else
            {
                // Folded view shows 2 * ITEMS_PER_ROW - 2 likes, leaving the last two cells of row
                // two for the "more" button. With 11 per row that is 20 likes.
                mRowCount = 2;
                prepareLikeViews(mLikeList.subList(0, ITEMS_PER_ROW * 2 - 2));
                showExpandButton();
                hideCollapseButton();
            }
        }
        else
        {
            hideExpandButton();

            List<LikeInfo> list = mLikeList;
            mRowCount = (list.size() + ITEMS_PER_ROW - 1) / ITEMS_PER_ROW;

            prepareLikeViews(list);
            hideCollapseButton();
        }
    }

    private void showExpandButton()
    {
        View expandBtn = getExpandButton(mLikeList);
        // Already attached means it is already in place, so the trim and add run only on the first
        // show after folding.
        if (expandBtn.getParent() == null)
        {
            TableRow.LayoutParams params = new TableRow.LayoutParams(MP, MP);
            params.setMargins(CELL_MIN_PADDING + CELL_EXTRA_PADDING, CELL_MIN_PADDING, CELL_MIN_PADDING
                    + DimenValues.SPACING_LARGE, CELL_MIN_PADDING);
            params.span = 2;

            // the button spans the last two cells of the second row
            TableRow row2 = mRowList.get(1);
            int len = ITEMS_PER_ROW - 2;
            // Expanding earlier may have filled row two to ITEMS_PER_ROW cells. The trailing extra
            // cells are detached so the two-cell button fits. showAll reattaches them at the row
            // end on the next expand, which keeps their order.
            if (row2.getChildCount() > len)
            {
                int rowChildCount = row2.getChildCount() - len;
                for (int k = 0; k < rowChildCount; k++)
                {
                    row2.removeViewAt(row2.getChildCount() - 1);
                }
            }
            row2.addView(expandBtn, params);
        }
    }

    private void hideExpandButton()
    {
        // Removing the button when expanding frees row two's last cells for the like views that
        // showAll attaches next.
        if (mMoreButton != null && mMoreButton.getParent() != null)
        {
            TableRow row = (TableRow) mMoreButton.getParent();
            row.removeView(mMoreButton);
        }
    }

    private void showCollapseButton()
    {
        // Appended after all rows, so the collapse row sits under the grid.
        addView(getCollapseButton());
    }

    private void hideCollapseButton()
    {
        if (mCollapseButton != null && mCollapseButton.getParent() != null)
        {
            TableLayout layout = (TableLayout) mCollapseButton.getParent();
            layout.removeView(mCollapseButton);
        }
    }

    /**
     * Cell views at index k always show like k. Existing views are rebound first, surplus ones are
     * set GONE but stay in their rows, and missing ones are created new. Rows are then added until
     * there are mRowCount, before showAll places the views.
     */
    private void prepareLikeViews(List<LikeInfo> likeList)
    {
        int cntRequired = likeList.size();
        int cntUIAvailable = mLikeViewList.size();
        if (cntRequired <= cntUIAvailable)
        {
            int k = 0;
            for (; k < cntRequired; k++)
            {
                LikeInfo likeInfo = likeList.get(k);
                BBLikeImageView likeView = mLikeViewList.get(k);
                likeView.setUserLikeLevel(likeInfo.getUserId(), likeInfo.getType());
                likeView.setVisibility(View.VISIBLE);
            }

            for (; k < cntUIAvailable; k++)
            {
                mLikeViewList.get(k).setVisibility(View.GONE);
            }
        }
        else
        {
            int k = 0;
            for (; k < cntUIAvailable; k++)
            {
                LikeInfo likeInfo = likeList.get(k);
                BBLikeImageView likeView = mLikeViewList.get(k);
                likeView.setUserLikeLevel(likeInfo.getUserId(), likeInfo.getType());
                likeView.setVisibility(View.VISIBLE);
            }

            for (; k < cntRequired; k++)
            {
                BBLikeImageView likeView = (BBLikeImageView) getView(likeList.get(k));
                mLikeViewList.add(likeView);
            }
        }

        if (mRowList.size() < mRowCount)
        {
            int num = mRowCount - mRowList.size();
            for (int k = 0; k < num; k++)
            {
                TableRow row = new TableRow(getContext());
                mRowList.add(row);
                addView(row, new TableLayout.LayoutParams(MP, WC));
            }
        }

        // Rows beyond mRowCount from an earlier, longer layout are kept; their cells were hidden
        // above.
        showAll(likeList);
    }

    /**
     * Like i goes to row i / ITEMS_PER_ROW. Only views with no parent are added, so views already
     * placed stay where they are and rebinding them is enough.
     */
    private void showAll(List<LikeInfo> likeList)
    {
        for (int k = 0; k < mRowCount; k++)
        {
            TableRow row = mRowList.get(k);
            for (int i = k * ITEMS_PER_ROW; i < (k + 1) * ITEMS_PER_ROW; i++)
            {
                if (i >= likeList.size())
                    break;

                View view = mLikeViewList.get(i);
                if (view.getParent() == null)
                {
                    TableRow.LayoutParams params = new TableRow.LayoutParams(CELL_MIN_WIDTH, CELL_MIN_WIDTH);
                    params.setMargins(CELL_MIN_PADDING + CELL_EXTRA_PADDING, CELL_MIN_PADDING, CELL_MIN_PADDING,
                            CELL_MIN_PADDING);

                    row.addView(view, params);
                }
            }
        }
    }

    private View getView(LikeInfo likeInfo)
    {
        BBLikeImageView likeImageView = new BBLikeImageView(getContext());
        likeImageView.setUserLikeLevel(likeInfo.getUserId(), likeInfo.getType());
        return likeImageView;
    }

    private View getExpandButton(List<LikeInfo> likeList)
    {
        if (mMoreButton == null)
        {
            mMoreButton = new BTextView(getContext());
            mMoreButton.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_common_buzz_transparent_bg));
            mMoreButton.setTextColor(ResourceHelper.getColor(R.color.text_highlight));
            mMoreButton.setGravity(Gravity.CENTER);
            mMoreButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    BitmapLoader.getRotatedDrawable(R.drawable.collapse_btn, 180), null);
            mMoreButton.setCompoundDrawablePadding(DimenValues.SPACING_MEDIUM);
            mMoreButton.setOnClickListener(this);
        }
        // Label counts the likes hidden while folded. For example, 30 likes with 11 per row gives
        // 30 - 20 = 10.
        mMoreButton.setText((likeList.size() - (ITEMS_PER_ROW * 2 - 2)) + " " + MORE);
        return mMoreButton;
    }

    private View getCollapseButton()
    {
        if (mCollapseButton == null)
        {
            mCollapseButton = new TableRow(getContext());
            ImageView img = new ImageView(getContext());
            img.setPadding(0, DimenValues.SPACING_LARGE, 0, DimenValues.SPACING_MEDIUM);
            img.setImageDrawable(ResourceHelper.getDrawable(R.drawable.collapse_btn));
            TableRow.LayoutParams params = new TableRow.LayoutParams(WC, CELL_MIN_WIDTH);
            // Spanning every column centres the collapse arrow across the full grid width.
            params.span = ITEMS_PER_ROW;
            params.gravity = Gravity.CENTER;
            mCollapseButton.addView(img, params);

            mCollapseButton.setClickable(true);
            mCollapseButton.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_common_buzz_transparent_bg));
            mCollapseButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    mIsExpanded = false;
                    updateUI();
                }
            });
        }
        return mCollapseButton;
    }

    @Override
    public void onClick(View v)
    {
        // Only the "more" button uses this listener.
        mIsExpanded = true;
        updateUI();
    }

    public static class LikeInfo
    {
        private final int mType;
        private final int mUserId;

        public LikeInfo(int type, int userId)
        {
            mType = type;
            mUserId = userId;
        }

        public int getType()
        {
            return mType;
        }

        public int getUserId()
        {
            return mUserId;
        }
    }
}
