/*
 * A singleton that pairs the system text clipboard with two app-level entries. pendingEntry is
 * persisted through ClipboardEntry.save and reloaded when the singleton is built; copiedTransfer
 * exists only in memory. copyTransferable puts a fixed marker string on the system clipboard and,
 * for tag-0 items, replaces it with the item's transfer string, and isClipboardEmpty treats that
 * marker as empty. loadImageFromUri picks a thumbnail route by source and GIF extension, and the
 * callback objects it creates fill copiedTransfer and then report back.
 */
package com.veltenex.media;

import android.content.Context;
import android.net.Uri;
import android.text.ClipboardManager;

import com.zalsabex.StringResources;
import com.veltenex.app.AppInitializer;
import com.veltenex.chat.item.TextItem;
import com.veltenex.config.BBITransferable;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.util.ResourceHelper;

/**
 * 剪贴板处理类，此类作为全局单例，保证各页面公用一份剪贴板
 */
public final class ClipboardHelper {
	private static ClipboardHelper instance;
    private ClipboardManager clipboard;
    // 全局剪贴板缓存
    private ClipboardEntry pendingEntry;
    public static final String imageTooBigMsg = ResourceHelper.getString(StringResources.image_too_big);
    
    /**
     * Package-private so the image callbacks in this package can replace it. It is null until a
     * setter or callback runs, so getCopiedValue and getCopiedTag need an earlier set, while
     * getCopiedText and getCopiedLabel handle null.
     */
    ClipboardEntry copiedTransfer;
    private ClipboardHelper() {
        // The android.text ClipboardManager works with plain text only, through getText and
        // setText.
        clipboard = (ClipboardManager)AppInitializer.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    	pendingEntry = new ClipboardEntry(this);
        // Restores the last saved entry. If nothing was saved, the entry keeps tag -99 and null
        // data, so getPendingValue returns null.
        pendingEntry.load();
    }
    
    public static ClipboardHelper getInstance() {
    	if (instance == null) {
    		instance = new ClipboardHelper(); 
    	}
    	return instance;
    }
    		
	/**
	 * 检查剪贴板是否为空
	 * @return true：为空；false：不为空
	 */
    public final boolean isClipboardEmpty() {
    	// Both a null text and the marker left by copyTransferable count as empty.
    	return this.clipboard.getText() == null || this.clipboard.getText().equals("~I \u2665 Beetalk~");
    }

	/**
	 * 向剪贴板添加内容
	 * @param item 添加到剪贴板的内容
	 */
    public final void copyTransferable(BBITransferable item) {
    	// The marker overwrites any earlier system text. Only tag-0 items then replace it with
    	// real text, so for other items isClipboardEmpty reports true.
    	this.clipboard.setText("~I \u2665 Beetalk~");
    	this.pendingEntry = new ClipboardEntry(this, item);
    	this.pendingEntry.save();
    	if (item.getTag() == 0) {
    		this.clipboard.setText(item.toTransferString());
    	}
    }
    
    public final void copyText(String text) {
    	// Unlike copyTransferable, the text itself goes to the system clipboard, and it is also
    	// persisted as a TextItem entry.
    	this.clipboard.setText(text);
    	TextItem ti = new TextItem(text);
    	this.pendingEntry = new ClipboardEntry(this, ti);
    	this.pendingEntry.save();
    }

    /**
     * 获取系统剪贴板文本
     * @return CharSequence
     */
    public final CharSequence getClipboardText() {
        return this.clipboard.getText();
    }
    
    public final Object getPendingValue() {
    	return this.pendingEntry.getTransferable();
    }
    
    public final int getPendingTag() {
    	return this.pendingEntry.getTag();
    }

    /**
     * 设置临时剪贴板
     * @param value 剪贴板内容
     */
    public final void setCopiedTransferable(BBITransferable value) {
    	this.copiedTransfer = new ClipboardEntry(this, value);
    }
    
    public final Object getCopiedValue() {
    	return this.copiedTransfer.getTransferable();
    }
    
    public final int getCopiedTag() {
    	return this.copiedTransfer.getTag();
    }

    public final String getCopiedText(){
    	// Returns the storage path: "src/external" for entries set by setCopiedText,
    	// setCopiedTransferableAndPersist and the image callbacks, and "src/chat" for
    	// setCopiedTransferable.
    	return this.copiedTransfer == null ? null : this.copiedTransfer.getStoragePath();
    }

    public final String getCopiedLabel(){
    	return copiedTransfer == null ? "" : copiedTransfer.getSourceName(); 
    }
    
    /**
     * 加载图片到缩略图
     * @param uri 图片路径
     * @param sourceName 图片来源名称
     * @param callback 回调函数
     * @param source 图片来源
     */
	public final void loadImageFromUri(Uri uri, String sourceName,
			ActivityResultCallback callback, int source) {
		// Source 1 loads a thumbnail from a file for GIFs or from the cache otherwise. Source 2
		// generates one asynchronously. Any other source does nothing and the callback is never
		// called. A path counts as GIF when, lowercased, it ends with ".gif", so "/x/A.GIF"
		// matches, and a null path takes the non-GIF branch.
		if (1 == source) {
			if (uri.getPath() != null && uri.getPath().toLowerCase().endsWith(".gif")) {
				ThumbnailHelper.loadThumbnailFromFile(uri, false, new GifLoadCallback(this, sourceName, callback));
			} else {
				ThumbnailHelper.loadThumbnailFromCache(uri, false, new ImageLoadCallback(this, sourceName, callback));
			}
		} else if (2 == source) {
			if (uri.getPath() != null && uri.getPath().toLowerCase().endsWith(".gif")) {
				ThumbnailGenerator.generateThumbnailAsync(uri, new ProcessedGifCallback(this, sourceName, callback));
			} else {
				ThumbnailGenerator.generateLocalThumbnailAsync(uri, new ProcessedImageCallback(this, sourceName, callback));
			}			
		}
	}

	/**
	 * 设置临时剪贴板
	 * @param text 剪贴板文本
	 */
	public final void setCopiedText(String text) {
		TextItem item = new TextItem(text);
		this.copiedTransfer = new ClipboardEntry(this, item);
		this.copiedTransfer.setStoragePath("src/external");		
	}

	/**
	 * 设置临时剪贴板
	 * @param value 剪贴板item
	 */
	public final void setCopiedTransferableAndPersist(BBITransferable value) {
		// Kept in memory only: ClipboardEntry.save is not called here.
		this.copiedTransfer = new ClipboardEntry(this, value);
		this.copiedTransfer.setStoragePath("src/external");
	}
}
