/*
 * Shows a confirm or share popup for whatever item is on the app clipboard and, when the user
 * confirms, hands the item to a ChatSendListener. send() reads the copied value and its numeric
 * tag from ClipboardHelper, casts the value to the type that tag stands for, builds a popup, and
 * attaches a callback that holds this sender. The callbacks read the package-private listener
 * field only when the user finishes, so the listener stored by the latest send() or sendLink()
 * call is the one notified. The mode changes only how the game image case finds its thumbnail.
 */
package com.zalsabex.ui.view.chat.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.app.mm.R;
import com.veltenex.dailylife.TransferableItem;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.media.ImageCache;
import com.veltenex.media.ChatImageStore;
import com.veltenex.media.StoragePaths;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.model.SendItem;
import com.veltenex.model.SupportedApp;
import com.veltenex.chat.item.GameImageItem;
import com.veltenex.chat.item.GameShareItem;
import com.veltenex.chat.item.GameUrlShareItem;
import com.veltenex.chat.item.LabelValueItem;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.chat.item.TextItem;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.UrlUtils;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.EditTextPopupCallback;
import com.veltenex.ui.control.ImageConfirmPopup;

public final class ChatSender {
    /**
     * Popups are positioned relative to this view, and its Context builds every popup and view
     * created here.
     */
    private final View anchorView;
    private final Context context;
    private final ChatSendMode mode;
    /**
     * Package-private because each callback class reads it when the user finishes; a later send()
     * or sendLink() call replaces it for popups still open.
     */
    ChatSendListener listener;
    /**
     * Holds the callback of the last edit-text popup built; each such share overwrites it.
     */
    private EditTextPopupCallback callback;
    /**
     * Holds the callback of the last confirm-box popup, built only for text and image items (tags
     * 0 and 1).
     */
    private ConfirmBoxCallback confirmCallback = null;

    public ChatSender(View anchorView, ChatSendMode mode) {
        this.anchorView = anchorView;
        this.context = anchorView.getContext();
        this.mode = mode;
    }

