/*
 * Post screen for an animated GIF with a message. Opening it with a file path starts background
 * thumbnail generation, and a successful run replaces the image id with the processed file path.
 * While generation runs, a post request is held back by the mProcessing and mPostPending flags and
 * replayed when generation succeeds. Posting itself queues a mapped database row and closes the
 * screen.
 */
package com.zalsabex.club.ui.buzz.post;

import android.content.Context;
import android.net.Uri;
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
import com.veltenex.util.ResourceHelper;
import com.veltenex.media.ImageStore;
import com.veltenex.media.ThumbnailGenerator;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.data.chat.ProcessingCallback;
import com.veltenex.data.chat.ProcessingError;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BTClubBuzzPostFlashView extends BTClubBuzzBasePostView {
    private TextView mMessageText;
    BBTagImageView imagePreview;
    String imageFileId;
    private BuzzPostInfo mData;
    /**
     * True from the start of thumbnail generation until either result callback runs.
     */
    private boolean mProcessing;
    /**
     * Set when post is pressed during processing. Success clears it and posts; failure clears it
     * without posting.
     */
    private boolean mPostPending;

    public BTClubBuzzPostFlashView(Context context, BuzzPostInfo data) {
        super(context, data);
        this.mData = data;
    }

    public BTClubBuzzPostFlashView(ClubBuzzPostActivity clubBuzzPostActivity, BuzzPostInfo buzzPostInfo, String fileName) {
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
        // Marks the preview with the GIF label.
        this.imagePreview.setTagResId(R.drawable.gif_label);
        if (!TextUtils.isEmpty(imageFileId)) {
            File file = new File(imageFileId);
            // hideOp is true here, so a failed load also calls _hideOp.
            this.__onGetPicture(Uri.fromFile(file), true);
        }

        this.updateMessageUI();
        // Shows the "_tn" bitmap for the path given at open. The thumbnail from the generator
        // replaces it later, when it finishes.
        this.updateImageUI();
    }

    protected boolean hasContent() {
        // Counts untrimmed text, so text made only of spaces still triggers the discard prompt.
        return !TextUtils.isEmpty(this.mMessageText.getText()) || !TextUtils.isEmpty(imageFileId);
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

    protected void postItem() {
        // Defers the post until generation finishes, so the posted image id is the processed path.
        if (this.mProcessing) {
            this.mPostPending = true;
            return;
        }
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

    private void updateData() {
        this.mData.setMessage(this.mMessageText.getText().toString().trim());
        List<Pair<String, String>> ids = new ArrayList<Pair<String, String>>();
        // A single image pair tagged "gif", using the id current at post time.
        ids.add(new Pair(imageFileId, "gif"));
        this.mData.setImages(ids);
    }

    protected void __onGetPicture(final Uri uri, final boolean hideOp) {
        // Only paths ending in ".gif", in any case, are processed; for example "/a/B.GIF"
        // qualifies. For any other path nothing starts and mProcessing stays false.
        if (uri != null && uri.getPath() != null && uri.getPath().toLowerCase().endsWith(".gif")) {
            this.mProcessing = true;
            ThumbnailGenerator.generateThumbnailAsync(uri, new ProcessingCallback() {
                public void onProcessingComplete(final String thumbPath, final String filePath) {
                    // If the preview is not bound yet, imageFileId keeps the original path.
                    if (BTClubBuzzPostFlashView.this.imagePreview != null) {
                        BTClubBuzzPostFlashView.this.imagePreview.setImageBitmap(ImageStore.loadBitmap(thumbPath));
                        BTClubBuzzPostFlashView.this.imagePreview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ImagePreviewPopup preview = new ImagePreviewPopup(getContext());
                                preview.showGifFile(filePath);
                                preview.showAt(v, 0, 0);
                            }
                        });
                        // From here on, updateData and posting use the generator's file path.
                        BTClubBuzzPostFlashView.this.imageFileId = filePath;
                    }
                    BTClubBuzzPostFlashView.this.mProcessing = false;
                    if (BTClubBuzzPostFlashView.this.mPostPending) {
                        BTClubBuzzPostFlashView.this.mPostPending = false;
                        // mProcessing is already false, so this replayed call goes straight
                        // through to posting.
                        BTClubBuzzPostFlashView.this.postItem();
                    }

                }

                // A post pressed during processing is dropped here, and the user must press post
                // again.
                public void onProcessingFailed(ProcessingError error) {
                    BTClubBuzzPostFlashView.this.mProcessing = false;
                    BTClubBuzzPostFlashView.this.mPostPending = false;
                    HudToast.show(ResourceHelper.getString(R.string.image_load_fail));
                    if (hideOp) {
                        BTClubBuzzPostFlashView.this._hideOp();
                    }

                }
            });
        }

    }

    public void onHideView() {
        updateData();
    }

    @Override
    public void confirmFinish() {
        finishActivity();
    }
}
