/*
 * Profile section showing the user's avatar images in a draggable grid with an add button.
 * avatarImages is the shared model: AvatarGridAdapter reads it, onRearrange reorders it,
 * AvatarCallback adds or replaces entries after a pick, and ProfileImageActionListener deletes
 * from it. editIndex tells those callbacks which action a menu was opened for: -2 for add, a grid
 * position for edit, -1 before any click. loadAvatars fills the list from the user's stored info
 * and rebuilds it only when the ids differ.
 */
package com.veltenex.ui.image;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.zalsabex.ColorResources;
import com.zalsabex.StringResources;
import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.media.UserInfoManager;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.data.chat.SelectionCallback;
import com.veltenex.model.TimestampFlag;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView;
import com.veltenex.ui.control.profile.image.BBDraggableGridViewWithAdd;
import com.veltenex.ui.control.profile.image.OnRearrangeListener;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;

public class BBProfileImagesControl extends BBProfileBaseItemView implements
	View.OnClickListener, AdapterView.OnItemClickListener, OnRearrangeListener
{
	private ImageChangeListener imageChangeListener;
	/**
	 * Set true by AvatarCallback once a new image has been stored.
	 */
	boolean changed = false;
	private long userId = 0;
	/**
	 * -1 until a click handler runs; AvatarCallback and ProfileImageActionListener each branch on
	 * this value.
	 */
	int editIndex = -1;
	private SelectionCallback actionListener = new ProfileImageActionListener(this);
	ArrayList<TimestampFlag> avatarImages = new ArrayList<TimestampFlag>();
	BBDraggableGridViewWithAdd gridView;
	
	public BBProfileImagesControl(Context context)
	{
		super(context);
		initViews(context);
	}

	public BBProfileImagesControl(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews(context);
	}

	public BBProfileImagesControl(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initViews(context);
	}

	private void initViews(Context context)
	{
		setBackgroundColor(ResourceHelper
			.getColor(ColorResources.zalsabex_profile_image_control_bg));
		setMinimumHeight(DimensionConstants.sizeTen * 8);
		
		gridView = new BBDraggableGridViewWithAdd(context);
		// Read-only until setEditable(true); onItemClick opens the delete menu only in editable
		// mode.
		gridView.setEditable(false);
		AvatarGridAdapter gridAdapter = new AvatarGridAdapter(this);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(this);
		gridView.setOnAddClickListener(this);
		gridView.setItemOnRearrageListener(this);
		addView(gridView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
	}

	@Override
	protected void onCreate(Context context)
	{
		
	}

	public void setEditable(boolean editable)
	{
		gridView.setEditable(editable);
	}

	public final void pickPhoto()
	{
		Context c = getContext();
		if (c != null && c instanceof BBBaseActivity)
		{
			BBBaseActivity a = (BBBaseActivity) c;
			// The callback receives the chosen image path as its data.
			GalleryPicker.getInstance().attach(a, new AvatarCallback(this));
		}
	}

	@Override
	public void onShowView()
	{
		// Runs on each showing of the view, through the same GalleryPicker singleton that
		// pickPhoto attaches AvatarCallback to.
		GalleryPicker.getInstance().deliverPendingResult();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Context context = getContext();
		if (isActivityAlive(context))
		{
			// Stored even when the grid is not editable, so a later menu callback sees the last
			// tapped position.
			editIndex = position;
			if (gridView.isEditable())
			{
				GalleryPicker.getInstance().showDeleteMenu(
					(Activity) context,
					ResourceHelper
						.getString(StringResources.title_edit_photo),
					actionListener);
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		Context context = getContext();
		if (isActivityAlive(context))
		{
			// -2 tells AvatarCallback to append the picked image rather than replace one.
			editIndex = -2;
			GalleryPicker.getInstance()
				.showCameraMenu( (Activity) context,
					ResourceHelper.getString(StringResources.title_edit_photo));
		}
	}
	
	private static boolean isActivityAlive(Context context)
	{
		// The casts to Activity in the click handlers rely on this check.
		return context != null && context instanceof Activity && !((Activity) context).isFinishing();
	}
	
	public final void loadAvatars(long userId)
	{
		this.userId = userId;
		ArrayList<Long> ids;
		BBUserExtendedInfo userInfo = UserInfoManager.getInstance().getUserExtendedInfo(userId);
		if (userInfo != null)
		{
			ids = userInfo.getParsedIconList();
		}
		else
		{
			ids = new ArrayList<Long>();
			// Without extended info, falls back to a single-entry list holding the user's main
			// avatar id.
			ids.add(Long.valueOf(UserInfoManager.getInstance().loadUserInfo((int) userId).getAvatar()));
		}
		// A size mismatch always means a rebuild; equal sizes are compared item by item below.
		if (ids.size() != avatarImages.size())
		{
			// Reset images
			avatarImages.clear();
			for (long id : ids)
			{
				avatarImages.add(new TimestampFlag(id));
			}
			gridView.reload();
		}
		else
		{
			// Skip update if images are the same
			int index = 0;
			// Stops at the first differing id; ids [5, 7] against images [5, 9] stop at index 1,
			// so the list is rebuilt, while equal lists only redraw the grid.
			while (index < ids.size() && ids.get(index).intValue() == avatarImages.get(index).timestamp)
			{
				index++;
			}
			boolean sameIds = index == avatarImages.size();
			if (!sameIds)
			{
				avatarImages.clear();
				for (long id : ids)
				{
					avatarImages.add(new TimestampFlag(id));
				}
				gridView.reload();
			}
			else
			{
				gridView.invalidate();
			}
		}
	}

	public ArrayList<TimestampFlag> getAvatarImages()
	{
		// Returns the live list, so a caller's changes alter the grid model directly.
		return avatarImages;
	}

	@Override
	public void onRearrange(int oldIndex, int newIndex)
	{
		// Moves one item: [A, B, C] with 0 to 2 becomes [B, C, A]; the grid is not reloaded here.
		TimestampFlag old = avatarImages.remove(oldIndex);
		avatarImages.add(newIndex, old);
	}
	
	public void setImageChangeListener(ImageChangeListener imageChangeListener)
	{
		this.imageChangeListener = imageChangeListener;
	}
}
