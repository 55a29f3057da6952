/*
 * Post screen for a doodle image with a message. It shows the doodle's thumbnail, stored under the
 * file id with "_tn" appended, and tapping it opens the full image in a popup. Posting copies the
 * trimmed message and the image into the shared post data, maps it to a database row, queues it
 * for sending and closes the screen. Sending happens later through the queue, not in this view.
 */
package com.zalsabex.club.ui.buzz.post;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BuzzPostInfo;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.ui.buzz.ClubBuzzPostActivity;
import com.zalsabex.club.util.BTClubBuzzSendingQueue;
import com.zalsabex.club.util.DataMapper;
import com.veltenex.model.RequestId;
import com.veltenex.image.BBTagImageView;
import com.veltenex.image.ImagePreviewPopup;
import com.veltenex.media.ImageStore;
import com.veltenex.manager.hud.HudToast;

import java.util.ArrayList;
import java.util.List;

public class BTClubBuzzPostDoodleView extends BTClubBuzzBasePostView {
    private TextView mMessageText;
    private BBTagImageView imagePreview;
    String imageFileId;
    /**
     * Holds the same BuzzPostInfo object each constructor passes to the base class.
     */
    private BuzzPostInfo mData;

    public BTClubBuzzPostDoodleView(Context context, BuzzPostInfo data) {
        super(context, data);
        this.mData = data;
    }

    /**
     * The file name becomes the image id that the preview and the posted data use.
     */
    public BTClubBuzzPostDoodleView(ClubBuzzPostActivity clubBuzzPostActivity, BuzzPostInfo buzzPostInfo, String fileName) {
        super(clubBuzzPostActivity, buzzPostInfo);
        this.imageFileId = fileName;
        this.mData = buzzPostInfo;
    }

    protected View createPostContentView(Context context) {
        return this.inflate(context, R.layout.bt_buzz_post_doodle_layout, null);
    }

    public void onViewInit() {
        super.onViewInit();
        this.mMessageText = (TextView) this.findViewById(R.id.dlp_item_message);
        this.imagePreview = (BBTagImageView) this.findViewById(R.id.dl_image_preview);
        // Nothing is loaded or made clickable when no file id was given.
        if (!TextUtils.isEmpty(imageFileId)) {
            imagePreview.setImageBitmap(ImageStore.loadBitmap(imageFileId + "_tn"));
            imagePreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewPopup preview = new ImagePreviewPopup(getContext());
                    preview.showLocalImage(imageFileId);
                    preview.showAt(v, 0, 0);
                }
            });
        }
        // Runs after the lookups above, because both update methods use those views.
        this.updateMessageUI();
        this.updateImageUI();
    }

    /**
     * Always true, so leaving through home always asks for confirmation first.
     */
    protected boolean hasContent() {
        return true;
    }

    private void updateImageUI() {
        this.imagePreview.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(imageFileId)) {
            imagePreview.setImageBitmap(ImageStore.loadBitmap(imageFileId + "_tn"));
            imagePreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewPopup preview = new ImagePreviewPopup(getContext());
                    preview.showLocalImage(imageFileId);
                    preview.showAt(v, 0, 0);
                }
            });
        }
    }

    private void updateMessageUI() {
        this.mMessageText.setText(this.mData.getMessage());
    }

    /**
     * updateData runs first so that the isEmpty check sees the current text and image. A non-empty
     * post gets type 1, a new client request id and a mapped DB row, and is pushed onto the
     * sending queue before the screen closes.
     */
    protected void postItem() {
        this.updateData();
        if (this.mData.isEmpty()) {
            HudToast.show(R.string.label_nothing_to_post);
        } else {
            this.mData.setPostType(1);
            RequestId clientAppId = new RequestId();
            DBClubBuzzPost dbPost = new DBClubBuzzPost();
            DataMapper.map(this.mData, clientAppId, dbPost);
            BTClubBuzzSendingQueue.getInstance().push(clientAppId, dbPost);
            this.finishActivity();
        }
    }

    /**
     * The message is trimmed, and the image list is replaced by a single pair of the file id and
     * the "doodle" tag.
     */
    private void updateData() {
        this.mData.setMessage(this.mMessageText.getText().toString().trim());
        List<Pair<String, String>> images = new ArrayList<Pair<String, String>>();
        images.add(new Pair(imageFileId, "doodle"));
        this.mData.setImages(images);
    }

    /**
     * Saves the typed message and the image into the post data whenever the view is hidden.
     */
    public void onHideView() {
        updateData();
    }

    @Override
    public void confirmFinish() {
        finishActivity();
    }
}
