/*
 * An expandable list that asks a listener for more data once it is scrolled to its end. Each
 * constructor makes the list its own scroll listener and adds a non-selectable footer holding an
 * animated loading icon. When onScroll sees the last item after the list has moved off the top, it
 * shows the footer, starts its animation, and one second later calls onLoadMore on the EventLoop.
 * The caller hides the footer again with hideLoading. setOnLoadMoreListener must be called before
 * the end can be reached.
 */
package com.zalsabex.club.ui.lookaround;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalsabex.club.R;
import com.veltenex.util.DimenValues;
import com.veltenex.loop.EventLoop;

public class BTClubLoadMoreExpandableList extends ExpandableListView implements AbsListView.OnScrollListener
{

    /**
     * End position at the last load trigger. Later scroll events with the same end position do not
     * fire again.
     */
    private int preLast;
    private ImageView mFooterView;
    BTClubLoadMoreExpandableList.OnLoadMoreListener mLoadMoreListener;

    public BTClubLoadMoreExpandableList(Context context)
    {
        super(context);
        initView(context);
    }

    public BTClubLoadMoreExpandableList(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    public BTClubLoadMoreExpandableList(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context)
    {
        this.setOnScrollListener(this);
        // Passing null data and false for isSelectable keeps the footer from being selected as a
        // list item.
        addFooterView(prepareFooterView(), null, false);
    }

    public void expandAll()
    {
        ExpandableListAdapter adapter = getExpandableListAdapter();
        if (adapter != null)
        {
            int count = adapter.getGroupCount();
            // Expands every group, from index 0 to count - 1.
            for (int i = 1; i <= count; i++)
            {
                this.expandGroup(i - 1);
            }
        }
    }

    public void setOnLoadMoreListener(BTClubLoadMoreExpandableList.OnLoadMoreListener loadMoreListener)
    {
        this.mLoadMoreListener = loadMoreListener;
    }

    private View prepareFooterView()
    {
        Context context = getContext();

        Animation footerAnimation = AnimationUtils.loadAnimation(context, R.anim.progress_anim);
        footerAnimation.setDuration(400);
        // Maps input below 0.5 to 0.5 - input, and any other input to input + 0.5. So 0 gives 0.5,
        // 0.4 gives 0.1, 0.5 gives 1.0, and 1.0 gives 1.5.
        footerAnimation.setInterpolator(new LinearInterpolator()
        {
            @Override
            public float getInterpolation(float input)
            {
                if (input < 0.5f)
                {
                    input = -input;
                }
                input += 0.5;
                return input;
            }
        });

        mFooterView = new ImageView(context);
        mFooterView.setImageResource(R.drawable.loading_icon);
        // The footer icon is full width and three footer units tall. It stays hidden until a load
        // starts.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, DimenValues.footerUnit * 3);
        mFooterView.setLayoutParams(params);
        mFooterView.setVisibility(View.GONE);
        mFooterView.setAnimation(footerAnimation);

        FrameLayout footerLayout = new FrameLayout(context);
        footerLayout.addView(mFooterView);

        return footerLayout;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        int lastItem = firstVisibleItem + visibleItemCount;
        // The end is reached when first visible plus visible count equals the total, for example
        // 10 + 5 == 15.
        if (lastItem == totalItemCount)
        {
            // Skips a list whose items all fit on screen from the top, which would otherwise
            // trigger a load right away.
            if (firstVisibleItem != 0)
            {
                if (preLast != lastItem)
                { // to avoid multiple calls for last item
                    preLast = lastItem;

                    mFooterView.setVisibility(View.VISIBLE);
                    mFooterView.getAnimation().start();
                    // The listener receives the total count seen at trigger time, one second after
                    // the footer appears.
                    EventLoop.getInstance().postDelayed(new Runnable()
                    {

                        @Override
                        public void run()
                        {

                            mLoadMoreListener.onLoadMore(totalItemCount);

                        }
                    }, 1000);
                }
            }
        }
    }

    /**
     * Hides the footer only. preLast is unchanged, so the next trigger needs a different end
     * position.
     */
    public void hideLoading()
    {
        mFooterView.setVisibility(View.GONE);
    }
}
