/*
 * Shows four background options, marks the one stored in the chat's config and writes a new choice
 * back. onAttachedToWindow binds the option images and their check marks, maps the fixed options
 * to their stored strings in pathByView, and calls refreshSelection. refreshSelection reads the
 * saved string from the user, group or club config chosen by chatType and parses its numeric
 * suffix into selectedType. Picked images arrive through the GalleryPicker callback registered in
 * onViewInit and go to loadPicture, which shows a wait message and hands the Uri to a background
 * task; updateBackgroundImage stores a chosen string. onDestroy unregisters the callback and drops
 * the view references.
 */
package com.zalsabex.ui.view.chat;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalsabex.app.mm.R;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.config.BBUserChatConfigInfo;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.media.ChatImageStore;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.base.BBBaseImageActionActivity;

import java.util.HashMap;

/**
 * Lets the user choose the default background, one of two library backgrounds, or a picked image.
 * The choice is saved as a string ending in "_<type>", for example "zalsabex:_1" for the first
 * library image.
 */
public class BBBackgroundSelectView extends BBBaseCloseActionView {
	public static int TYPE_DEFAULT = 0;
	public static int TYPE_LIB1 = 1;
	public static int TYPE_LIB2 = 2;
	public static int TYPE_CUSTOMIZED = 3;
	public static int THUMBNAIL_WIDTH = 240;
	public static String BACKGROUND_PREFIX = "zalsabex:";
	
	ImageView defaultImage;
	ImageView lib1Image;
	ImageView lib2Image;
	private ImageView customizedImage;
	
	/**
	 * Holds the background string for each option image, keyed by the view. The custom image gets
	 * an entry only once refreshSelection finds a custom selection, so until then it has none.
	 */
	HashMap<ImageView, String>  pathByView = new HashMap<ImageView, String>();
	
	private ActivityResultCallback imageListener = new BackgroundSelectCallback(this);
	private BackgroundOptionClickListener clickListener = new BackgroundOptionClickListener(this, (byte) 0);
	
	/**
	 * Only one of groupId and targetId is set, depending on chatType; the other stays 0.
	 */
	long groupId;
	int targetId;
	int chatType;
	int selectedType;
	
	/**
	 * Called from BackgroundSelectCallback with the picked image Uri. The wait message is shown
	 * first, then the actual load runs in PictureLoadTask on the shared background task queue.
	 */
	static void loadPicture(BBBackgroundSelectView view, Uri uri) {
		// skip when the hosting activity is gone
		if(view.getActivity() != null && !view.getActivity().isFinishing()) {
			view._displayOp(ResourceHelper.getString(R.string.label_please_wait), true);
			BackgroundTasks.getInstance().post(new PictureLoadTask(view, uri));
		}
	}
	
	/**
	 * Reads the config for the current chat, replaces only its background field and saves it back
	 * under the same id. A chatType other than 0, 1 or 2 writes nothing.
	 */
	static void updateBackgroundImage(BBBackgroundSelectView view, String background) {
		AppLog.d("updateBackgroundImage %s", background);
		if(view.chatType == 1) {
			BBUserChatConfigInfo groupConfig = BBSettingsConfigManager.getInstance().getGroupConfig(view.groupId);
			groupConfig.background = background;
			BBSettingsConfigManager.getInstance().saveGroupConfig(view.groupId, groupConfig);
		}
		else if(view.chatType == 0) {
			BBUserChatConfigInfo userConfig = BBSettingsConfigManager.getInstance().getUserConfig(view.targetId);
			userConfig.background = background;
			BBSettingsConfigManager.getInstance().saveUserConfig(view.targetId, userConfig);
		}
		else if(view.chatType == 2) {
			BBUserChatConfigInfo clubConfig = BBSettingsConfigManager.getInstance().getClubConfig(view.targetId);
			clubConfig.background = background;
			BBSettingsConfigManager.getInstance().saveClubConfig(view.targetId, clubConfig);
		}
	}
	
	public BBBackgroundSelectView(Context context, long generalId, int chatType) {
		super(context);
		this.chatType = chatType;
		// Types 0 and 2 keep the id in targetId, narrowed to int, so only the low 32 bits of the
		// long survive. Type 1 keeps the full long in groupId.
		if(this.chatType == 0 || this.chatType == 2) {
			this.targetId = (int)generalId;
		}
		else if(this.chatType == 1){
			this.groupId = generalId;
		}
		
		AppLog.d("updateBackgroundImage for group id %d", this.groupId);
	}
	
	@Override
	protected int _getContentViewId() {
		return R.layout.bt_background_select;
	}
	
