/*
 * Builds the shared frame of a chat message row for a list. The frame has a bubble holding the
 * view a subclass makes, a side layout with the time and, on RIGHT rows, the send status, an
 * avatar, and an optional title row above them. The alignment is read once while the layout is
 * built and decides the side of every piece. Subclasses plug in through hooks; createRowView and
 * onContentWidthChanged run inside the base constructor. The whisper methods share messageKey,
 * whisperTimer and lockedView with TimerManager and the row's ChatItem tag: they swap the content
 * for a locked view and later start a countdown.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.app.AppInitializer;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat3.ViewCleaner;
import com.veltenex.media.TimerManager;
import com.veltenex.ui.control.BBUserChatAvatarControl;
import com.veltenex.ui.control.BBWhisperTimerView;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

public abstract class BBBaseItemUIView extends LinearLayout
{
	
	/**
	 * Only RIGHT rows create this view, so it stays null on LEFT rows and setSendingStatus then
	 * does nothing.
	 */
	ImageView sendStatusView;
	private TextView timeLabel;;
	private RelativeLayout bubbleLayout;
	RelativeLayout contentLayout;
	
	private TextView nameText;
	/**
	 * Created by initNameAndTitle on LEFT rows only; refreshNameLayout and clearWhisper skip their
	 * name work while it is null.
	 */
	TextView nameLabel;

	/**
	 * Created by initNameAndTitle, so setAvatarTitle must not run before that call.
	 */
	private TextView avatarTitleView;
	
	BBUserChatAvatarControl avatarControl;
	
	/**
	 * Vertical column holding the bubble-and-status row; initNameAndTitle inserts the title row
	 * above it at index 0.
	 */
	private LinearLayout infoColumn;
	
	/**
	 * buildLayout reads this to place every piece, so it must be final before the layout is built;
	 * constructors that do not set it leave it RIGHT.
	 */
	protected int alignment = Gravity.RIGHT;
	
	protected static final int spacing = DimensionConstants.sizeFive;
	protected static final int avatarSize = BBUserChatAvatarControl.AVATAR_SIZE;
	/**
	 * Computed once when the class loads: screen width minus twelve sizeTen units minus the avatar
	 * size. For example, a 720-pixel screen with sizeTen 10 and an avatar of 60 leaves 720 − 120 −
	 * 60 = 540. It is not computed again if the display width changes.
	 */
	protected static int contentWidth;
	static {
		contentWidth = ((WindowManager)AppInitializer.getApplication().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() 
				- DimensionConstants.sizeTen * 12 - BBUserChatAvatarControl.AVATAR_SIZE;
	}
	
	/**
	 * Created on first use by setWhisper2 and set back to null by clearWhisper.
	 */
	protected BBWhisperTimerView whisperTimer;
	protected View lockedView = null;
	/**
	 * Key under which TimerManager tracks this row's countdown; setMessageKey must set it before
	 * setWhisperVisited or clearWhisper use it.
	 */
	protected String messageKey = null;
	/**
	 * True from setWhisper2 until clearWhisper; onWhisperClick and clearWhisper do nothing while
	 * it is false.
	 */
	protected boolean whisperActive = false;
	protected boolean whisperVisited = false;
	/** Whether a short row may show its send status beside the content (see LayoutFixRunnable). */
	boolean allowSideStatus = true;
	
	/**
	 * Empty hook that two of the constructors call after the layout exists, and that runs again on
	 * every attach.
	 */
	protected void refreshState() {
		
	}
	
	/**
	 * Builds the layout with the default RIGHT alignment, then runs refreshState.
	 */
	public BBBaseItemUIView(Context context, AttributeSet attrs) {
		super(context, attrs);
		buildLayout(context);
		
		refreshState();
	}
	
	/**
	 * Refreshes state before the superclass attach and registers listeners after it; each attach
	 * pairs with the unregisterListeners call in onDetachedFromWindow.
	 */
	@Override
	protected void onAttachedToWindow() {
		refreshState();
		onBindRefresh();
		super.onAttachedToWindow();
		registerListeners();
	}

	/** Runs each time the row is attached again, after refreshState. */
	protected void onBindRefresh() {
	}

	/** Subscribes to the events the row shows while it is attached. */
	protected void registerListeners() {
	}

	/**
	 * Called on each detach, so it should undo exactly what registerListeners set up.
	 */
	protected void unregisterListeners() {
	}

	/**
	 * Unlike the other two constructors, this one does not call refreshState; that runs only
	 * later, on attach.
	 */
	public BBBaseItemUIView(Context context) {
		super(context);
		buildLayout(context);
	}
	
	public BBBaseItemUIView(Context context, int alignment) {
		super(context);
		// The alignment must be stored before buildLayout, which reads it to choose sides.
		setChatAlignment(alignment);
		buildLayout(context);
		
		refreshState();
	}
	
	/**
	 * Called from every constructor. The subclass hooks it calls run before the subclass's own
	 * field initializers, so a field that createRowView sets must have no initializer, or the
	 * initializer overwrites it.
	 */
	private void buildLayout(Context context) {
		// AbsListView params make the row a list item that fills the list width; setGravity then
		// pushes the children to the alignment side.
		setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setGravity(alignment);
		setOrientation(LinearLayout.HORIZONTAL);
		
		RelativeLayout layout = new TouchableLayout(this, context);
		LinearLayout.LayoutParams layoutParam1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParam1.setMargins(0, 0, 0, spacing * 3);
		layoutParam1.gravity = Gravity.TOP | alignment;
		if (alignment == Gravity.RIGHT) {
			if (showBubbleBackground())
				layout.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_bubble_bg));
			// RIGHT bubbles get 2.5 spacing units of padding on the right and LEFT bubbles on the
			// left; the cast truncates, so a spacing of 5 gives 12.
			layout.setPadding(spacing, spacing, (int)(spacing * 2.5), spacing);
		} else {
			if (showBubbleBackground())
				layout.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_remote_bubble_bg));
			layout.setPadding((int)(spacing * 2.5), spacing, spacing, spacing);
		}
		layout.setLayoutParams(layoutParam1);
		this.bubbleLayout = layout;
		this.bubbleLayout.setId(R.id.chatview_bubble_layout);
		
		//use relative layout to put the status info at the bottom
		this.contentLayout = new RelativeLayout(context);
		
		//avatar
		this.avatarControl = new BBUserChatAvatarControl(context);
		LinearLayout.LayoutParams layoutParam2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		if(alignment == Gravity.RIGHT) {
			layoutParam2.setMargins(0,0,spacing, 0);
		} else {
			layoutParam2.setMargins(spacing, 0, 0, 0);
		}
		
		this.avatarControl.setLayoutParams(layoutParam2);

		// Full height lets the time label, which is aligned to this layout's bottom, sit at the
		// bottom of the row.
		LinearLayout.LayoutParams layoutParam3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT);
		layoutParam3.bottomMargin = spacing * 3;
		this.contentLayout.setLayoutParams(layoutParam3);
		// Takes effect even though it is set after setLayoutParams, because the view keeps this
		// same params object and reads it at layout time.
		layoutParam3.leftMargin = spacing; 
		
		//add time status
		this.timeLabel = new TextView(context);
		this.timeLabel.setId(R.id.timeLabelID);
		this.timeLabel.setSingleLine();
		
		RelativeLayout.LayoutParams layoutParam4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT); 
        layoutParam4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.timeLabel.setTextAppearance(context, R.style.time_font_style);
		this.contentLayout.addView(this.timeLabel, layoutParam4);
        
        //add send status
        if(alignment == Gravity.RIGHT) {
        	this.sendStatusView = new ImageView(context);
        	this.sendStatusView.setId(R.id.sendStatusID);
        	
        	RelativeLayout.LayoutParams layoutParam5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT); 
        	layoutParam5.leftMargin = spacing;
        	// If the time label is gone, alignWithParent makes the parent the anchor for RIGHT_OF
        	// instead of dropping the rule.
        	layoutParam5.alignWithParent = true;
        	layoutParam5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        	layoutParam5.addRule(RelativeLayout.RIGHT_OF, R.id.timeLabelID);
        	this.contentLayout.addView(this.sendStatusView, layoutParam5);
        }
        
        //build the row view
        View view = createRowView(context);
        // Runs after createRowView so an override can size views that createRowView just made;
        // BBContactItemUIView's override reads nameView this way.
        onContentWidthChanged(contentWidth);
        if (view != null) {
        	// The whisper methods find the content by this id to hide and show it.
        	view.setId(R.id.rowLayoutID);
	        // Keeps params the subclass already set, which must be RelativeLayout params or the
	        // cast throws; a view with no params gets wrap-content ones.
	        RelativeLayout.LayoutParams layoutParam6 = (RelativeLayout.LayoutParams)view.getLayoutParams();
	        if (layoutParam6 == null)
	        	layoutParam6 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

	        layoutParam6.addRule(RelativeLayout.CENTER_VERTICAL);
	        
	        this.bubbleLayout.addView(view, layoutParam6);
        }
        
        LinearLayout infoLayout = new LinearLayout(context);
        infoLayout.setOrientation(LinearLayout.HORIZONTAL);
        infoLayout.setGravity(alignment);
        
        this.infoColumn = new LinearLayout(context);
        this.infoColumn.setOrientation(LinearLayout.VERTICAL);
        this.infoColumn.setGravity(alignment);
        this.infoColumn.addView(infoLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        
        // RIGHT rows order the column before the avatar, and inside it the status before the
        // bubble, so the avatar sits at the right edge with the bubble beside it; LEFT rows mirror
        // this.
        if(alignment == Gravity.RIGHT) {
        	addView(this.infoColumn);
        	addView(avatarControl);
        	infoLayout.addView(contentLayout);
        	infoLayout.addView(bubbleLayout);
        } else {
        	addView(avatarControl);
        	infoLayout.addView(bubbleLayout);
        	infoLayout.addView(contentLayout);
        	addView(this.infoColumn);
        }
	}
	
	/**
	 * Defaults to hasDefaultBubble, so a subclass can drop the background by overriding either
	 * method; buildLayout reads it once.
	 */
	protected boolean showBubbleBackground() {
		return hasDefaultBubble();
	}

	/** Views that draw without the bubble background say so here. */
	protected boolean hasDefaultBubble() {
		return true;
	}
	
	/**
	 * The default delegates to createView, whose null result leaves the bubble empty.
	 */
	protected View createRowView(Context context)
	{
	    return createView(context);
	}

	/** The content of the bubble; none by default. */
	protected View createView(Context context) {
		return null;
	}
	
	/**
	 * The default passes the width on to applyMaxWidth; an override that does not call super skips
	 * that hook.
	 */
	protected void onContentWidthChanged(int newWidth) {
		applyMaxWidth(newWidth);
	}

	/** Fits the content to the widest the bubble may be. */
	protected void applyMaxWidth(int maxWidth) {
	}

	public final RelativeLayout getBubble() {
		return this.bubbleLayout;
	}
	
	/**
	 * Returns the same layout as getBubble.
	 */
	public final RelativeLayout getBubbleLayout() {
		return this.bubbleLayout;
	}
	
	public final RelativeLayout getContentLayout() {
		return this.contentLayout;
	}

	/**
	 * Null by default, which makes triggerLongClick do nothing.
	 */
	public View getClickableView() { 
		return null; 
	}
	
	public void setSendingStatus(int iconResId)
	{
		if (this.sendStatusView != null)
			this.sendStatusView.setImageDrawable(ResourceHelper.getDrawable(iconResId));
	}
	
	public void setTimeStamp(String timeText)
	{
		this.timeLabel.setText(timeText);
		// Clears any label drawable that the two-argument overload left on the time label.
		timeLabel.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
	}
	
	public void setTimeStamp(String timeText, boolean showLabel)
	{
		this.timeLabel.setText(timeText);
		// With showLabel, the gif_label drawable sits above the time text; otherwise all drawables
		// are cleared.
		if (showLabel)
			timeLabel.setCompoundDrawablesWithIntrinsicBounds(null,ResourceHelper.getDrawable(R.drawable.gif_label),null,null);
		else
			timeLabel.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
	}

	public void setAvatar(long groupId)
	{
		avatarControl.setAvatarId(groupId);
	}
	
	public void setAvatarTitle(String title) 
	{
		if(!TextUtils.isEmpty(title)) {
			this.avatarTitleView.setVisibility(View.VISIBLE);
			this.avatarTitleView.setText(title);
		} else {
			this.avatarTitleView.setVisibility(View.GONE);
		}
	}
	
	public void setUserId(int userId)
	{
	    avatarControl.setUserId(userId);
	}
	
    /**
     * Only stores the value. Views already built keep their sides, but later calls such as
     * initNameAndTitle and the whisper methods read the new value.
     */
    public void setChatAlignment(int alignment)
    {
    	this.alignment = alignment;
    }

	/**
	 * Repeat calls build nothing new: the name label and the title row are each made only the
	 * first time. LEFT rows also get a name label above the time and a long-click handler on the
	 * avatar. The title row always gets the hidden avatar title view, plus a name text on LEFT
	 * rows, in an order that matches the side.
	 */
	public final void initNameAndTitle() {
		if(nameLabel == null && alignment == Gravity.LEFT) {
			RelativeLayout.LayoutParams layoutParam4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT); 
	        layoutParam4.addRule(RelativeLayout.RIGHT_OF, R.id.contentPanelID);
	        layoutParam4.addRule(RelativeLayout.ABOVE, R.id.timeLabelID);
	        
			this.nameLabel = new TextView(getContext());
			this.nameLabel.setId(R.id.nameID);
			this.nameLabel.setGravity(Gravity.CENTER);
			this.nameLabel.setCompoundDrawablePadding(4);
	        this.nameLabel.setTextAppearance(getContext(), R.style.time_font_style);
			this.contentLayout.addView(this.nameLabel, layoutParam4);
			
			avatarControl.setOnLongClickListener(new UserLongClickListener(this));
		}
		if(titleRow ==  null) {
			titleRow = new LinearLayout(getContext());
			titleRow.setOrientation(LinearLayout.HORIZONTAL);
			this.titleRow.setGravity(alignment);
			titleRow.setPadding(spacing * 2, 0, spacing * 2, spacing);
			
			if(avatarTitleView == null) {
				avatarTitleView = new TextView(getContext());
				avatarTitleView.setTextColor(ResourceHelper.getColor(R.color.zalsabex_common_white_bg));
				avatarTitleView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.bb_chat_item_title_bg));
				avatarTitleView.setTextSize(10);
				avatarTitleView.setSingleLine(true);
				avatarTitleView.setPadding(spacing, DimensionConstants.sizeTwo, spacing, DimensionConstants.sizeTwo);
				avatarTitleView.setVisibility(View.GONE);
			}
			if(nameText == null && alignment == Gravity.LEFT) {
				nameText = new TextView(getContext());
				nameText.setTextSize(10);
				nameText.setSingleLine(true);
				nameText.setPadding(spacing, DimensionConstants.sizeTwo, spacing, DimensionConstants.sizeTwo);
			}
			if(alignment == Gravity.RIGHT) {
				if(nameText != null) {
					titleRow.addView(nameText);
				}
				if(avatarTitleView != null) {
					titleRow.addView(avatarTitleView);
				}
			} else {
				if(avatarTitleView != null) {
					titleRow.addView(avatarTitleView);
				}
				if(nameText != null) {
					titleRow.addView(nameText);
				}
			}
			if(titleRow.getChildCount() != 0) {
				// Index 0 puts the title row above the bubble row in the vertical column.
				this.infoColumn.addView(titleRow, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
		}
	}

	/**
	 * Needs initNameAndTitle to have run on a LEFT row, since only then do nameText and nameLabel
	 * exist. The name goes to nameText, while the optional label drawable goes to the left of
	 * nameLabel.
	 */
	public void setName(String groupName, boolean showLabel) {
		nameText.setText(groupName);
		if (showLabel) {
			nameLabel.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable(R.drawable.gif_label),null, null ,null);
		} else {
			nameLabel.setCompoundDrawablesWithIntrinsicBounds(null,null, null ,null);
		}
	}
	
	protected boolean allowWhisper() {
		return false;
	}

	private LinearLayout titleRow;
	
	/**
	 * Marks the row as a whisper and adds the countdown view once. An unvisited whisper has its
	 * timer cleared, and on LEFT rows the content is swapped for the subclass's locked view, which
	 * is made on first use and given the item click listeners. With no locked view the content
	 * stays shown. A visited whisper goes straight to setWhisperVisited.
	 */
	public final void setWhisper2(boolean whisperVisited) {
		whisperActive = true;
		this.whisperVisited = whisperVisited;
		if (whisperTimer == null) {
			whisperTimer = new BBWhisperTimerView(getContext());
			whisperTimer.setId(0x1001);
			RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParam.rightMargin = DimensionConstants.sizeFive;
			layoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			layoutParam.addRule(RelativeLayout.ALIGN_RIGHT, R.id.sendStatusID);
			contentLayout.addView(whisperTimer, layoutParam);
		}
		
		if (!whisperVisited) {
			this.whisperVisited = false;
			whisperTimer.clearTimer();
			
			if (alignment == Gravity.LEFT) {
				if (lockedView == null) {
					lockedView = getLockedUIView();
					if (lockedView != null) {
						lockedView.setId(R.id.new_chat_frame);
						lockedView.setOnClickListener(new ItemClickListener(this));
						lockedView.setOnLongClickListener(new ItemLongClickListener(this));
						RelativeLayout.LayoutParams newLayoutParam = (RelativeLayout.LayoutParams)lockedView.getLayoutParams();
				        if (newLayoutParam == null)
				        	newLayoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

				        newLayoutParam.addRule(RelativeLayout.CENTER_VERTICAL);
				        
				        lockedView.setLayoutParams(newLayoutParam);
						
						bubbleLayout.addView(lockedView);
					}
				}
				
				if (lockedView != null) {
					lockedView.setVisibility(View.VISIBLE);
					// Expects createRowView to have returned a view, since the content is looked
					// up by its id and hidden.
					View rowLayout = bubbleLayout.findViewById(R.id.rowLayoutID);
					rowLayout.setVisibility(View.GONE);
				}
				
			}
		} else {			
			setWhisperVisited();
		}
	}
	
	/**
	 * Does nothing unless a whisper is active. It restores the name label's rules from
	 * initNameAndTitle, shows the content again, drops the locked view, and leaves the row visited
	 * and inactive.
	 */
	public final void clearWhisper() {
		if (whisperActive) {
			contentLayout.removeView(whisperTimer);
			
			if(nameLabel != null) {
				RelativeLayout.LayoutParams layoutParam5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT); 
		        layoutParam5.addRule(RelativeLayout.RIGHT_OF, R.id.contentPanelID);
		        layoutParam5.addRule(RelativeLayout.ABOVE, R.id.timeLabelID);
		        nameLabel.setLayoutParams(layoutParam5);
			}
			// The tick listener is removed with the key, so this must come before messageKey is
			// set to null.
			TimerManager.getInstance().removeTickListener(messageKey, whisperTimer);
			messageKey = null;
			whisperTimer = null;
			View rowLayout = bubbleLayout.findViewById(R.id.rowLayoutID);
			rowLayout.setVisibility(View.VISIBLE);
			bubbleLayout.removeView(lockedView);
			lockedView = null;
			whisperVisited = true;
			whisperActive = false;
		}
	}
	
	protected void releaseResources() {
	}

	/**
	 * Runs ViewCleaner first, then the unregister and release hooks, with the superclass detach
	 * last.
	 */
	@Override
	protected void onDetachedFromWindow() {
		ViewCleaner.clean(this);
		unregisterListeners();
		releaseResources();
		super.onDetachedFromWindow();
	}

	
	/**
	 * Acts only on an active whisper in a row that is not RIGHT. It starts the countdown through
	 * setWhisperVisited, then sets the tag's whisper state to 7, the value setWhisperVisited
	 * checks. The tag must be a ChatItem for the cast.
	 */
	protected void onWhisperClick() {
		if (whisperActive) {
			if (alignment != Gravity.RIGHT) {
				setWhisperVisited();
				((ChatItem)getTag()).setWhisper(7);
			}
		}
	}

	/**
	 * The item takes a long click when the cell gave it a long-click listener (its menu); the
	 * touch layout then swallows the release that follows.
	 */
	final boolean interceptLongClick() {
		return isLongClickable();
	}

	/**
	 * Forwards the long click to the subclass's clickable view, if there is one.
	 */
	protected void triggerLongClick() {
		if (getClickableView() != null)
			getClickableView().performLongClick();
	}
	
	/**
	 * Null by default, so setWhisper2 leaves the content visible on rows that do not override it.
	 */
	protected View getLockedUIView() {
		return null;
	}

	public void setMessageKey(String key)
	{
	    messageKey = key;
	}
	
	/**
	 * Shows the content in place of the locked view, then starts this row's countdown under
	 * messageKey. It returns early, starting nothing, when no content view exists.
	 */
	public void setWhisperVisited()
	{
	    int i = 0;
	    whisperVisited = true;
	    if (lockedView != null)
	    {
	      lockedView.setVisibility(View.GONE);
	      View rowView = this.bubbleLayout.findViewById(R.id.rowLayoutID);
	      if (rowView == null)
	      {
	        return;
	      }
	      rowView.setVisibility(View.VISIBLE);
	    }
	    
	    // A result of -1 makes the count come from the tagged item below.
	    int times = TimerManager.getInstance().getRemainingTime(messageKey);
	    
	    ChatItem tagItem;
	    // With -1 and a ChatItem tag, the count is the item's whisper time count, or 0 if its
	    // state is already 7, and the item's start time is reset. Otherwise the remaining time is
	    // used as it is: 4 starts at 4, and -1 with no tag starts at -1.
	    if ((times == -1) && (tagItem = (ChatItem)getTag()) != null) {
	        if (tagItem.getWhisper() != 7) {
	        	i = tagItem.getWhisperTimeCount();
	        }
	    	tagItem.updateWhisperStartTime();
	    }
	    else
	    {
	      i = times;
	    }
	    
	    // Without a timer view, which only setWhisper2 makes, nothing is started and the item
	    // keeps its state.
	    if (this.whisperTimer != null)
	    {
	      whisperTimer.setTimeCount(i);
	      TimerManager.getInstance().addTickListener(messageKey, whisperTimer);
	      TimerManager.getInstance().startTimer(messageKey, i);
	      this.refreshNameLayout();
	      
	      ChatItem item = (ChatItem)getTag();
	      // Only RIGHT rows mark the item 7 here; other rows do so in onWhisperClick.
	      if (alignment == Gravity.RIGHT && item != null && item.getWhisper() != 7) {
	    	  item.setWhisper(7);
	      } 
	    }
	}
	

	public final void refreshNameLayout() {
		// Queues LayoutFixRunnable to run later on the UI thread; only rows with a name label need
		// it.
		if (nameLabel != null)
			this.contentLayout.post(new LayoutFixRunnable(this));
	}

}
