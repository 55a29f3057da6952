/*
 * Base screen for picking several contacts: a searchable list driven by a MultiSelectBuddyList
 * model, plus a horizontal strip of chosen avatars and a confirm button. Setters store the
 * exclude, include and preselected ids, and onViewInit hands them to the model, seeds the strip
 * and wires the search bar to the model. When the buddy-list update event fires,
 * BuddyStatusListener rebuilds buddies from the model, sorted by sortKeys. The strip adapter from
 * getAdapter then refreshes the count and the button, and subclasses decide what confirmSelection
 * returns.
 */
package com.zalsabex.ui.view.buddy.mselection;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.event.Listener;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.core.event.BuddyUiEvents;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBHorizontalScrollListView;
import com.veltenex.ui.control.ListDataSource;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;
import com.veltenex.util.ViewHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public abstract class BTBuddyMSelectionBaseActionView extends BBBaseCloseActionView
{
    protected MultiSelectBuddyList buddyModel; 
    protected ImageView placeholderView;
    protected Button confirmButton;
    protected BBHorizontalScrollListView selectedBuddiesView;
    /**
     * Width and height in pixels of each strip avatar, set once from 52 dp in the static block.
     */
    protected static final int avatarSize;
    /**
     * Entries shown in the strip; adapters read them by position alongside the model's selected
     * ids.
     */
    protected List<BuddyItem> buddies;
    // ListView that holds the buddies
    protected ListView buddyListView;
    /**
     * Integer.MAX_VALUE means no limit until setMaxSelectionNumber is called.
     */
    protected int maxSelectionNumber = Integer.MAX_VALUE;

    Comparator<BuddyItem> statusComparator;
    /**
     * Maps a user id to the second at which it was last stamped. BuddyStatusComparator sorts strip
     * entries by this value, oldest first.
     */
    HashMap<Integer, Integer> sortKeys;
    
    private List<Integer> selectedBuddies;
    private ArrayList<Integer> excludeBuddyList;
    private ArrayList<Integer> includedBuddies;
    
    private Listener statusListener;
    
    public BTBuddyMSelectionBaseActionView(Context context)
    {
        super(context);
        buddyModel = new MultiSelectBuddyList();
        statusComparator = new BuddyStatusComparator(this);
        sortKeys = new HashMap<Integer, Integer>();
        statusListener = new BuddyStatusListener(this);
        // Starts empty so onViewInit has a list to iterate when no preselection is passed;
        // setSelectedBuddies replaces it.
        selectedBuddies = new ArrayList<Integer>();
    }
    
    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_chat_session_new;
    }
    
    @Override
    public void onViewInit()
    {
        super.onViewInit();

        buddyListView = (ListView) findViewById(R.id.buddy_list);
        buddyListView.setItemsCanFocus(false);
        buddyListView.setFastScrollEnabled(true);
        // The model receives the stored lists here, so reassigning the fields afterwards does not
        // change what the model was given.
        buddyModel.setExcludedIds(excludeBuddyList);
        buddyModel.setSelectedIds(selectedBuddies);
        buddyModel.setIncludedIds(includedBuddies);
        buddyModel.attach(buddyListView, this);
        ViewHelper.setOnClick(this, R.id.confirm_btn, new ConfirmClickListener(this));
        
        buddies = new ArrayList<BuddyItem>();
        // Each preselected id gets a strip entry and the current time, so preselected entries
        // stamped in the same second tie in the comparator.
        for(Integer id : selectedBuddies)
        {
            buddies.add(new BuddyItem(BuddyCache.getInstance().getBuddy(id)));
            sortKeys.put(id, TimeUtils.getCurrentSeconds());
        }
        
        placeholderView = (ImageView)findViewById(R.id.picker_placeholder);
        confirmButton = (Button)findViewById(R.id.confirm_btn);
        // The button starts disabled with a zero count; the adapter's getCount updates it on each
        // refresh.
        confirmButton.setText(ResourceHelper.getString(R.string.bt_ok) + "(0)");
        confirmButton.setEnabled(false);
        selectedBuddiesView = (BBHorizontalScrollListView)findViewById(R.id.selected_buddies);
        selectedBuddiesView.setAdapter(getAdapter());
        selectedBuddiesView.refreshList();
        
        m_actionBar.showSearchView();
        m_actionBar.setQueryChangedListener(buddyModel);
        m_actionBar.setQueryChangedListener(buddyModel);
    }

    protected ListDataSource getAdapter()
    {
        return new BuddyAdapter(this);
    }

    @Override
    public void onInstallBBNotification()
    {
        super.onInstallBBNotification();
        BuddyUiEvents.getInstance().getBuddyListUpdate().addListener(statusListener);
    }

    public void setExcludeBuddyList(ArrayList<Integer> excludeBuddyList)
    {
        this.excludeBuddyList = excludeBuddyList;
    }
    
    public ArrayList<Integer> getExcludeBuddyList()
    {
        return excludeBuddyList;
    }

    public void setSelectedBuddies(ArrayList<Integer> selectedBuddies)
    {
        this.selectedBuddies = selectedBuddies;
    }
    
    @Override
    public void onFreeBBNotification()
    {
        BuddyUiEvents.getInstance().getBuddyListUpdate().removeListener(statusListener);
    }
    
    @Override
    public void onDestroy() {
        buddyListView = null;
        // The model is released on destroy. The status listener is removed separately, in
        // onFreeBBNotification.
        buddyModel.release();
        super.onDestroy();
    }
    
    protected int getMaxSelectionNumber()
    {
        return maxSelectionNumber;
    }

    /**
     * Text of the toast that ReachedLimitNotifier shows when a selection goes past the maximum.
     */
    protected String getMaxSelectionNumberReachedException()
    {
        return ResourceHelper.getString(R.string.hud_group_size_limit_reached);
    }
    protected abstract void confirmSelection();
    
    static {
        DisplayUtil.getInstance();
        avatarSize = DisplayUtil.dpToPx(52);
    }

    public void setIncludedBuddies(ArrayList<Integer> includedBuddies)
    {
	this.includedBuddies = includedBuddies;
    }

    public void setMaxSelectionNumber(int maxSelectionNumber)
    {
	this.maxSelectionNumber = maxSelectionNumber;
    }
}
