/*
 * Renders one rich-content card. setData takes the first media entry of the item and parses its
 * memo into a ShareMessage. bindData then runs the base binding and copies the title, text and
 * preview image into the child views, showing either the big layout or the small one. setData must
 * run before bindData, because setInfo reads richMessage, which stays null until setData assigns
 * it.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.NoSuchElementException;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.veltenex.bridge.model.ShareMessage;
import com.veltenex.util.Logger;
import com.veltenex.media.ImageCache;

/**
 * Shows one rich message, chosen as the large or small layout by ShareMessage.isLargeLayout().
 */
class BBBuzzItemRichContentView extends BBBuzzBaseItemView {
    /**
     * Each setData call replaces this value, so it belongs to the item that was set most recently.
     */
    ShareMessage richMessage;

    RelativeLayout smallLayout;
    RelativeLayout bigLayout;

    TextView itemTitle;
    TextView itemDesc;

    NetworkImageView imgPreview;

    public BBBuzzItemRichContentView(Context context, int viewType) {
        super(context, viewType);
        init(context);
    }

    /**
     * Caches the child views once at construction, so binding does not search the view tree again.
     */
    private void init(Context context) {
        smallLayout = (RelativeLayout)findViewById(R.id.small_layout);
        bigLayout = (RelativeLayout)findViewById(R.id.big_layout);

        itemTitle = (TextView)findViewById(R.id.item_title);
        itemDesc = (TextView)findViewById(R.id.item_description);

        imgPreview = (NetworkImageView)findViewById(R.id.img_preview);
    }

    @Override
    public void bindData() {
        super.bindData();
        setInfo();
    }

    @Override
    public void setData(BBBuzzItemInfo itemInfo){
        super.setData(itemInfo);
        BBBuzzMediaInfo info = null;
        try{
            // Only the first media entry is used. An empty list makes next() throw
            // NoSuchElementException, which the catch below handles.
            info = itemInfo.getReadonlyMediaList().iterator().next();
        } catch (IllegalStateException | NoSuchElementException e){
            Logger.logError(e);
            // An empty media list shows an empty card.
            richMessage = new ShareMessage();
            return;
        }

        richMessage = new ShareMessage(info.getMemo());
    }

    private void setInfo(){
        itemTitle.setText(richMessage.getTitle());
        // The two visibility calls use the same test with opposite results, so exactly one of the
        // layouts is shown.
        bigLayout.setVisibility(richMessage.isBig()?View.VISIBLE: View.GONE);
        smallLayout.setVisibility(richMessage.isBig()?View.GONE: View.VISIBLE);

        itemDesc.setText(richMessage.getText());

        // The image loads through the loader of the shared ImageCache instance.
        imgPreview.setImageUrl(richMessage.getImageUrl(), ImageCache.getInstance().getImageLoader());



    }
}
