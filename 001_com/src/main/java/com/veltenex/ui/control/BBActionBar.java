/*
 * Custom action bar built from the bbactionbar layout: a home button, a title area holding the
 * title text, an optional subtitle and one custom view, a right-side container of action buttons,
 * and an optional search view added to the bar background. Each action button is inflated for a
 * Badge, tagged with it and sent back through onClick to Badge.doAction. refresh and updateBadge
 * find those buttons again by the tag to redraw icons and badge text. clearAll removes the
 * actions, the custom title view and any search view.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.zalsabex.StyleIds;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

public class BBActionBar extends LinearLayout implements View.OnClickListener {

	private LayoutInflater inflater;
	private LinearLayout rootView;
	private LinearLayout actionsContainer;
	private TextView titleView;
	private LinearLayout homeButton;

	LinearLayout titleContainer;
	/**
	 * Only the last view given to addCustomTitleView is tracked, so removeCustomTitleView can
	 * remove only that one.
	 */
	private View customView;
	/**
	 * setSubtitleString calls isEmpty on this, so it must not be set to null.
	 */
	private String subtitle = "";
	private TextView subtitleView;
	
	/**
	 * Null until showSearchView runs; every search setter below does nothing while it is null.
	 */
	private BBSearchView searchView;

	/**
	 * Each action view has this as its click listener and its Badge as tag; a view with any other
	 * tag is ignored.
	 */
	@Override
	public void onClick(View view) {
		Object tag = view.getTag();
		if ((tag instanceof Badge)) {
			((Badge) tag).doAction(view);
		}
	}

	public BBActionBar(Context context) {
		super(context);
		init(context);
	}

	public BBActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.inflater = LayoutInflater.from(context);
		// Inflated without a parent and then added filling this bar, so the layout's root params
		// are replaced by MATCH_PARENT both ways.
		this.rootView = ((LinearLayout) this.inflater.inflate(LayoutIds.bbactionbar, null));
		addView(this.rootView, (new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)));
		this.actionsContainer = ((LinearLayout) this.rootView.findViewById(ResourceIds.actionbar_actions));
		// These lookups search from this bar, not rootView, so they only work because rootView was
		// added just above.
		this.titleView = ((TextView) findViewById(ResourceIds.actionbar_title_lab));
		this.homeButton = ((LinearLayout) findViewById(ResourceIds.actionbar_home_btn));
		this.titleContainer = (LinearLayout) findViewById(ResourceIds.actionbar_title_bg);

		DisplayUtil.getInstance();
		// At 240 dpi or below the title shrinks to 18sp; denser screens keep the layout's size.
		if (DisplayUtil.getDensityDpi() <= 240)
			this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
	}

	public void setTitleIcon(int res) {
		setTitleIcon(res, 10);
	}

	/**
	 * A res of zero or more puts that drawable right of the title with dp converted to pixel
	 * padding, e.g. setTitleIcon(id) pads 10dp. Zero still takes this branch, and Android reads 0
	 * as no drawable, so the icon goes but the padding stays. A negative res clears all compound
	 * drawables and the padding.
	 */
	public void setTitleIcon(int res, int dp) {
		if (res >= 0) {
			this.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, res,
					0);
			DisplayUtil.getInstance();
			this.titleView.setCompoundDrawablePadding(DisplayUtil.dpToPx(dp));
		} else {
			this.titleView.setCompoundDrawables(null, null, null, null);
			this.titleView.setCompoundDrawablePadding(0);
		}
	}

	public void setHomeAction(View.OnClickListener onClickListener) {
		this.homeButton.setOnClickListener(onClickListener);
	}

	public final void hideUpArrow() {
		View v = findViewById(ResourceIds.up_arrow);
		if (v != null) {
			v.setVisibility(View.GONE);
		}
	}

	public int getActionCount() {
		return this.actionsContainer.getChildCount();
	}

	/**
	 * Inflates one bbactionbar_item, sets its image from the Badge's drawable id, and appends it
	 * at the current child count, so actions appear in the order added.
	 */
	public final void addAction(Badge action) {
		int viewIndex = this.actionsContainer.getChildCount();
		LinearLayout actionLayout = this.actionsContainer;
		View itemView = this.inflater.inflate(
				LayoutIds.bbactionbar_item, this.actionsContainer, false);

		itemView.findViewById(ResourceIds.actionbar_relativelayout);
		((ImageButton) itemView.findViewById(ResourceIds.myactionbar_item_btn))
				.setImageDrawable(ResourceHelper.getDrawable(action
						.getDrawable()));
		itemView.setTag(action);
		itemView.setOnClickListener(this);
		actionLayout.addView(itemView, viewIndex);
	}

	/**
	 * Like addAction but uses the red-dot layout; the dot is set visible only when showRedDot is
	 * true, otherwise it keeps the layout's own visibility.
	 */
	public final void addActionWithRedDot(Badge action, boolean showRedDot) {
		int childCount = this.actionsContainer.getChildCount();
		LinearLayout actionLayout = this.actionsContainer;
		View actionView = this.inflater.inflate(
				LayoutIds.bbactionbar_item_red_dot, this.actionsContainer,
				false);
		((ImageView) actionView.findViewById(ResourceIds.myactionbar_item_btn))
				.setImageDrawable(ResourceHelper.getDrawable(action
						.getDrawable()));
		ImageView redDot = (ImageView) actionView
				.findViewById(ResourceIds.red_dot);
		if (showRedDot) {
			redDot.setVisibility(View.VISIBLE);
		}
		actionView.setTag(action);
		actionView.setOnClickListener(this);
		actionLayout.addView(actionView, childCount);
	}

	public void setTitle(CharSequence charSequence) {
		if (this.titleView != null) {
			if (TextUtils.isEmpty(charSequence)) {
				// An empty or null title hides the view.
				this.titleView.setVisibility(View.GONE);
			} else {
				this.titleView.setVisibility(View.VISIBLE);
				this.titleView.setText(charSequence);
			}
		}
	}

	/**
	 * Besides the background, sets left padding sizeFive and right padding sizeFifteen and centres
	 * the text vertically; resetTitleStyle goes back to equal sizeFive padding.
	 */
	public void setTitleBackground(int resId) {
		this.titleView.setBackgroundDrawable(ResourceHelper.getDrawable(resId));
		this.titleView.setPadding(DimensionConstants.sizeFive, 0, DimensionConstants.sizeFifteen, 0);
		this.titleView.setGravity(Gravity.CENTER_VERTICAL);
	}

	public final void clearTitleBackground() {
		this.titleView.setBackground(null);
	}

	public void setTitleClickListener(View.OnClickListener onClickListener) {
		this.titleView.setOnClickListener(onClickListener);
	}

	public void setBackground(int resId) {
		this.rootView.setBackgroundDrawable(ResourceHelper.getDrawable(resId));
	}

	public void setHomeBtnBackground(int resId) {
		this.homeButton.setBackgroundDrawable(ResourceHelper.getDrawable(resId));
	}

	public void setTitleFontColor(int color) {
		this.titleView.setTextColor(color);
	}

	public void setHomeIcon(int homeIconId) {
		((ImageView) this.rootView.findViewById(ResourceIds.actionbar_home_icon))
				.setImageDrawable(ResourceHelper.getDrawable(homeIconId));
	}

	public final void addCustomTitleView(View view)
	{
	this.titleContainer.addView(view);
	this.customView = view;
	}

	public final void removeCustomTitleView()
	{
	if (this.customView != null)
	{
	  this.titleContainer.removeView(this.customView);
	  this.customView = null;
	}
	}

	public void setTitleViewOrientation(int orientation)
	{
	this.titleContainer.setOrientation(orientation);
	// Vertical: the title wraps its height, otherwise it fills the container height.
	if (LinearLayout.VERTICAL == orientation)
	{
	 this.titleView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	 return;
	}
	
	this.titleView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public final void addActionView(View view, int index)
	{
	this.actionsContainer.addView(view, 0);
	}

	/**
	 * Title text, subtitle and home settings stay. The search view is taken out of actionbar_bg,
	 * where showSearchView put it, and released before the reference is dropped.
	 */
	public final void clearAll()
	{
	this.actionsContainer.removeAllViews();
	removeCustomTitleView();
	if (this.searchView != null)
	{
	 ((LinearLayout)this.rootView.findViewById(ResourceIds.actionbar_bg)).removeView(this.searchView);
	 this.searchView.release();
	 this.searchView = null;
	}
	}
	

	/** Removes the right-side actions and the views added beside them; title and search stay. */
	public final void clearRightViews()
	{
		this.actionsContainer.removeAllViews();
	}

	/**
	 * Undoes setTitleClickListener, setTitleBackground and setTitleIcon: no listener, no
	 * background, equal sizeFive side padding, vertical centring and no compound drawables; the
	 * compound drawable padding is left as it was.
	 */
	public final void resetTitleStyle()
	{
	this.titleView.setOnClickListener(null);
	this.titleView.setBackgroundDrawable(null);
	this.titleView.setPadding(DimensionConstants.sizeFive, 0, DimensionConstants.sizeFive, 0);
	this.titleView.setGravity(Gravity.CENTER_VERTICAL);
	this.titleView.setCompoundDrawables(null, null, null, null);
	}

	/** Redraws every action's icon and badge from its Badge, after the state behind them changed. */
	public final void refresh() {
		for (int i = 0; i < this.actionsContainer.getChildCount(); i++) {
			View actionView = this.actionsContainer.getChildAt(i);
			if (actionView.getTag() instanceof Badge) {
				Badge badge = (Badge) actionView.getTag();
				View button = actionView.findViewById(ResourceIds.myactionbar_item_btn);
				if (button instanceof ImageView) {
					((ImageView) button).setImageDrawable(ResourceHelper.getDrawable(badge.getDrawable()));
				}
				updateBadge(badge);
			}
		}
	}

	public final void updateBadge(Badge badge)
	{
	// findViewWithTag compares tags with equals and returns the first match under this bar. If
	// either the action view or its actionbar_badge child is missing, the method does nothing.
	View actionView = findViewWithTag(badge);
	View badgeChild;
	BBBadgeView badgeView;
	if (actionView != null && (badgeChild = actionView.findViewById(ResourceIds.actionbar_badge)) != null)
	{
	  badgeView = (BBBadgeView) badgeChild;
	  // The max number is set to 10 again on every update.
	  badgeView.setMaxNumber(10);
	}
	else
	{
	  badgeView = null;
	}
	
	if (badgeView != null)
	{
	  // An empty or null badge string hides the badge; any other string shows it with that text.
	  if (TextUtils.isEmpty(badge.getBadgeString()))
	  {
	    badgeView.setVisibility(View.GONE);
	    return;
	  }
	  
	  badgeView.setVisibility(View.VISIBLE);
	  badgeView.setText(badge.getBadgeString());
	}
	}

	/**
	 * Adds into actionbar_bg, the same container that receives the search view.
	 */
	public final void addBarView(View view, LinearLayout.LayoutParams layoutParams)
	{
	((LinearLayout)this.rootView.findViewById(ResourceIds.actionbar_bg)).addView(view, layoutParams);
	}

	public final boolean hasSearchView()
	{
	return this.searchView != null;
	}

	public final void showSearchView()
	{
	// Each call creates and adds another search view, and only the newest is kept in searchView;
	// hasSearchView tells whether one exists.
	this.searchView = new BBSearchView(this.inflater.getContext());
	((LinearLayout)this.rootView.findViewById(ResourceIds.actionbar_bg)).addView(this.searchView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	// The default TitleSearchModeListener is tied to this bar; setSearchModeListener replaces it.
	this.searchView.setSearchModeListener(new TitleSearchModeListener(this));
	
	}

	public final void showManualSearchView(boolean enabled)
	{
	showSearchView();
	// The same as showSearchView except that searching on each text change is turned off.
	this.searchView.setSearchOnTextChange(false);
	}

	public final void clearSearchFocus()
	{
		if (this.searchView != null)
		this.searchView.clearSearchFocus();
	}

	public final void requestSearchFocus()
	{
		if (this.searchView != null)
		this.searchView.requestSearchFocus();
	}


	public void setSearchHint(int resourceId) {
		if (this.searchView != null)
			this.searchView.setHint(resourceId);
	}

	public void setSearchText(String str) {
		if (this.searchView != null)
			this.searchView.setText(str);
	}

	public void setSearchMaxLength(int len) {
		if (this.searchView != null)
			this.searchView.setMaxLength(len);
	}

	public void setSearchIgnoreCase(boolean isIgnoredCase) {
		if (this.searchView != null)
			this.searchView.setIgnoreCase(isIgnoredCase);
	}

	public void setQueryChangedListener(
			SearchQueryListener searchQueryListener) {
		if (this.searchView != null)
			this.searchView.setQueryChangedListener(searchQueryListener);
	}

	public final void setSearchModeListener(SearchModeListener searchModeListener)
	{
	if (this.searchView != null)
	this.searchView.setSearchModeListener(searchModeListener);
	}


	/**
	 * On the first call the subtitle TextView is created and appended to titleContainer after the
	 * views already there; later calls reuse it.
	 */
	public void setSubtitleString(String str) {
		this.subtitle = str;
		if (this.subtitleView == null) {
			this.subtitleView = new TextView(getContext());
			this.subtitleView.setTextAppearance(getContext(),
					StyleIds.connection_status_text_style);
			DisplayUtil.getInstance();
			// Uses the same density rule as the title: at 240 dpi or below the subtitle is 12sp.
			if (DisplayUtil.getDensityDpi() <= 240) {
				this.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
			}
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.CENTER_VERTICAL;
			layoutParams.leftMargin = DimensionConstants.sizeFive;
			this.subtitleView.setLayoutParams(layoutParams);
			this.subtitleView.setPadding(0, 0, 0, 0);
			this.titleContainer.addView(this.subtitleView);
		}
		// An empty subtitle clears the text and hides the view instead of leaving a blank gap.
		if (!this.subtitle.isEmpty()) {
			this.subtitleView.setText(this.subtitle);
			this.subtitleView.setVisibility(View.VISIBLE);
		} else {
			this.subtitleView.setText("");
			this.subtitleView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Does nothing until setSubtitleString has created the subtitle view.
	 */
	public final void applySubtitleTextSize(int size) {
		if (this.subtitleView != null)
			this.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
	}
}
