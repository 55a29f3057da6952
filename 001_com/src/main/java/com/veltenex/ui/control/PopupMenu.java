package com.veltenex.ui.control;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.ColorResources;
import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.zalsabex.app.mm.R;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.ui.base.PopupController;
import com.veltenex.util.ResourceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * This class represents the menu items that is shown when clicking on a view.
 */
public class PopupMenu {

	protected WeakReference<MenuItemListener> callback;
	/**
	 * Keeps the listener alive while the menu lives: callers hand in listeners that nothing else
	 * holds.
	 */
	private MenuItemListener listener;

	protected List<PopupMenuItem> items = new ArrayList<PopupMenuItem>();

	protected ViewGroup menuLayout;
	/**
	 * Minimum dropdown width in dp, converted to pixels when the dropdown is built.
	 */
	protected int dropdownWidth = 220;
	protected LayoutInflater inflater;
	protected PopupController popup;
    private String title;
    
    public PopupMenu(Context context) {
        inflater = LayoutInflater.from(context);
    }

	public PopupMenu(Context context, String title) {
		inflater = LayoutInflater.from(context);
		this.title = title;
	}

	/**
	 * The icon argument is ignored; the item is always created without an icon.
	 */
	@Deprecated
    public final void addTextItem(String title, int iconRes, Object tag) {
        PopupMenuItem item = new PopupMenuItem();
        item.iconRes = -999;
        item.title = title;
        item.tag = tag;
        items.add(item);
    }

	/**
	 * Add a menu item.
	 *
	 * @param stringId
	 *            , the string resource id of the title to show on this menu
	 * @param iconRes
	 *            , the icon resource id
	 * @param tag
	 *            , the data associated to this menu. (Optional)
	 */
    public final void addItem(int stringId, int iconRes, Object tag) {
        PopupMenuItem item = new PopupMenuItem();
        item.iconRes = iconRes;
        item.title = ResourceHelper.getString(stringId);
        item.tag = tag;
        items.add(item);
    }
    
    /**
     * -999 is the no-icon marker that the item views check.
     */
    public final void addItemWithoutIcon(int stringId, Object tag) {
        addItem(stringId, -999, tag);
    }
    
    /**
     * stringId and iconRes are ignored; the radar title and icon are always used.
     */
    public final void addRadarItem(int stringId, int iconRes, Object tag, boolean showNewIcon) {
        PopupMenuItem item = new PopupMenuItem();
        item.iconRes = R.drawable.radar_menu_icon;
        item.title = ResourceHelper.getString(R.string.title_radar);
        item.tag = tag;
        item.showNewBadge = showNewIcon;
        items.add(item);
    }
    
	/**
	 * Set the callback for this menu.
	 *
	 * @param listener
	 *            the click listener.
	 */
	public final void setCallback(MenuItemListener listener) {
		this.listener = listener;
		callback = new WeakReference<MenuItemListener>(listener);
	}

	/**
	 * 0 dropdown, 1 fullscreen, 2 grid; it must be set before items are built, because the item
	 * views read it.
	 */
	int layoutMode = 0;
	
	/**
	 * Show this PopupMenu as a dropdown using the current layout mode.
	 *
	 * @param attachView
	 */
	public final void showAtViewByMode(View attachView) {
	    // Requires menuLayout to be built already by setLayoutMode or one of the build methods.
	    popup = new PopupController(menuLayout, layoutMode);
        popup.showDropDown(attachView);
	}
	
	/**
	 * The argument is ignored and the width is always 210 dp, and it only matters before
	 * buildDropdownMenu.
	 */
	public final void setNarrowWidth(int width) {
	    dropdownWidth = 210;
	}
	/**
	 * Show this PopupMenu at a view.
	 *
	 * @param attachView
	 */
	public final void showAtView(View attachView) {
		// Requires menuLayout to be built already.
		popup = new PopupController(menuLayout);
		popup.show(attachView);
	}
	
	/**
	 * The fullscreen popup menu will fill the width of the screen width and add a padding around the menus.
	 */
	public final void buildFullscreenMenu() {
	    menuLayout = (ViewGroup)inflater.inflate(LayoutIds.bt_popup_fullscreen_menu_layout, null, true);
	    
	    TextView menuTitle = (TextView)menuLayout.findViewById(ResourceIds.menuitem_title);
	    // Empty or null titles leave the layout's default title.
	    if(!TextUtils.isEmpty(title))
	    {
	        menuTitle.setText(title);
	    }
	    
	    int padding = DisplayUtil.getInstance().dpToPx(20);
	    
	    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
	            LinearLayout.LayoutParams.MATCH_PARENT,
	            LinearLayout.LayoutParams.WRAP_CONTENT
	    );
	    params.rightMargin = padding;
	    params.leftMargin = padding;
	    
	    for (PopupMenuItem item : items) {
            // Plain MenuItemView uses the fullscreen item layout.
            MenuItemView itemView = new MenuItemView(this);
            itemView.bindItem(item);
            menuLayout.addView(itemView.getItemView(), params);
        }

