/*
 * Hosts a profile screen split into header, content and footer linear layouts that are filled from
 * a ProfileSection through a SectionAdapter. bindData uninstalls and destroys the existing item
 * views, clears the three layouts, has the section rebuild its lists, then adds the new views and
 * installs notifications on them. Show, hide and destroy calls go to every BBProfileBaseItemView
 * child through ItemVisitor actions. A scroll listener reports whether the scroller has reached
 * the bottom, and a GeneralEvents event fires only when that state flips.
 */
package com.veltenex.ui.control.profile;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBProfileScroller;
import com.veltenex.ui.control.ProfileScrollListener;
import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView;

public class BBProfileBaseView extends BBBaseCloseActionView {

    // header view linear layout
    private LinearLayout mHeaderView;

    // content view linear layout
    private LinearLayout mContentView;

    // footer view linear layout
    private LinearLayout mFooterView;

    // profile view adapter
    private ProfileAdapter mAdapter = new SectionAdapter(this);

    // the section that supplies the profile item data
    protected ProfileSection mSection;

    // whether the scroller is at the bottom
    private boolean isAtBottom = false;

    public BBProfileBaseView(Context context) {
        super(context);
        initView(context);
    }

    @Override
    protected int _getContentViewId() {
        // initView and setScrollListener look up the ids headerView, contentView, footer,
        // scrollView and root_layout with findViewById and cast the results, so views with those
        // ids and types must be present.
        return LayoutIds.bb_profile_view_base;
    }

    private void initView(Context context) {
        mHeaderView = (LinearLayout) findViewById(ResourceIds.headerView);
        mContentView = (LinearLayout) findViewById(ResourceIds.contentView);
        mFooterView = (LinearLayout) findViewById(ResourceIds.footer);

        setScrollListener();
    }

    public void setHostSection(ProfileSection section) {
        this.mSection = section;
    }

    /*----------------build the view and set the data to the views in the view----------------*/
    public void bindData() {
        // Without a section nothing happens, and the current views stay in place.
        if (mSection != null) {
            // Old item views are uninstalled and destroyed before the layouts are emptied, while
            // they are still children that executeForAllChildren can reach.
            executeForAllChildren(new UninstallItemAction(this));
            mHeaderView.removeAllViews();
            mContentView.removeAllViews();
            mFooterView.removeAllViews();
            mSection.reset(); // reset everything
            notifyDataSetChanged(); // build the view and set the data to view cells
        }
    }

    /**
     * rebuilds the header, content and footer views from the adapter
     */
    private void notifyDataSetChanged() {
        if (mAdapter != null) {
            // Null views from the adapter are skipped, so a layout can end up with fewer children
            // than the adapter's count.
            int viewCount = mAdapter.headerCount();
            for (int i = 0; i < viewCount; i++) {
                View headerView = mAdapter.headerView(i, mHeaderView);
                if (headerView != null)
                    mHeaderView.addView(headerView);
            }
            viewCount = mAdapter.contentCount();
            for (int i = 0; i < viewCount; i++) {
                View contentView = mAdapter.contentView(i, mContentView);
                if (contentView != null)
                    mContentView.addView(contentView);
            }
            viewCount = mAdapter.footerCount();
            for (int i = 0; i < viewCount; i++) {
                View footerView = mAdapter.footerView(i, mFooterView);
                if (footerView != null)
                    mFooterView.addView(footerView);
            }
            // Notifications are installed only after all three layouts are filled, so every newly
            // added item view gets them exactly once per bindData.
            executeForAllChildren(new InstallItemAction(this));
        }
    }

    private void setScrollListener() {
        BBProfileScroller scroller = (BBProfileScroller) findViewById(ResourceIds.scrollView);
        final LinearLayout layout = (LinearLayout) findViewById(ResourceIds.root_layout);

        // The listener compares the height of root_layout with the scroller's height plus its
        // scroll offset.
        ProfileScrollListener scrollListener = new ScrollChangeListener(this, layout);

        scroller.setScrollListener(scrollListener);
    }

    /**
     * to handling the scroller changes. notify anyone interested in such event
     * @param atBottom
     *            true: at bottom; false: not at bottom
     */
    final void notifyScrollChange(boolean atBottom) {
        // The event fires only on a change: isAtBottom starts false, so the first report of true
        // fires and a first report of false does not, and repeated true reports fire once.
        boolean droped = isAtBottom != atBottom;
        if (droped) {
            isAtBottom = atBottom;
            GeneralEvents.getInstance().getProfileScrollChanged().fire(Boolean.valueOf(isAtBottom));
        }
    }

    @Override
    public void onShowView() {
        executeForAllChildren(new ShowItemAction(this));
    }

    @Override
    public void onHideView() {
        executeForAllChildren(new HideItemAction(this));
    }

    @Override
    public void onDestroy() {
        executeForAllChildren(new DestroyItemAction(this));
    }

    private void executeForAllChildren(ItemVisitor action) {
        // Children are visited in header, content, footer order, and only those that are
        // BBProfileBaseItemView receive the action.
        int count = mHeaderView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = mHeaderView.getChildAt(i);
            if (child instanceof BBProfileBaseItemView) {
                action.apply((BBProfileBaseItemView) child);
            }
        }

        count = mContentView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = mContentView.getChildAt(i);
            if (child instanceof BBProfileBaseItemView) {
                action.apply((BBProfileBaseItemView) child);
            }
        }

        count = mFooterView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = mFooterView.getChildAt(i);
            if (child instanceof BBProfileBaseItemView) {
                action.apply((BBProfileBaseItemView) child);
            }
        }
    }

}
