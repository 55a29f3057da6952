/*
 * Extends the shared image grid for bar posts. The plus button opens the gallery picker, capped at
 * the free slots, and the minus button enters deletion mode. Only local or remote bar image hosts
 * are accepted. An optional watcher, set through initUI(watcher), is told when the grid gains its
 * first item and after deleteHost empties it. getLocalImages and getRemoteImages split the shared
 * itemHosts list by host type, and disabling the view also dims it.
 */
package com.zalsabex.bars.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.posts.cells.BTBarImageGridItemHost;
import com.zalsabex.bars.ui.posts.cells.BTBarImageGridRemoteGridItemHost;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.ui.control.BTBuzzImageGridView;
import com.veltenex.ui.control.ImageItem;
import com.veltenex.ui.control.KeyboardHelper;
import com.veltenex.ui.control.elementgrid.GridItemHost;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class BTBarImageGridView extends BTBuzzImageGridView
{
    /**
     * Callbacks for the grid's empty and non-empty switch: beforeAddFirstItem comes from addItem
     * or addItems when itemHosts was empty, and afterRemoveLastItem comes from deleteHost when it
     * leaves the list empty.
     */
    public interface ImageGridViewWatcher
    {
        void beforeAddFirstItem();
        void afterRemoveLastItem();
    }

    ImageGridViewWatcher mWatcher;

    public BTBarImageGridView(Context context) {
        super(context);
    }

    public BTBarImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initUI(ImageGridViewWatcher watcher)
    {
        // The watcher is stored only after initUI() returns, so any callback reached during that
        // setup sees the previous watcher, which is null on the first call.
        initUI();
        mWatcher = watcher;
    }

    /**
     * The listeners are installed before super.initUI(), so the parent's setup runs with them
     * already set; this method also runs again after adds and deletions.
     */
    @Override
    public void initUI()
    {
        setPlusBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A disabled grid ignores taps; setEnabled below also dims it.
                if(!isEnabled()) {
                    return;
                }
                KeyboardHelper.hideKeyboard(v.getContext());
                // The picker's limit is the number of free slots: with 6 allowed and 4 items
                // shown, 6 - 4 = 2 more can be picked.
                GalleryPicker.getInstance().showMenuWithLimit((Activity)getContext(), ResourceHelper.getString(R.string.bt_camera_choose), getMaxPhotoCount() - getItemCount());
            }
        });

        setMinusBtnOnClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(BTBarImageGridView.this.isEnabled()) {
                    KeyboardHelper.hideKeyboard(v.getContext());
                    enterDeletionMode();
                }
            }
        });

        super.initUI();
    }

    /**
     * Upper bound on images; subclasses can override it, and both the picker limit and
     * isShowPlusBtnByDefault follow it.
     */
    protected int getMaxPhotoCount() {
        return 6;
    }

    protected boolean isShowPlusBtnByDefault()
    {
        // With 5 of 6 hosts the plus button shows; with 6 of 6 it is hidden.
        return itemHosts.size() < getMaxPhotoCount();
    }

    public List<BTBarImageGridItemHost> getLocalImages()
    {
        List<BTBarImageGridItemHost> result = new ArrayList<BTBarImageGridItemHost>();
        if(itemHosts.size() > 0) {
            // itemHosts is cast through a raw List so it can be walked as GridItemHost; the result
            // keeps the grid's order.
            for(GridItemHost host : (List<GridItemHost>) (List) itemHosts)
            {
                if(host instanceof BTBarImageGridItemHost) {
                    result.add((BTBarImageGridItemHost)host);
                }
            }
        }
        return result;
    }

    public List<BTBarImageGridRemoteGridItemHost> getRemoteImages()
    {
        List<BTBarImageGridRemoteGridItemHost> result = new ArrayList<BTBarImageGridRemoteGridItemHost>();
        if(itemHosts.size() > 0) {
            for(GridItemHost host : (List<GridItemHost>) (List) itemHosts)
            {
                if(host instanceof BTBarImageGridRemoteGridItemHost) {
                    result.add((BTBarImageGridRemoteGridItemHost)host);
                }
            }
        }
        return result;
    }

    /**
     * Adds each valid host in order through super.addItem, so the watcher is not called once per
     * item, and skips null or foreign hosts. If at least one host went in, beforeAddFirstItem is
     * called once, and only when the grid started empty; by then the hosts are already in
     * itemHosts. initUI then runs again.
     */
    public void addItems(List<GridItemHost> items) {

        boolean hasAnyValidItem = false;
        boolean wasEmpty = itemHosts.size() <= 0;
        for (GridItemHost mItem : items) {
            if(isValidHost(mItem)) {
                hasAnyValidItem = true;
                super.addItem(mItem);
            }
        }
        if(hasAnyValidItem) {
            // Whether the grid was empty is taken before the adds, so the watcher hears of the
            // first item.
            if(wasEmpty && items != null && items.size() > 0) {
                if(mWatcher != null) {
                    mWatcher.beforeAddFirstItem();
                }
            }
            initUI();
        }
    }

    private boolean isValidHost(GridItemHost host) {
        // Only non-null local or remote bar image hosts are valid; every other GridItemHost type
        // is rejected.
        return host != null && ((host instanceof BTBarImageGridItemHost) || (host instanceof BTBarImageGridRemoteGridItemHost));
    }

    /**
     * Adds the host only if it is a local or remote bar image host.
     */
    @Override
    public void addItem(GridItemHost host)
    {
        if(isValidHost(host))
        {
            // Unlike addItems, this path tells the watcher before the host is added and does not
            // run initUI again.
            if(itemHosts.size() <= 0 && host != null) {
                if(mWatcher != null) {
                    mWatcher.beforeAddFirstItem();
                }
            }
            super.addItem(host);
        }
    }

    @Deprecated
    @Override
    public void removeItem(ImageItem targetItem) {
        // Passes straight to the parent with no watcher notice; deleteHost is the path that
        // notifies.
        super.removeItem(targetItem);
    }

    /**
     * Removes the host directly from itemHosts, rebuilds through initUI, then enters deletion mode
     * again so the user can keep deleting. afterRemoveLastItem fires only when the list ends empty
     * and targetHost was non-null.
     */
    public void deleteHost(GridItemHost targetHost)
    {
        itemHosts.remove(targetHost);
        initUI();
        enterDeletionMode();

        if(itemHosts.size() <= 0 && targetHost != null)
        {
            if(mWatcher != null) {
                mWatcher.afterRemoveLastItem();
            }
        }
    }


    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabled views are drawn at 0.26 opacity and enabled ones at full opacity.
        float alpha = enabled ? 1f : 0.26f;
        // View.setAlpha needs API 11, so older devices use a zero-length AlphaAnimation with
        // fillAfter, which holds the alpha after it ends.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
            animation.setDuration(0);
            animation.setFillAfter(true);
            startAnimation(animation);
        } else {
            setAlpha(alpha);
        }
    }
}
