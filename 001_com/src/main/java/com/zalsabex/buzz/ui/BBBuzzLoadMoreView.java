/*
 * Load-more footer that inflates its layout with a loading indicator and an end line, and switches
 * between them. It also consumes every touch on itself.
 */
package com.zalsabex.buzz.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.zalsabex.buzz.BuzzLayoutIds;
import com.zalsabex.buzz.BuzzViewIds;

public class BBBuzzLoadMoreView extends FrameLayout implements View.OnTouchListener {

    public BBBuzzLoadMoreView(Context context) {
        this(context, null);
    }

    private View loadingView;
    private View endLineView;

    public BBBuzzLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, BuzzLayoutIds.bt_buzz_item_loadmore, this);

        loadingView = findViewById(BuzzViewIds.loading_more);
        endLineView = findViewById(BuzzViewIds.end_line);

        setFocusableInTouchMode(true);
        setOnTouchListener(this);
    }

    /**
     * Returns true for every event, so touches on the footer end here.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * showLoading and showEndLine each hide the other view, so these two never leave both shown;
     * hideLoading and hideEndLine change only their own view.
     */
    public final void showLoading() {
        loadingView.setVisibility(VISIBLE);
        endLineView.setVisibility(GONE);
    }

    public final void hideLoading() {
        loadingView.setVisibility(GONE);
    }

    public final void hideEndLine() {
        endLineView.setVisibility(GONE);
    }

    public final void showEndLine() {
        endLineView.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
    }
}
