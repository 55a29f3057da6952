/*
 * Edits a profile's list of pictures, held in images as TimestampFlag entries and shown in an
 * add-capable draggable grid that starts read-only. Clicking a picture either opens its
 * GalleryPicker menu, when the grid is editable, or asks the subclass to browse it. Clicking the
 * add button opens the camera menu. Both clicks record mPositionEditing. When GalleryPicker later
 * reports a picture, onPictureSelected stores it as avatars under a new key, then inserts or
 * replaces the entry at that position and reloads the grid. Drag reorders are copied into images,
 * and each list change notifies the listener.
 */
package com.veltenex.ui.control.profile.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.zalsabex.ColorResources;
import com.zalsabex.StringResources;
import com.veltenex.app.BuildSwitches;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.data.chat.SelectionCallback;
import com.veltenex.media.AvatarManager;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.model.TimestampFlag;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.control.BBLoadingIndicator;
import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains the view and logic to edit a list of profile pictures.
 */
public abstract class BBProfileBaseImageControl extends BBProfileBaseItemView implements View.OnClickListener, AdapterView.OnItemClickListener, OnRearrangeListener {

    /**
     * Dummy position used when adding a new item (the + button)
     */
    private static final int POSITION_ADD = -2;

    /**
     * Dummy position used to denote that no item is being edited.
     */
    private static final int POSITION_INVALID = -1;


    BBDraggableGridViewWithAdd gridView;

    /**
     * Set once a picked picture has been stored into the list.
     */
    private boolean mContentModified = false;

    OnImageListChangedListener mListener;

    private BBLoadingIndicator mLoadingView;

    // Callbacks
    private SelectionCallback mItemClickCallback;

    /**
     * Profile id last loaded; loadImages keeps the previous one when given -1, and it is passed to
     * startBrowsing.
     */
    long mId = 0;

    int mPositionEditing = POSITION_INVALID; // Used to track item currently being edited

    /**
     * Changed in place by loads, picks and reorders; getAvatarImages returns this same list.
     */
    ArrayList<TimestampFlag> images;

    /**
     * All three constructors set the same selection callback, empty list and child views.
     */
    public BBProfileBaseImageControl(Context context) {
        super(context);
        mItemClickCallback = new PictureActionCallback(this);
        images = new ArrayList<TimestampFlag>();
        initView(context);
    }

