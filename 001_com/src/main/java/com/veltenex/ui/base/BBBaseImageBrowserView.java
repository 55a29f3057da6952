/*
 * Pages through a list of items of type T with a BBTouchViewPager. Subclasses supply the list and
 * build, tear down and react to each page's view, while this class tracks the current index and
 * keeps the adapter matched to the list. onViewInit posts the action-bar hide task, wires the
 * adapter, then loads data, finishing the activity when there is none. Each page view carries its
 * position as its tag, which is how pages are found again, and the tag -2 marks a page for
 * rebuilding.
 */
package com.veltenex.ui.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.loop.MainThread;
import com.veltenex.ui.control.DragListener;
import com.veltenex.ui.control.image.BBTouchViewPager;
import com.veltenex.ui.control.image.PageChangeListener;

import java.util.ArrayList;

public abstract class BBBaseImageBrowserView<T> extends BBBaseCloseActionViewWithPopupMenu implements DragListener, PageChangeListener {
    /**
     * Replaced wholesale by bindData. The adapter reads this field on every call, so it always
     * sees the current list.
     */
    public ArrayList<T> mImageInfoList;    
    public BBTouchViewPager mViewPager;
    public final static int HIDE_DELAY_MILLIS = 2000;
    
    /**
     * Index of the page being shown; addItem and removeItem do not shift it.
     */
    private int currentItemPosition;

    /** move the action bar on top of the pager and start at the first item */
    public BBBaseImageBrowserView(Context context) {
        super(context);
        
        adjustActionBar();
                
        mImageInfoList = new ArrayList<T>();
        currentItemPosition = 0;
    }
    
    @Override
    protected int _getContentViewId() {
        return LayoutIds.bt_image_browser;
    }
    
    /**
     * Called from the superclass constructor, so this view gets a MenuActionItem in place of the
     * default popup-menu action.
     */
    @Override
    protected void addOptionButton() {
        _addActionButton(new MenuActionItem(this));
    }

    private void adjustActionBar() {
        // The bar is removed from this view and re-added inside root_panel, pinned to the top at
        // 50dp high.
        this.removeView(m_actionBar);
        
        RelativeLayout mainLayout=(RelativeLayout)this.findViewById(ResourceIds.root_panel);
        
        DisplayUtil.init();
        int pixels = DisplayUtil.dpToPx(50);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, pixels);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mainLayout.addView(m_actionBar, lp);
    }

    /** return the information for the images that will be shown */
    protected abstract ArrayList<T> getImageInfoList();

    /** retrieve the view that we will show */
    protected abstract View instantiateItemView(final ViewGroup container, T imageInfo, int position);

    protected abstract void destroyItemView(View v);

    protected abstract void onPageItemSelected(int position, T imageInfo);
    
    protected abstract void onViewScrolledAway(View v);
    
    /**
     * One shared task: each call posts it again after HIDE_DELAY_MILLIS (2000 ms) without removing
     * earlier posts.
     */
    Runnable delayHide = new HideActionBarTask(this);
    protected void setupActionBarDelayHide() {
        MainThread.getInstance().postDelayed(delayHide, HIDE_DELAY_MILLIS);
    }
    

    @Override
    public void onViewInit() {
        super.onViewInit();
        setupActionBarDelayHide();
        
        mViewPager = (BBTouchViewPager) this.findViewById(ResourceIds.pager);
        mViewPager.setOnPageChangeListener(this);
        // The adapter must be in place before bindData, which moves the pager and then notifies
        // the adapter.
        mViewPager.setAdapter(new ImagePagerAdapter());            
        
        bindData();

        ((Activity) this.getContext()).getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public void setSelectedItemIndex(int index) {
        currentItemPosition = index;
        // The field changes before the pager moves, so a following onPageSelected for this index
        // sees no change and does not call onViewScrolledAway on the old page.
        mViewPager.setCurrentItem(currentItemPosition, false);
    }

    public int getSelectedItemIndex() {
        return currentItemPosition;
    }
    
    protected T getCurrentItem() {
    	// Throws when the index is outside the list, for example after the last item was removed.
    	return mImageInfoList.get(currentItemPosition);
    }

    public int getTotalItemCount() {
        return mImageInfoList.size();
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {            
            T imgInfo = mImageInfoList.get(position);
            View v =  instantiateItemView(container, imgInfo, position);
            if (v != null) {
            	// findViewWithTag and getItemPosition both rely on this position tag; a null view
            	// is returned without being added.
            	v.setTag(position);
            	container.addView(v);
            }
            return v;            
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            destroyItemView(view);
            
            container.removeView(view);
        }

        @Override
        public int getCount() {
            return mImageInfoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view.equals(object));
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager destroy and rebuild the page at the next
            // notifyDataSetChanged; every other page is kept as it is.
            if (object == null) return POSITION_NONE;
            
            View v = (View) object;
            if (v != null) {
                Object tag = v.getTag();
                if (tag instanceof Integer) {
                    int intTag = ((Integer) tag).intValue();
                    if (intTag == -2) {
                        return POSITION_NONE;
                    }
                }
            }
            return POSITION_UNCHANGED;
        }
    }

    // mark the cached pages around the current one as stale (-2) so the adapter recreates them
    private void invalidateCachedViews() {
        // Example: a limit of 1 at position 4 retags the views tagged 3, 4 and 5. The rebuild
        // waits for a notifyDataSetChanged, which addItem and removeItem do not call.
        int offscreenPageLimit = mViewPager.getOffscreenPageLimit();
        for (int i = currentItemPosition - offscreenPageLimit; i <= currentItemPosition + offscreenPageLimit; i++) {
            View v = mViewPager.findViewWithTag(i);
            if (v != null) {
                v.setTag(-2);
            }
        }
    }

    /**
     * insert the item for show at the given position
     * 
     * @param imginfo
     * @param pos
     */
    public void addItem(T imginfo, int pos) {
        // pos must lie in 0..size, as ArrayList.add requires.
        mImageInfoList.add(pos, imginfo);
        invalidateCachedViews();
    }

    public void removeItem(int pos) {
        mImageInfoList.remove(pos);
        
        invalidateCachedViews();        
    }

    protected void bindData() {
    	mImageInfoList = getImageInfoList();
    	
        // A null or empty list finishes the activity and leaves the pager untouched.
        if (mImageInfoList == null || mImageInfoList.size() == 0) {
            finishActivity();
            return;
        }

        mViewPager.setCurrentItem(currentItemPosition);
        mViewPager.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int pos) {
        // The page being left is found by the old index before the field is overwritten.
        View v = mViewPager.findViewWithTag(currentItemPosition);
        if (currentItemPosition != pos) {
            // need reset for the last view
            if (v != null) {
                onViewScrolledAway(v);
            }
        }
        currentItemPosition = pos;
        
        onPageItemSelected(pos, mImageInfoList.get(pos));
    }
    

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onDragInMiddle() {
        if (mViewPager != null) {
            // Stops the pager from intercepting its children's touches while a drag is mid-way.
            // onDragReachedEdge lets it intercept again, so a swipe can change the page.
            mViewPager.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public void onDragReachedEdge() {
        if (mViewPager != null) {
            mViewPager.requestDisallowInterceptTouchEvent(false);
        }
    }
}