	    // a touch that reaches the menu layout itself dismisses the menu
        menuLayout.setOnTouchListener(new OutsideTouchListener(this));
        
	    // The inflater is released, so this menu cannot be built again; a second build call fails.
	    inflater = null;
	}

	/**
	 * Each item gets a PopupMenuItemView, full width inside a vertical list of at least
	 * dropdownWidth dp.
	 */
	public void buildDropdownMenu() {
	    // hide the soft input before showing the menu
	    InputMethodUtil.hideSoftInputForContext(inflater.getContext());

		menuLayout = new LinearLayout(inflater.getContext());
		menuLayout.setBackgroundColor(ResourceHelper.getColor(ColorResources.zalsabex_common_white_bg));
		
		DisplayUtil displayUtil = DisplayUtil.getInstance();
		menuLayout.setMinimumWidth(displayUtil.dpToPx(dropdownWidth));

		((LinearLayout) menuLayout).setOrientation(LinearLayout.VERTICAL);

		// params for the layout
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT,
			LinearLayout.LayoutParams.WRAP_CONTENT
		);

		for (PopupMenuItem item : items) {
			PopupMenuItemView itemView = new PopupMenuItemView(this);
			itemView.bindItem(item);
			menuLayout.addView(itemView.getItemView(), params);
		}

		// The inflater is released, so this menu cannot be built again.
		inflater = null;
	}

	/**
	 * Set the layout mode and build the menu for it.
	 */
	public final void setLayoutMode (int layoutMode){
	    this.layoutMode = layoutMode;
	    
	    switch (this.layoutMode) {
	    case 0: // dropdown
	        buildDropdownMenu();
	        break;
        case 1: // fullscreen
            // hide the soft input before showing the menu
            InputMethodUtil.hideSoftInputForContext(inflater.getContext());
            
            menuLayout = new LinearLayout(inflater.getContext());
            menuLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 
                    LinearLayout.LayoutParams.WRAP_CONTENT
                    ));
            menuLayout.setBackgroundColor(ResourceHelper.getColor(ColorResources.zalsabex_common_white_bg));

            ((LinearLayout) menuLayout).setOrientation(LinearLayout.VERTICAL);

            // params for the layout
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            );

            // Uses layoutMode 1, so the item views center their titles.
            for (PopupMenuItem item : items) {
                PopupMenuItemView itemView = new PopupMenuItemView(this);
                itemView.bindItem(item);
                menuLayout.addView(itemView.getItemView(), params2);
            }

            inflater = null;
	        break;
        case 2: // grid
            // hide the soft input before showing the menu
            InputMethodUtil.hideSoftInputForContext(inflater.getContext());
            // The inflater must still be set because buildGridMenu uses it.
            buildGridMenu();
            inflater = null;
            break;
        default:
            break;
	    }
	
	}

	/**
	 * Build the menu in Grid mode
	 * For Grid Mode, the number of menuitems on each row will be always 2.
	 */
	private void buildGridMenu()
	{
		// this is a grid based menu. used by menu that have icon and text.
		Context context = inflater.getContext();

		menuLayout = new LinearLayout(context);
		menuLayout.setBackgroundColor(ResourceHelper.getColor(ColorResources.zalsabex_popup_bg));
		
		// main container's parameters. it's vertical with 100% width
		((LinearLayout) menuLayout).setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT,
			LinearLayout.LayoutParams.WRAP_CONTENT
		);
		
		// the width of each child view. child views are menu items.
		// each child view has a fixed width
		DisplayUtil displayUtil = DisplayUtil.getInstance();
		// Every cell is 110 dp wide, so two items take 220 dp.
		int itemWidth = displayUtil.dpToPx(110);
		LinearLayout.LayoutParams menuItemParams = new LinearLayout.LayoutParams(
			itemWidth,
			LinearLayout.LayoutParams.WRAP_CONTENT
		);
		menuItemParams.gravity = Gravity.CENTER;

		// add a horizontal linear group
		context = inflater.getContext();
		LinearLayout horizontalGroup = new LinearLayout(context);
		horizontalGroup.setOrientation(LinearLayout.HORIZONTAL);

		// setup each menu item into the horizontal group
		int visibleItems = 0;
		for (PopupMenuItem item: items) {
			MenuItemView itemView = new PopupMenuItemView(this);
			itemView.bindItem(item);
			horizontalGroup.addView(itemView.getItemView(), menuItemParams);

			visibleItems++;

			// add this horizontal group and make a new one
			if (visibleItems%2 == 0 || visibleItems == items.size()) {
				menuLayout.addView(horizontalGroup, params);

				// reset the horizontal group
				context = inflater.getContext();
				horizontalGroup = new LinearLayout(context);
				horizontalGroup.setOrientation(LinearLayout.HORIZONTAL);
			}
		}
	}

	/**
	 * Dismount the menu.
	 */
	public final void dismiss() {
		if (popup != null)
			popup.dismiss();
	}
}