    public BBProfileBaseImageControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mItemClickCallback = new PictureActionCallback(this);
        images = new ArrayList<TimestampFlag>();
        initView(context);
    }

    public BBProfileBaseImageControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemClickCallback = new PictureActionCallback(this);
        images = new ArrayList<TimestampFlag>();
        initView(context);
    }

    private void initView(Context context) {
        setBackgroundColor(ResourceHelper.getColor(ColorResources.zalsabex_profile_image_control_bg));
        setMinimumHeight(DimensionConstants.sizeTen * 8);

        // Photos
        gridView = new BBDraggableGridViewWithAdd(context);
        // Starts read-only; setEditable changes this, and that also reloads the grid.
        gridView.setEditable(false);
        PictureGridAdapterImpl adapter = new PictureGridAdapterImpl(this);
        gridView.setAdapter(adapter);
        // The grid wraps this listener and routes clicks on the add slot to the add click listener
        // set next.
        gridView.setOnItemClickListener(this);
        gridView.setOnAddClickListener(this);
        gridView.setItemOnRearrageListener(this);
        addView(gridView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mLoadingView = new BBLoadingIndicator(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(mLoadingView, params);
    }

    @Override
    protected void onCreate(Context context) {
        // Stub
    }

    public void setEditable(boolean editable) {
        gridView.setEditable(editable);
    }

    /**
     * Recreate bindings when control is recreated, if applicable.
     */
    public void onRestore() {
        Context context = getContext();
        if (context instanceof BBBaseActivity) {
            BBBaseActivity activity = (BBBaseActivity)context;
            // Attaches a new selection callback to GalleryPicker; nothing is attached when the
            // context is not a BBBaseActivity.
            GalleryPicker.getInstance().attach(activity, new PictureSelectCallback(this));
        }
    }

    // Deliver a pending gallery result, if any.
    @Override
    public void onShowView() {
        GalleryPicker.getInstance().deliverPendingResult();
    }

    /**
     * Invoked when GalleryPicker finds a viable picture URL
     * @param path received from callback
     */
    final void onPictureSelected(String path) {
        // A result is dropped unless a click, or restoreState, has set a target position.
        if(mPositionEditing != POSITION_INVALID) {
            Uri uri = Uri.parse(path);
            Bitmap image = DiskCache.getInstance().loadBitmap(uri); // Load the bitmap here
            if(image == null) {
                BuildSwitches.showToast("Unable to load avatar");
            } else {
                // A 100 x 100 copy is stored as the square avatar and the full bitmap as the large
                // one. Both are stored under a key built from the compressed square data and the
                // user id.
                Bitmap scaled = DiskCache.scaleBitmap(image, 100, 100);
                if(scaled == null) {
                    BuildSwitches.showToast("Unable to load avatar");
                } else {
                    byte[] avatarData = DiskCache.getInstance().compressBitmap(scaled);
                    AvatarManager.getInstance();
                    long newKey = AvatarManager.generateAvatarKey(avatarData, MyUserInfoManager.getInstance().getUserId());
                    AvatarManager.getInstance().saveSquareAvatar(avatarData, newKey);
                    AvatarManager.getInstance().saveLargeAvatar(DiskCache.getInstance().compressBitmap(image), newKey);
                    // The full bitmap is recycled only after it has been compressed for the large
                    // avatar.
                    image.recycle();
                    TimestampFlag avatar = new TimestampFlag(newKey, true);

                    if(mPositionEditing == POSITION_ADD) {
                        // A list holding only one entry whose timestamp is 1 has that entry
                        // removed before the new picture is added.
                        if(images.size() == 1 && images.get(0).timestamp == 1) {
                            images.remove(0);
                        }
                        images.add(avatar);
                        gridView.reload();
                    } else {
                        // Replacement keeps the position by removing the entry and inserting at
                        // the same index.
                        images.remove(mPositionEditing);
                        images.add(mPositionEditing, avatar);
                        gridView.reload();
                    }
                    if(mListener != null) {
                        mListener.onImageListChanged();
                    }
                    mContentModified = true;
                }
            }
        }
    }

    /**
     * Menus need a live Activity, so null contexts, non-Activity contexts and finishing activities
     * are rejected, leaving mPositionEditing unchanged.
     */
    private boolean isContextValid(Context context) {
        return context != null && context instanceof Activity && !((Activity)context).isFinishing() ;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Context hostAct = getContext();
        if(isContextValid(hostAct)) {
            // Recorded before either branch so that a later picture result knows which entry to
            // replace.
            this.mPositionEditing = position;
            if(gridView.isEditable()) {
                GalleryPicker.getInstance().showDeleteMenu((Activity)hostAct,
                        ResourceHelper.getString(StringResources.title_edit_photo),
                        mItemClickCallback);
            } else {
                startBrowsing(hostAct, mId, mPositionEditing);// View image in gallery
            }
        }
    }

    @Override
    public void onClick(View v) {
        Context hostAct = getContext();
        if(isContextValid(hostAct)) {
            this.mPositionEditing = POSITION_ADD; // Add
            GalleryPicker.getInstance().showCameraMenu((Activity)hostAct, ResourceHelper.getString(StringResources.title_edit_photo));
        }
    }

    /**
     * The grid is rebuilt only when the subclass's timestamps differ from images in length or at
     * any position; an identical list just triggers a redraw. With images [5, 7] and list [5, 8],
     * the loop stops at index 1 and the list is replaced with new entries.
     */
    public void loadImages(long id) {
    	if (id != -1) {
    		mId = id;
    	}
        List<Long> list = getIconListFromId(id);
        boolean identical = false;
        if (list.size() == images.size()) {
            identical = true;
            int i = 0;
            for (long tiemestamp : list) {
                if (tiemestamp != images.get(i++).timestamp) {
                    identical = false;
                    break;
                }
            }
        }
        if (identical == true) {
            gridView.invalidate();
        } else {
            images.clear();
            for (long timestamp : list) {
                images.add(new TimestampFlag(timestamp));
            }
            gridView.reload();
        }
    }

    public void showLoading() {
        mLoadingView.show();
    }

    public void hideLoading() {
        mLoadingView.hideIcon();
    }

    /**
     * Returns the live list, so changes made by the caller affect this control.
     */
    public ArrayList<TimestampFlag> getAvatarImages() {
        return this.images;
    }

    /**
     * Runs after the grid commits a drag. Moving 0 to 2 in [a, b, c] gives [b, c, a], the same
     * order the grid's swaps produce.
     */
    @Override
    public void onRearrange(int fromPosition, int toPosition) {
        TimestampFlag avatar = images.remove(fromPosition);
        images.add(toPosition, avatar);
        if (mListener != null) {
            mListener.onImageListChanged();
        }
    }

    public void setImageChangeListener(OnImageListChangedListener listener) {
        this.mListener = listener;
    }

    /**
     * Restores the position being edited.
     */
    public void restoreState(Bundle outState) {
        // Brings back the position saved by saveState so that a picture result arriving after
        // recreation is still applied; a missing key gives POSITION_INVALID.
        mPositionEditing = outState.getInt("edit_position", POSITION_INVALID);
    }

    /**
     * Saves the position being edited.
     */
    public void saveState(Bundle outState) {
        outState.putInt("edit_position", mPositionEditing);
    }

    /**
     * Returns the picture timestamps for a profile id; loadImages wraps each one in a
     * TimestampFlag.
     */
    protected abstract List<Long> getIconListFromId(long id);

    /**
     * Called on a picture click while the grid is not editable.
     */
    protected abstract void startBrowsing(Context context, long id, int position);


}
