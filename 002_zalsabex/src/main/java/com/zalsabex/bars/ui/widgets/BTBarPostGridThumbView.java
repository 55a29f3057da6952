/*
 * Lays out a post's image thumbnails as rows of three square cells. add turns each ImageDetail
 * into a host whose getView builds a thumbnail, then initUI rebuilds every row from the host list.
 * A set of four images gets a blank cell inserted so it shows as two rows of two. Tapping a
 * thumbnail posts this view's extra ids and the image's index on the event bus.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.ImageDetail;
import com.zalsabex.bars.data.ObjectId;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.DrawableUtil;

import java.util.ArrayList;
import java.util.List;

public class BTBarPostGridThumbView extends LinearLayout
{
    /**
     * Used only as an initial list capacity, not as a limit: add accepts any number of images and
     * more rows are added as needed.
     */
    private static final int DEFAULT_MAX_GRID_NUM = 6;
    private static final int NUMBER_IN_ROW = 3;
    /**
     * mHostsList holds every added host, while mHostsListDisplayed is a copy rebuilt on each
     * layout that may also contain the blank filler.
     */
    private List<IBTBarPostGridViewBaseItemHost> mHostsList = new ArrayList<IBTBarPostGridViewBaseItemHost>(DEFAULT_MAX_GRID_NUM);
    private List<IBTBarPostGridViewBaseItemHost> mHostsListDisplayed = new ArrayList<IBTBarPostGridViewBaseItemHost>(DEFAULT_MAX_GRID_NUM);

    /**
     * Each host reads this field at click time, so setting it after the grid is built still
     * affects later clicks.
     */
    ObjectId mIdsExtraInfo;

    public BTBarPostGridThumbView(Context context)
    {
        super(context);
        setBackgroundColor(DrawableUtil.getColor(R.color.bar_transparent_color));
    }

    public BTBarPostGridThumbView(Context context, ObjectId idsExtraInfo)
    {
        super(context);
        setBackgroundColor(DrawableUtil.getColor(R.color.bar_transparent_color));
        mIdsExtraInfo = idsExtraInfo;
    }

    public BTBarPostGridThumbView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setBackgroundColor(DrawableUtil.getColor(R.color.bar_transparent_color));
    }

    /**
     * Sets full width and vertical stacking of rows, and replaces the host list with an empty one;
     * the views already shown stay until the next add rebuilds the grid.
     */
    public void initView()
    {
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.setOrientation(VERTICAL);
        mHostsList = new ArrayList<IBTBarPostGridViewBaseItemHost>(DEFAULT_MAX_GRID_NUM);
    }

    public void setExtraIdInfo(ObjectId idsExtraInfo)
    {
        mIdsExtraInfo = idsExtraInfo;
    }

    /**
     * Appends to the hosts already held and rebuilds the whole grid. Each image's index is its
     * position within this call's imageDetails, counting from 0.
     */
    public void add(List<ImageDetail> imageDetails)
    {
        int count = 0;
        for (ImageDetail imageDetail : imageDetails)
        {
            BarGridItemHost host = new BarGridItemHost(this, imageDetail.getImageId(), count, imageDetail.getMetaInfo());
            mHostsList.add(host);
            count++;
        }
        initUI();
    }

    private int getNumberPerRow()
    {
        return NUMBER_IN_ROW;
    }

    private void initUI()
    {
        // Every row is removed first, so each call rebuilds the grid from scratch with new views
        // from each host's getView.
        this.removeAllViews();

        if (mHostsList == null)
        {
            mHostsList = new ArrayList<IBTBarPostGridViewBaseItemHost>(DEFAULT_MAX_GRID_NUM);
        }
        else
        {
            if (mHostsListDisplayed == null)
            {
                mHostsListDisplayed = new ArrayList<IBTBarPostGridViewBaseItemHost>(DEFAULT_MAX_GRID_NUM);
            }

            mHostsListDisplayed.clear();
            mHostsListDisplayed.addAll(mHostsList);
            // With exactly four images, the blank at index 2 yields rows a,b,blank and c,d, so the
            // images sit two per row instead of three then one.
            if (mHostsListDisplayed.size() == 4)
            {
                mHostsListDisplayed.add(2, new BarGridItemEmptyHost(this));
            }

            // Rows are the entry count divided by three, rounded up: 5 entries give ceil(1.67) = 2
            // rows, and four images become 5 entries, so also 2 rows.
            int rows = (int)Math.ceil((float)mHostsListDisplayed.size() / (float)getNumberPerRow());
            int cellMargin = DimensionConstants.sizeOne;

            for(int i = 0, j = 0; i < rows; i++)
            {
                // laying out each row
                RowLinearLayout rowLayout = new RowLinearLayout(getContext());
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                // The fixed weight sum of 3 keeps each cell at a third of the width even in a
                // short last row, instead of stretching the cells.
                rowLayout.setWeightSum(getNumberPerRow());

                // add_order: not exceeding number of grids left; do not exceed number per row
                for (int add_order = 0; j < mHostsListDisplayed.size() && add_order < getNumberPerRow(); add_order++, j++)
                {
                    View view = mHostsListDisplayed.get(j).getView(this.getContext());
                    // The blank host returns null, so a plain View fills its slot and keeps the
                    // later cells in position.
                    if(view == null) {
                        view = new View(this.getContext());
                    }

                    // if layout not set yet,
                    if(view.getLayoutParams() == null)
                    {
                        // A width of 0 with weight 1 lets the row split its width evenly between
                        // cells by weight.
                        LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);

                        cellParams.weight = 1;
                        cellParams.gravity = Gravity.TOP;
                        cellParams.topMargin = cellMargin;
                        cellParams.bottomMargin = cellMargin;
                        cellParams.rightMargin = cellMargin;
                        cellParams.leftMargin = cellMargin;

                        rowLayout.addView(view, cellParams);
                    }
                    else
                    {
                        rowLayout.addView(view);
                    }
                }

                // add row to grid
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                rowParams.gravity = Gravity.CENTER_HORIZONTAL;

                this.addView(rowLayout, rowParams);
            }
        }
    }

    public interface IBTBarPostGridViewBaseItemHost {
        public View getView(Context context);
    }

    /**
     * Filler host used for the four-image case. Its getView returns null, which initUI replaces
     * with an empty View.
     */
    static class BarGridItemEmptyHost implements IBTBarPostGridViewBaseItemHost
    {
        final BTBarPostGridThumbView gridView;

        BarGridItemEmptyHost(BTBarPostGridThumbView gridView)
        {
            this.gridView = gridView;
        }

        @Override
        public View getView(Context context)
        {
            return null;
        }

    }

    static class BarGridItemHost implements IBTBarPostGridViewBaseItemHost
    {
        final BTBarPostGridThumbView gridView;

        private String mImageId;
        private String mMetaInfo;
        /**
         * Position of the image within its add call, sent with click events.
         */
        int mIndex;

        public BarGridItemHost(BTBarPostGridThumbView gridView, String imageId, int index, String metaInfo)
        {
            this.gridView = gridView;
            mImageId = imageId;
            mIndex = index;
            mMetaInfo = metaInfo;
        }

        /**
         * Builds a new cropped thumbnail on every call, loaded by image id. The meta info is
         * passed on so the thumbnail can draw its gif badge.
         */
        @Override
        public View getView(Context context)
        {
            BTBarPostImageThumbView nImageView = new BTBarPostImageThumbView(context);
            nImageView.setThumbImageWithImageId(mImageId);
            nImageView.setMetaInfo(mMetaInfo);
            nImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            nImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view instanceof BTBarPostImageThumbView) {
                        // post the extra ids and the image index to subscribers
                        EventBus.getInstance().post("thread_post_list_image_view_clicked", new BusEvent(new Pair<ObjectId, Integer>(gridView.mIdsExtraInfo, mIndex)));
                    }
                }
            });

            return nImageView;
        }
    }

    /**
     * Forces each cell's height to equal its computed width before normal measuring, which makes
     * the cells square.
     */
    static class RowLinearLayout extends LinearLayout
    {
        final static int CELL_MARGIN = DimensionConstants.sizeOne;
        final static int ROW__CHILD_COUNT = 3;
        final static int MARGIN_COUNT = ROW__CHILD_COUNT * 2;

        public RowLinearLayout(Context context)
        {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
        {
            int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
            // Only resizes when the width exceeds the six cell margins; otherwise the heights are
            // left unchanged.
            if (parentWidth > CELL_MARGIN * MARGIN_COUNT)
            {
                // Uses the fixed three-per-row count even for short rows, so their cells get the
                // same height. Example: width 306 with a margin of 2 gives (306 - 12) / 3 = 98.
                int cellWidth = (parentWidth - CELL_MARGIN * MARGIN_COUNT) / ROW__CHILD_COUNT;
                int c = getChildCount();
                for (int i = 0; i < c; i++)
                {
                    View view = getChildAt(i);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)view.getLayoutParams();
                    params.height = cellWidth;
                    view.setLayoutParams(params);
                }
            }

            // Normal LinearLayout measuring then uses the heights set above.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
