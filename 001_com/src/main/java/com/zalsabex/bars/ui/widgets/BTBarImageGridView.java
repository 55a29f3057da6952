/*
 * Extends the shared image grid so that it accepts only local and remote image hosts, caps the
 * grid at six photos, and tells an optional watcher when the grid first gets an item and when it
 * becomes empty again. initUI wires the plus and minus buttons before the base setup runs. Both
 * add paths and deleteHost rerun initUI so that the plus button's visibility follows the item
 * count. getLocalImages and getRemoteImages split the shared itemHosts list by host type, and
 * setEnabled dims the whole grid when it is disabled.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;

import com.zalsabex.bars.ui.posts.cells.BTBarImageGridItemHost;
import com.zalsabex.bars.ui.posts.cells.BTBarImageGridRemoteGridItemHost;
import com.veltenex.ui.control.BTBuzzImageGridView;
import com.veltenex.ui.control.elementgrid.ElementGridItem;
import com.veltenex.ui.control.GridItemData;

import java.util.ArrayList;
import java.util.List;

public class BTBarImageGridView extends BTBuzzImageGridView {
    /**
     * Optional callback that stays null when only the no-argument initUI is used; every
     * notification checks for null first.
     */
    ImageGridViewWatcher mWatcher;

    public BTBarImageGridView(Context context) {
        super(context);
    }

    public BTBarImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initUI(ImageGridViewWatcher watcher) {
        initUI();
        // The watcher is assigned after the base setup, so only later adds and deletes can reach
        // it, not the setup itself.
        mWatcher = watcher;
    }

    @Override
    public void initUI() {
        // Each listener holds this grid; the plus listener reads its photo cap, item count and
        // enabled state when clicked.
        this.setPlusBtnOnClick(new PlusButtonClickListener(this));

        this.setMinusBtnOnClick(new MinusButtonClickListener(this));

        super.initUI();
    }

    /**
     * Protected so that subclasses can change the cap; the plus listener subtracts the current
     * count from it, e.g. 6 - 2 = 4 more photos allowed.
     */
    protected int getMaxPhotoCount() {
        return 6;
    }

    @Override
    protected boolean isShowPlusBtnByDefault() {
        // With six items the plus button is hidden by default; with five it is shown.
        return (itemHosts.size() < getMaxPhotoCount());
    }

    public List<BTBarImageGridItemHost> getLocalImages() {
        List<BTBarImageGridItemHost> localImageList = new ArrayList<BTBarImageGridItemHost>();
        if (itemHosts.size() > 0) {
            for (ElementGridItem host : itemHosts) {
                if (host instanceof BTBarImageGridItemHost) {
                    localImageList.add((BTBarImageGridItemHost) host);
                }
            }
        }
        return localImageList;
    }

    public List<BTBarImageGridRemoteGridItemHost> getRemoteImages() {
        List<BTBarImageGridRemoteGridItemHost> localImageList = new ArrayList<BTBarImageGridRemoteGridItemHost>();
        if (itemHosts.size() > 0) {
            for (ElementGridItem host : itemHosts) {
                if (host instanceof BTBarImageGridRemoteGridItemHost) {
                    localImageList.add((BTBarImageGridRemoteGridItemHost) host);
                }
            }
        }
        return localImageList;
    }

    @Override
    public void addItems (List<ElementGridItem> newHosts) {
        boolean hasNewValidItem = false;
        // wasEmpty is captured before the loop adds anything, so the check below still knows the
        // grid started empty.
        boolean wasEmpty = itemHosts.size() <= 0;
        for (ElementGridItem host : newHosts) {
            if (isValidHost (host)) {
                hasNewValidItem = true;
                super.addItem(host);
            }
        }
        if (hasNewValidItem) {
            // The watcher fires at most once per batch, only if the grid started empty, and only
            // after the valid items are already in the list; null and foreign host types are
            // skipped.
            if (wasEmpty && newHosts != null && newHosts.size() > 0 && mWatcher != null) {
                mWatcher.beforeAddFirstItem();
            }
            // Rebuilds the grid so that the plus button reflects the new count; a batch with no
            // valid host changes nothing.
            initUI();
        }
    }

    private boolean isValidHost(ElementGridItem host) {
        return (host != null
                && (host instanceof BTBarImageGridItemHost || host instanceof BTBarImageGridRemoteGridItemHost));
    }

    @Override
    public void addItem (ElementGridItem host) {
        if (isValidHost (host)) {
            // Unlike addItems, the watcher fires here before the item is added, and this override
            // does not call initUI itself.
            if (itemHosts.size() <= 0 && host != null && mWatcher != null) {
                mWatcher.beforeAddFirstItem();
            }

            super.addItem(host);
        }
    }

    @Override
    @Deprecated
    public void removeItem(GridItemData data) {
        super.removeItem(data);
    }

    public void deleteHost(ElementGridItem host) {
        // Removes the host, rebuilds the grid and then re-enters deletion mode after the rebuild.
        itemHosts.remove (host);
        initUI();
        enterDeletionMode();

        // afterRemoveLastItem fires only when this removal leaves the grid empty and the host is
        // not null.
        if (itemHosts.size() <= 0 && host != null && mWatcher != null) {
            mWatcher.afterRemoveLastItem();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A disabled grid is drawn at 26% opacity.
        float alpha = enabled ? 1f : 0.26f;
        // Views before Honeycomb have no setAlpha, so a zero-length animation that keeps its end
        // state holds the alpha instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            AlphaAnimation alphaAnim = new AlphaAnimation(alpha, alpha);
            alphaAnim.setDuration(0);
            alphaAnim.setFillAfter(true);
            this.startAnimation(alphaAnim);
        } else {
            this.setAlpha(alpha);
        }
    }
}
