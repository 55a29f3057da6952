// Stand-in for the pull-to-refresh library's PullToRefreshBase (com.handmark.pulltorefresh,
// served by no registry): a vertical layout with a header row over a refreshable view; pulling the
// refreshable view down past a threshold while it is at its top starts a refresh and calls the
// listener. Only the members the project's code calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Called when the user pulls the view far enough to refresh. */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float PULL_THRESHOLD_DP = 64f;

    private final TextView header;
    private final T refreshableView;
    private OnRefreshListener<T> listener;
    private boolean refreshing;
    private boolean showViewWhileRefreshing = true;
    private float downY = -1f;
    private CharSequence lastUpdatedLabel;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new TextView(context);
        showHeaderText();
        header.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        header.setPadding(pad, pad, pad, pad);
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** Makes the view that is pulled (a list, for instance). */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the refreshable view shows its first row at its top, so that a pull may start. */
    protected abstract boolean isReadyForPull();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /** The header text: its secondary line is set through the returned layout. */
    public final ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                lastUpdatedLabel = label;
                showHeaderText();
            }
        };
    }

    private void showHeaderText() {
        header.setText(lastUpdatedLabel == null || lastUpdatedLabel.length() == 0
                ? "Loading\u2026" : "Loading\u2026\n" + lastUpdatedLabel);
    }

    public final void setShowViewWhileRefreshing(boolean show) {
        this.showViewWhileRefreshing = show;
    }

    /** Starts a refresh as a pull does (the library's manual refresh), calling the listener. */
    public final void setRefreshing() {
        setRefreshing(true);
    }

    /**
     * Starts a refresh as a pull does, unless one is running: the refreshing state, the header only
     * when doScroll is set, and the listener called (as in the library, not when it scrolls with the
     * view hidden while refreshing: then it only scrolls back).
     */
    public final void setRefreshing(boolean doScroll) {
        if (refreshing) {
            return;
        }
        refreshing = true;
        header.setVisibility(doScroll && showViewWhileRefreshing ? VISIBLE : GONE);
        if (listener != null && (!doScroll || showViewWhileRefreshing)) {
            listener.onRefresh(this);
        }
    }

    /** Ends the refreshing state and hides the header. */
    public final void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = !refreshing && isReadyForPull() ? event.getY() : -1f;
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY >= 0 && event.getY() - downY > threshold()) {
                    downY = -1f;
                    startRefresh();
                }
                break;
            default:
                downY = -1f;
                break;
        }
        return false;
    }

    private float threshold() {
        return PULL_THRESHOLD_DP * getResources().getDisplayMetrics().density;
    }

    private void startRefresh() {
        setRefreshing(true);
    }
}
