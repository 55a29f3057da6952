/*
 * Base list cell for club activity events: the constructor sets the default background, lets the
 * subclass build its layout through createView, and registers the cell as its own long-press
 * handler. Subclasses override setData and must call the base version, because the stored event is
 * what the long-press menu's delete removes from the local database before ACTIVITY_REFRESH is
 * posted.
 */
package com.zalsabex.club.ui.home.clubactivity.cell.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubEvent;
import com.zalsabex.club.orm.DatabaseManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.util.ResourceHelper;

public abstract class ActivityBaseItemView extends RelativeLayout implements View.OnLongClickListener {
	abstract protected void createView(Context context);
	
	private BTClubEvent mEvent;
	
	private MenuItemListener menuCallback = new MenuItemListener() {
		
		@Override
		public void onMenuItemClick(Object object) {
			int id = (Integer) object;
			onLongPressMenuItemClick(id);
		}
	};
	
	public ActivityBaseItemView(Context context) {
		super(context);
		
		this.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.list_item_bg_style));
		
		// Called from the base constructor before subclass field initializers run, so fields
		// assigned in createView must have no initializers of their own, or those would reset
		// them.
		createView(context);
		
		this.setOnLongClickListener(this);
	}

	public void setData(BTClubEvent data){
		mEvent = data;
	}
	
	@Override
	public boolean onLongClick(View v) {
		PopupMenu menu = new PopupMenu(getContext());
		menu.setCallback(menuCallback);
		
		// For overriding
		this.initLongPressMenu(menu);
		
		menu.buildFullscreenMenu();
		menu.showAtView(this);
		
		return true;
	}
	
	protected void initLongPressMenu(PopupMenu menu) {
		menu.addItem(R.string.label_delete, R.drawable.menu_delete, 1);
	}
	
	protected void onLongPressMenuItemClick(int id) {
		DatabaseManager.getInstance().getClubSysEventDao().delete(mEvent.getEventId());
		
		EventBus2.getInstance().post("ACTIVITY_REFRESH", (BusEvent) null);
	}
	
}
