/*
 * Footer view for a bar list, inflated from bt_bar_item_loadmore, with several states: normal,
 * where the loading indicator is invisible but still takes space; loading; poor network, which
 * shows a try-again button whose listener the caller sets; and end, where both parts are gone.
 * showNetworkPoor posts its change to the event loop, while the other state methods change
 * visibility at once.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.zalsabex.bars.R;
import com.veltenex.loop.EventLoop;

public class BTBarLoadMoreView extends FrameLayout {

    View mPoorNetwork;
    View loadingView;
    private Button mTrayAgainButton;
    private View mBackgroundView;

    public BTBarLoadMoreView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.bt_bar_item_loadmore, this);
        loadingView = findViewById(R.id.loading_more);
        mPoorNetwork = findViewById(R.id.network_poor);
        mTrayAgainButton = (Button) findViewById(R.id.bar_try_again);
        mBackgroundView = findViewById(R.id.bar_load_more_layout);
        showNormal();
    }

    public void showNormal() {
        // INVISIBLE, unlike GONE in showEnd, keeps the indicator's space in the layout.
        loadingView.setVisibility(INVISIBLE);
        mPoorNetwork.setVisibility(GONE);
    }

    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
        mPoorNetwork.setVisibility(GONE);
    }

    public void showNetworkPoor() {
        // Posted rather than applied at once, so a showNormal or showLoading called before it runs
        // is overwritten when it does.
        EventLoop.getInstance().post(new Runnable() {
            @Override
            public void run() {
                mPoorNetwork.setVisibility(VISIBLE);
                loadingView.setVisibility(GONE);
            }
        });
    }

    /**
     * no loading, no poor network
     */
    public void showEnd() {
        loadingView.setVisibility(GONE);
        mPoorNetwork.setVisibility(GONE);
    }


    public void setTryAgainOnClickListener(View.OnClickListener listener) {
        mTrayAgainButton.setOnClickListener(listener);
    }

    public void setBackgroundLayoutColor(int color) {
        mBackgroundView.setBackgroundColor(color);
    }
}
