/*
 * Pager-based image viewer for one chat. getImageInfoList supplies the pages: either just the
 * opened item when it is pending, or every image of the chat's gallery session.
 * instantiateItemView builds a BBImageBrowserImageView per page and wires it to the click,
 * long-click and download listeners in this package. A tap toggles the action bar, a page change
 * updates the "n/total" title, and picks from either popup arrive as command ids in
 * onPopupMenuItemClicked, which forwards, saves, posts or shares the current SendItem.
 */
package com.zalsabex.ui.view.image.browser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;
import com.zalsabex.ui.view.chat.selection.BTChatSelectionActivity;
import com.veltenex.bean.BBCommunicationImageInfo;
import com.veltenex.config.BBITransferable;
import com.veltenex.model.SendItem;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.media.GallerySessionManager;
import com.veltenex.media.ChatImageStore;
import com.veltenex.media.StoragePaths;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.base.BBBaseImageBrowserView;
import com.veltenex.ui.control.BBImageBrowserImageView;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.ui.control.PopupMenu;

import java.util.ArrayList;
import java.util.List;

public class BBImageBrowserView extends BBBaseImageBrowserView
{
    protected String chatId;
    protected SendItem selectedImage;
    private PopupMenu popupMenu;

	@Override
	protected View instantiateItemView(ViewGroup container, Object objectData, int position)
	{
		SendItem imgInfo = (SendItem)objectData;
		
        BBImageBrowserImageView newImageView = new BBImageBrowserImageView(container.getContext());
        newImageView.setOnClickListener(new ImageClickListener(this));
        newImageView.setOnLongClickListener(new ImageLongClickListener(this));
        // The download listener is attached only when the image's path has no local file yet.
        if (!ChatImageStore.getInstance().hasLocalFile(imgInfo.getPath()))
             newImageView.setOnDownloadCompleteListener(new ImageDownloadListener(this));
        newImageView.loadImageInfo(imgInfo);
		
		return newImageView;
	}

    MenuItemListener popupMenuListener = new PopupMenuClickListener(this);

	@Override
	protected void onPageItemSelected(int index, Object object) {
		// The index is zero-based, so the third of five pages shows "3/5".
		this.m_actionBar.setTitle(String.format("%d/%d", index + 1, getTotalItemCount()));
		mViewPager.findViewWithTag(index);
	}
	
	public BBImageBrowserView(Context context, String chatId, SendItem image)
	{
		super(context);
		this.chatId = chatId;
		this.selectedImage = image;
	}
	
	@Override
	protected ArrayList<SendItem> getImageInfoList()
	{
		ArrayList<SendItem> result = new ArrayList<SendItem>();
        // A pending item is shown alone and no gallery session is opened.
        if (this.selectedImage.isPending()) {
            result.add(0, selectedImage);
        } else {
            List<BBCommunicationImageInfo> list = GallerySessionManager.openSession(this.chatId).getImages();
            boolean foundList = false;
            // items are inserted at the front, so the index counts down from the end
            int selectedIndex = list.size() - 1;
            for (BBCommunicationImageInfo imageInfo : list) {
                SendItem currentImage = new SendItem();
                currentImage.setKey(imageInfo.getThumbid());
                currentImage.setPath(imageInfo.getFileid());
                currentImage.setExtra(imageInfo.getMetaTag());
                currentImage.setTimestamp(imageInfo.getCreateTime());
                result.add(0, currentImage);
                // Each session image is pushed to the front, so result ends up in reverse session
                // order; with three images, the first one read lands at index 2, which is the
                // value selectedIndex has on that pass. Only the first match sets the selected
                // page.
                if (currentImage.equals(this.selectedImage) && !foundList) {
                    setSelectedItemIndex(selectedIndex);
                    foundList = true;
                }
                selectedIndex--;
            }
        }
		return result;
	}

	protected final void toggleActionBar()
	{
		if ( m_actionBar != null )
		{
			if ( m_actionBar.getVisibility() == View.GONE )
				m_actionBar.setVisibility(View.VISIBLE);
			else
				m_actionBar.setVisibility(View.GONE);
		}
	}

	@Override
	protected void destroyItemView(View itemView)
	{
		BBImageBrowserImageView imageView = (BBImageBrowserImageView)itemView;
		// Releases the page's image when the pager discards it.
		imageView.recycle();
	}

	@Override
	protected void onViewScrolledAway(View itemView)
	{
		BBImageBrowserImageView imageView = (BBImageBrowserImageView)itemView;
		imageView.onScrolledAway();
	}

	@Override
	protected void initPopupMenuUI(PopupMenu popup)
	{
		popupMenu = popup;
		// The third argument is the command id handed to onPopupMenuItemClicked, so the menu order
		// (forward, post, save, share) differs from the id order 0, 2, 1, 3.
		popupMenu.addItem(R.string.bt_forward, -999, 0);
		popupMenu.addItem(R.string.label_post_to_buzz, -999, 2);
		popupMenu.addItem(R.string.bt_photos_save_phone, -999, 1);
		popupMenu.addItem(R.string.bt_share, -999, 3);
	}

	@Override
	protected void onPopupMenuItemClicked(int commandId) {

		switch(commandId) {

		case 0:
            // Forward places the current item on the clipboard helper, then opens chat selection
            // to pick the target.
            ClipboardHelper.getInstance().setCopiedTransferable((BBITransferable) getCurrentItem());
            BTChatSelectionActivity.start(getActivity());
            break;

		case 1:
        {
            SendItem sliInfo = (SendItem) getCurrentItem();
            String imagePath = StoragePaths.getInstance().getImagePath(sliInfo.getPath());
            // Saving needs the image already on disk; otherwise nothing happens and no toast is
            // shown. An extra of "gif" picks the GIF-specific save.
            if (StoragePaths.getInstance().isExistingFile(imagePath))
            {
                if ("gif".equals(sliInfo.getExtra()))
                    DiskCache.saveGifToAlbum(imagePath, ResourceHelper.getString(R.string.album_default_name), sliInfo.getPath());
                else
                    DiskCache.saveToAlbum(imagePath, ResourceHelper.getString(R.string.album_default_name), sliInfo.getPath());
                ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.save_image_into_camera));
            }
            break;
        }
		case 2:
        {

            BTBuzzPostActivity.startFromChatImage(getActivity(), (SendItem) getCurrentItem());
            break;
        }
		case 3:
        {
            
            SendItem sliInfo = (SendItem) getCurrentItem();
            String imagePath = StoragePaths.getInstance().getImagePath(sliInfo.getPath());
            // Sharing likewise does nothing until the file exists locally.
            if (StoragePaths.getInstance().isExistingFile(imagePath))
                GalleryPicker.shareImage(imagePath, getActivity());
            break;
        }
		}
	}

    /**
     * Called from the activity on configuration changes; it closes the menu stored by
     * initPopupMenuUI.
     */
    protected final void refreshPopupMenu() {
        popupMenu.dismiss();
    }
}
