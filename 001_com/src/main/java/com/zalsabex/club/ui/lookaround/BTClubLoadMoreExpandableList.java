/*
 * Expandable list that asks for more data when scrolled to its end. It installs itself as its own
 * scroll listener and adds a non-selectable footer holding a stepped loading spinner. When
 * onScroll sees the last item come into view, it shows the footer and starts its animation. One
 * second later it calls the registered OnLoadMoreListener with the item count. The caller calls
 * hideLoading once new data is in, and preLast keeps the same end position from firing twice.
 */
package com.zalsabex.club.ui.lookaround;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalsabex.club.R;
import com.veltenex.helper.DimenUtil;
import com.veltenex.loop.LoopHandler;

public class BTClubLoadMoreExpandableList extends ExpandableListView implements AbsListView.OnScrollListener {

    /** Told when the list is scrolled to its end, with the number of items it holds. */
    public interface OnLoadMoreListener {
        void onLoadMore(int pagetoload);
    }

    /**
     * Last end position that triggered a load; starts at 0 and changes only when a new end
     * position is reached.
     */
    private int preLast;
    private ImageView mFooterView;
    /**
     * May be null or replaced at any time; it is read when the delayed load runs, not when the
     * scroll happens.
     */
    OnLoadMoreListener mLoadMoreListener;
    
    public BTClubLoadMoreExpandableList(Context context) {
        super(context);
        initView(context);
    }
    
    public BTClubLoadMoreExpandableList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
    
    public BTClubLoadMoreExpandableList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    private void initView(Context context) {
        setOnScrollListener(this);
        this.addFooterView(prepareFooterView(), null, false);
    }
    
    public void expandAll()
    {
        ExpandableListAdapter adapter = this.getExpandableListAdapter();
        if(adapter == null)
        {
            return;
        }
        int groupCount = adapter.getGroupCount();
        // Expands every group, indices 0 to groupCount - 1; does nothing when no adapter is set.
        for(int i = 1; i <= groupCount; i++)
        {
            this.expandGroup(i - 1);
        }
    }
    
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mLoadMoreListener = listener;
    }
    
    private View prepareFooterView() {

        Context context = getContext();
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.progress_anim);
        animation.setDuration(400);
        animation.setInterpolator(new Interpolator() {

            @Override
            public float getInterpolation(float input) {
                // Snaps progress to sixths so the spinner moves in six discrete steps: input 0.55
                // gives floor(3.3) / 6 = 0.5, and with the 400 ms duration each step lasts about
                // 67 ms.
                return (float)Math.floor(input * 6.0f) / 6.0f;
            }
          });

        mFooterView = new ImageView(context);
        mFooterView.setImageResource(R.drawable.loading_icon);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 3 * DimenUtil.SPACING_UNIT);
        mFooterView.setLayoutParams(lp);
        mFooterView.setVisibility(View.GONE);
        mFooterView.setAnimation(animation);
        FrameLayout layout = new FrameLayout(context);
        layout.addView(mFooterView);
        return layout;
    }
    
    
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // do nothing
    }

    
    @Override
    public void onScroll(final AbsListView view, 
            final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {

        final int lastItem = firstVisibleItem + visibleItemCount;
        // Fires only when the last visible position equals the total, the list is scrolled off its
        // top, and this end differs from the previous trigger. For example, first 10 + visible 5 =
        // total 15 fires once, and later events with 15 are ignored until the total grows.
        if(lastItem == totalItemCount             // last item
                && firstVisibleItem != 0          // no data
                && preLast != lastItem)           // in case 2 event got fired
        {
            preLast = lastItem;
            //load more content
            mFooterView.setVisibility(View.VISIBLE);
            
            if (mFooterView.getAnimation() != null)
            {
                mFooterView.getAnimation().start();
            }
            LoopHandler.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(mLoadMoreListener != null) {
                        mLoadMoreListener.onLoadMore(totalItemCount);
                    }
                }
            }, 1000);            
        }
    }

    public void hideLoading()
    {
        mFooterView.setVisibility(View.GONE);
    }    
    
}
