/*
 * ListView form of the load-more list. It listens to its own scrolling and keeps a hidden
 * stepped-spinner footer. When the end is reached it shows the footer and, after one second,
 * passes the total item count to its BTClubLoadMoreList$OnLoadMoreListener. hideLoading hides the
 * footer once the caller has loaded data, and preLast stops one end position from triggering
 * twice.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.zalsabex.club.R;
import com.veltenex.helper.DimenUtil;
import com.veltenex.loop.LoopHandler;

public class BTClubLoadMoreList extends ListView implements AbsListView.OnScrollListener {

    private int preLast;
    private ImageView mFooterView;
    BTClubLoadMoreList$OnLoadMoreListener mLoadMoreListener;
    
    public BTClubLoadMoreList(Context context) {
        super(context);
        initView(context);
    }
    
    public BTClubLoadMoreList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
    
    public BTClubLoadMoreList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    private void initView(Context context) {
        setOnScrollListener(this);
        // The footer is added with no data and as not selectable, so taps on the spinner are not
        // list item clicks.
        this.addFooterView(prepareFooterView(), null, false);
    }
    
    public void setOnLoadMoreListener(BTClubLoadMoreList$OnLoadMoreListener listener) {
        this.mLoadMoreListener = listener;
    }
    
    private View prepareFooterView() {

        Context context = getContext();
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.progress_anim);
        animation.setDuration(400);
        animation.setInterpolator(new Interpolator() {

            @Override
            public float getInterpolation(float input) {
                // Quantizes animation progress into six steps, e.g. input 0.9 gives floor(5.4) / 6
                // = 5/6, so the icon jumps rather than turning smoothly.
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
        // A list that fits on one screen starts at position 0 and never triggers; for first 20 +
        // visible 6 = total 26, a load fires once and preLast becomes 26.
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
            // The listener is checked when the delayed task runs, a second after the end was
            // reached, and it gets the count captured at trigger time.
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
        // preLast is left as is, so if no items were added the same end position will not trigger
        // another load.
        mFooterView.setVisibility(View.GONE);
    }    
    
}