    /**
     * The listener is stored before the clipboard is read, so it is set even when the tag matches
     * no case and no popup appears.
     */
    public final void send(ChatSendListener listener) {
        this.listener = listener;
        // The value is cast below according to the copied tag; a value whose type does not match
        // its tag makes the cast throw ClassCastException.
        Object item = ClipboardHelper.getInstance().getCopiedValue();

        // The type of the copied item decides which share popup is shown
        switch (ClipboardHelper.getInstance().getCopiedTag()) {
            case 0: {
                final String content = ((TextItem) item).getText();
                TextView text = new TextView(this.context);
                text.setTextColor(ResourceHelper.getColor(R.color.text_color_default));
                text.setText(content);

                // Text items reuse ImageConfirmPopup with an empty title and a TextView in place
                // of an image.
                ConfirmPopup textPopup = new ImageConfirmPopup(context, "", text);
                confirmCallback = new TextConfirmCallback(this, content);
                textPopup.setCallback(confirmCallback);
                textPopup.showAtCenter(anchorView);
            }
            break;

            case 1: {
                final SendItem sendItem = (SendItem) item;
                ImageView image = new ImageView(this.context);
                // The bitmap comes from ChatImageStore under the item's key, and the popup is
                // shown with whatever that load returns.
                image.setImageBitmap(ChatImageStore.getInstance().loadBitmap(sendItem.getKey()));

                String copiedKey = ClipboardHelper.getInstance().getCopiedLabel();
                // The clipboard label names the app the image came from; only a registered app
                // gets its name as the title and through showFrom, otherwise the title stays
                // empty.
                SupportedApp from = new SupportedApp(copiedKey);
                ImageConfirmPopup imagePopup = new ImageConfirmPopup(context, from.registered ? from.name : "", image);
                if (from.registered) {
                    imagePopup.showFrom(from.name);
                }

                confirmCallback = new ImageConfirmCallback(this, sendItem);
                imagePopup.setCallback(confirmCallback);
                imagePopup.showAtCenter(anchorView);
            }
            break;

            case 6: {
                GameShareItem gameShareItem = (GameShareItem) item;

                // The game message popup shows the item's title, detail text and a ChatImageStore
                // thumbnail, and its callback sends with tag 6.
                GameMessageSharePopup messageSharePopup = new GameMessageSharePopup(this.context);

                String title = gameShareItem.getTitle();
                messageSharePopup.setTitle(title);

                String detail = gameShareItem.getDetail();
                TextView messageView = (TextView) messageSharePopup.findViewById(R.id.game_message_text);
                messageView.setText(detail);

                callback = new GameShareCallback(this, gameShareItem);
                messageSharePopup.setCallBack(callback);

                String avatarImageKey = gameShareItem.getThumbUrl();
                ChatImageStore imageCache = ChatImageStore.getInstance();
                Bitmap avatarImage = imageCache.loadBitmap(avatarImageKey);

                ImageView avatarImageView = (ImageView) messageSharePopup.findViewById(R.id.game_avatar);
                avatarImageView.setImageBitmap(avatarImage);

                messageSharePopup.showAtTop(anchorView);
            }
            break;

            case 7: {
                GameImageItem originGameImageItem = (GameImageItem) item;

                GameImageSharePopup imageSharePopup = new GameImageSharePopup(this.context);
                callback = new GameImageCallback(this, originGameImageItem);
                imageSharePopup.setCallBack(callback);

                // For SEND_TO_BUZZ, setImageKey loads the thumbnail from ImageStore and also
                // labels the source app; for SEND_TO_CHAT the thumbnail is looked up in the memory
                // ImageCache first and no app label is set.
                if (mode == ChatSendMode.SEND_TO_BUZZ) {
                    imageSharePopup.setImageKey(originGameImageItem.getThumbUrl());
                } else if (mode == ChatSendMode.SEND_TO_CHAT) {
                    String avatarImageKey = originGameImageItem.getThumbUrl();

                    ImageCache imageCache = ImageCache.getInstance();
                    Bitmap thumbBitmap = imageCache.getBitmap(avatarImageKey);

                    // On a memory miss the thumbnail file is read through DiskCache, and a hit is
                    // put back into ImageCache so the next lookup finds it in memory; if both
                    // miss, the view gets a null bitmap.
                    if (thumbBitmap == null) {
                        StoragePaths storagePaths = StoragePaths.getInstance();

                        String filePath = storagePaths.getThumbPath(avatarImageKey);
                        DiskCache cache = DiskCache.getInstance();
                        thumbBitmap = cache.loadBitmap(filePath);
                        if (thumbBitmap != null) {
                            imageCache.putBitmap(avatarImageKey, thumbBitmap);
                        }
                    }

                    ImageView avatarImageView = (ImageView) imageSharePopup.findViewById(R.id.game_avatar);
                    avatarImageView.setImageBitmap(thumbBitmap);
                }
                imageSharePopup.showAtTop(anchorView);
            }
            break;

            case 8: {
                LabelValueItem labelValueItem = (LabelValueItem) item;

                GameImageSharePopup imageSharePopup = new GameImageSharePopup(this.context);
                // Label/value items reuse the game image popup with a fixed web-share title and
                // use the item's label as the ImageStore key.
                imageSharePopup.setTitle(ResourceHelper.getString(R.string.label_web_share_buzz));

                imageSharePopup.setImageKey(labelValueItem.getLabel());

                // LabelValueCallback sends with the item's own tag, not with 8.
                callback = new LabelValueCallback(this, labelValueItem);

                imageSharePopup.setCallBack(callback);
                imageSharePopup.showAtTop(anchorView);
            }
            break;

            case 9: {
                LinkItem linkItem = (LinkItem) item;

                ContentSharePopup sharePopup = new ContentSharePopup(this.context);
                // A valid title shows title and caption; otherwise the URL fills both fields, so a
                // link whose title fails isValidTitle shows its URL twice.
                if(UrlUtils.isValidTitle(linkItem.getTitle())) {
                    sharePopup.setTitleText(linkItem.getTitle());
                } else {
                    sharePopup.setTitleText(linkItem.getUrl());
                }

                if(UrlUtils.isValidTitle(linkItem.getTitle())) {
                    sharePopup.setDescriptionText(linkItem.getCaption());
                } else {
                    sharePopup.setDescriptionText(linkItem.getUrl());
                }
                callback = new LinkShareCallback(this, linkItem);
                sharePopup.setCallBack(callback);

                sharePopup.setPreviewImage(linkItem.getThumbUrl());
                sharePopup.showAtTop(anchorView);
            }
            break;

            case 10: {
                GameUrlShareItem gameUrlShareItem = (GameUrlShareItem) item;

                ContentSharePopup sharePopup = new ContentSharePopup(this.context);
                // Same title and description rule as the link case, applied to the game URL item.
                if(UrlUtils.isValidTitle(gameUrlShareItem.getTitle())) {
                    sharePopup.setTitleText(gameUrlShareItem.getTitle());
                } else {
                    sharePopup.setTitleText(gameUrlShareItem.getUrl());
                }

                if(UrlUtils.isValidTitle(gameUrlShareItem.getTitle())) {
                    sharePopup.setDescriptionText(gameUrlShareItem.getCaption());
                } else {
                    sharePopup.setDescriptionText(gameUrlShareItem.getUrl());
                }
                callback = new GameUrlShareCallback(this, gameUrlShareItem);
                sharePopup.setCallBack(callback);

                sharePopup.setPreviewImage(gameUrlShareItem.getThumbUrl());
                sharePopup.showAtTop(anchorView);
            }
            break;

            case 11: {
                TransferableItem transferableItem = (TransferableItem) item;

                ContentSharePopup sharePopup = new ContentSharePopup(this.context);
                // Transferable items show their own title and content with no URL fallback.
                sharePopup.setTitleText(transferableItem.getTitle());
                sharePopup.setDescriptionText(transferableItem.getContent());

                callback = new TransferableCallback(this, transferableItem);
                sharePopup.setCallBack(callback);

                // The item's timestamp is passed as the avatar id of the preview avatar control.
                long timestamp = transferableItem.getTimestamp();

                BBAvatarControl2 avatarControl = (BBAvatarControl2) sharePopup.findViewById(R.id.avatar_preview);
                avatarControl.setVisibility(View.VISIBLE);

                avatarControl.setAvatarId(timestamp);

                // The network preview is made visible, but no image URL is given to it in this
                // case, unlike the link cases that call setPreviewImage.
                NetworkImageView imagePreview = (NetworkImageView) sharePopup.findViewById(R.id.img_preview);
                imagePreview.setVisibility(View.VISIBLE);

                sharePopup.showAtTop(anchorView);
                break;
            }

            // Any other tag, such as 2 to 5, shows nothing, and the listener set above stays in
            // place.
            default:
                break;
        }
    }

    /**
     * Shows a preview for a link passed in directly rather than read from the clipboard; on finish
     * LinkPopupCallback passes the typed text, not the item, with tag 9.
     */
    public final void sendLink(LinkItem item, ChatSendListener listener) {
        LinkSharePopup linkPopup = new LinkSharePopup(context, item);
        this.listener = listener;
        callback = new LinkPopupCallback(this);

        linkPopup.setCallBack(callback);
        linkPopup.showAtTop(anchorView);
    }
}