	@Override
	public void onViewInit() {
		super.onViewInit();
		
		GalleryPicker picker = GalleryPicker.getInstance();
		// The cast requires the hosting activity to be a BBBaseImageActionActivity. GalleryPicker
		// is a shared instance, so this attach points it at this view's callback.
		picker.attach((BBBaseImageActionActivity)getActivity(), this.imageListener);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		setCaption(ResourceHelper.getString(R.string.title_background));
		_addActionButton(new BackgroundPickerAction(this));
		
		this.defaultImage = (ImageView)findViewById(R.id.default_bg);
		this.lib1Image = (ImageView)findViewById(R.id.lib_bg1);
		this.lib2Image = (ImageView)findViewById(R.id.lib_bg2);
		this.customizedImage = (ImageView)findViewById(R.id.customized_bg);
		
		this.defaultCheck = (ImageView)findViewById(R.id.default_bg_tk);
		this.lib1Check = (ImageView)findViewById(R.id.lib_bg1_tk);
		this.lib2Check = (ImageView)findViewById(R.id.lib_bg2_tk);
		this.customizedCheck = (ImageView)findViewById(R.id.customized_bg_tk);
		
		hideCheckMarks();
		
		// Each fixed option maps to the prefix plus its type number, for example lib1Image to
		// "zalsabex:_1", which is the form refreshSelection parses back.
		this.pathByView.put(this.defaultImage, BACKGROUND_PREFIX+"_0");
		this.pathByView.put(this.lib1Image, BACKGROUND_PREFIX+"_1");
		this.pathByView.put(this.lib2Image, BACKGROUND_PREFIX+"_2");
		this.defaultImage.setOnClickListener(this.clickListener);
		this.lib1Image.setOnClickListener(this.clickListener);
		this.lib2Image.setOnClickListener(this.clickListener);
		this.customizedImage.setOnClickListener(this.clickListener);
		
		// Must run after the lookups above, because refreshSelection touches the image and
		// check-mark views.
		refreshSelection();
	}
	
	/**
	 * One check-mark image per option. They are found in onAttachedToWindow and nulled in
	 * onDestroy.
	 */
	ImageView defaultCheck;
	ImageView lib1Check;
	ImageView lib2Check;
	ImageView customizedCheck;
	
	/**
	 * Reads the stored string for the current chat and turns it into selectedType. It then shows
	 * the matching check mark and, for a custom choice, the custom thumbnail. It needs the views
	 * found in onAttachedToWindow.
	 */
	final void refreshSelection() {
		hideCheckMarks();
		
		// Stays empty when chatType is not 0, 1 or 2, which selects the default option.
		String selected = new String();
		if(this.chatType == 1) {
			selected = BBSettingsConfigManager.getInstance().getGroupConfig(
					this.groupId).background;	
		}
		else if(this.chatType == 0) {
			selected = BBSettingsConfigManager.getInstance().getUserConfig(
					this.targetId).background;	
		}
		else if(this.chatType == 2) {
			selected = BBSettingsConfigManager.getInstance().getClubConfig(
					this.targetId).background;
		}
		
		if(TextUtils.isEmpty(selected)) {
			this.selectedType = BBBackgroundSelectView.TYPE_DEFAULT;
		}
		else {
			// Worked example: in "zalsabex:_2" the last "_" is at index 9, so substring(10) is "2"
			// and selectedType becomes TYPE_LIB2. A string with no "_", or one whose only "_" is
			// at index 0, leaves selectedType at its previous value.
			int offset = selected.lastIndexOf("_");
			if(offset > 0) {
				String index = selected.substring(offset + 1);
				this.selectedType = Integer.parseInt(index);
			}
		}
		
		// Only the custom option is hidden when it is not in use. Its thumbnail is loaded from the
		// stored string itself, and its map entry is set to that string so it carries a value like
		// the fixed options do.
		if(this.selectedType == TYPE_CUSTOMIZED) {
			this.customizedImage.setVisibility(View.VISIBLE);
			ChatImageStore.getInstance();
			ViewHelper.setImageBitmap2(this, R.id.customized_bg, ChatImageStore.getInstance().loadThumbnail(selected, 240, 96));
			this.customizedCheck.setVisibility(View.VISIBLE);
			
			this.pathByView.remove(this.customizedImage);
			this.pathByView.put(this.customizedImage, selected);
		}
		else {
			this.customizedImage.setVisibility(View.INVISIBLE);
		}
		if(this.selectedType == TYPE_DEFAULT) {
			this.defaultCheck.setVisibility(View.VISIBLE);
		}
		else if(this.selectedType == TYPE_LIB1) {
			this.lib1Check.setVisibility(View.VISIBLE);
		}
		else if(this.selectedType == TYPE_LIB2) {
			this.lib2Check.setVisibility(View.VISIBLE);
		}
	}
	
	final void hideCheckMarks() {
		this.defaultCheck.setVisibility(View.INVISIBLE);
		this.lib1Check.setVisibility(View.INVISIBLE);
		this.lib2Check.setVisibility(View.INVISIBLE);
		this.customizedCheck.setVisibility(View.INVISIBLE);
	}
	
	@Override
	public void onDestroy() {
		// The view references are dropped first. The callback is then removed from the shared
		// picker before its own reference is nulled, since clearCallback needs it.
		this.pathByView = null;
		this.defaultImage = null;
		this.lib1Image = null;
		this.lib2Image = null;
		this.customizedImage = null;
		this.defaultCheck = null;
		this.lib1Check = null;
		this.lib2Check = null;
		this.customizedCheck = null;
		
		GalleryPicker picker = GalleryPicker.getInstance();
		picker.clearCallback(this.imageListener);
		this.imageListener = null;
		
		super.onDestroy();
	}
}
