/*
 * GIF variant of the buzz post screen: a GIF path given at construction is processed
 * asynchronously, and when that completes the preview and the image id are swapped for the
 * processed result. mProcessing and mPostPending coordinate with postItem, so a post requested
 * during processing is deferred and replayed from the completion callback. The post itself copies
 * the message and one image tagged "gif" into the shared BuzzPostInfo and queues it for sending.
 */
package com.zalsabex.club.ui.buzz.post;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.veltenex.util.ResourceHelper;
import com.veltenex.image.BBTagImageView;
import com.veltenex.m.AvatarImageCache;
import com.veltenex.m.FollowingRefreshDone;
import com.veltenex.helper.DjFollowClickTask;
import com.veltenex.m.b.ImageProcessingCallback;
import com.veltenex.manager.ui.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BTClubBuzzPostFlashView extends BTClubBuzzBasePostView {

    private TextView mMessageText;
    /**
     * Starts as the local file path passed in, and is replaced by the processed file id once
     * processing completes.
     */
    String imageFileId;
    BBTagImageView imagePreview;
    private BuzzPostInfo mData;
    /**
     * True between starting GIF processing and its completion or failure callback.
     */
    private boolean mProcessing;
    /**
     * Set when postItem is called during processing; cleared when the deferred post runs or when
     * processing fails.
     */
    private boolean mPostPending;

    public BTClubBuzzPostFlashView(Context context, BuzzPostInfo data) {
        super(context, data);
        mData = data;
    }

    public BTClubBuzzPostFlashView(ClubBuzzPostActivity context, BuzzPostInfo data, String name) {
        super(context, data);
        imageFileId = name;
        mData = data;
    }

    @Override
    protected View createPostContentView(Context context) {
        View view = inflate(context, R.layout.bt_buzz_post_doodle_layout, null);
        return view;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        mMessageText = (TextView) findViewById(R.id.dlp_item_message);

        imagePreview = (BBTagImageView) findViewById(R.id.dl_image_preview);
        imagePreview.setTagResId(R.drawable.gif_label);
        // A non-empty path is turned into a file Uri and processed; passing true lets a failure
        // call _hideOp.
        if (!TextUtils.isEmpty(imageFileId)) {
            Uri uri = Uri.fromFile(new File(imageFileId));
            __onGetPicture(uri, true);
        }

        updateMessageUI();
        updateImageUI();
    }

    /**
     * Discard needs confirming only when the message field or the image id is non-empty.
     */
    @Override
    protected boolean hasContent() {
        return !TextUtils.isEmpty(mMessageText.getText()) || !TextUtils.isEmpty(imageFileId);
    }

    private void updateImageUI() {
        imagePreview.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(imageFileId)) {
            Bitmap bitmap = AvatarImageCache.a().b(imageFileId + "_tn");
            imagePreview.setImageBitmap(bitmap);
            imagePreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    private void updateMessageUI() {
        mMessageText.setText(mData.getMessage());
    }

    @Override
    protected void postItem() {
        // While processing runs, the request is only recorded; the completion callback calls
        // postItem again so the post carries the processed id.
        if (mProcessing) {
            mPostPending = true;
            return;
        }
        updateData();

        if (mData.isEmpty()) {
            ToastHelper.show(R.string.label_nothing_to_post);
        } else {
            mData.setPostType(1);

            RequestId id = new RequestId();
            DBClubBuzzPost item = new DBClubBuzzPost();

            DataMapper.map(mData, id, item);
            BTClubBuzzSendingQueue.getInstance().push(id, item);
            finishActivity();
        }
    }

    private void updateData() {
        mData.setMessage(mMessageText.getText().toString().trim());

        List<Pair<String, String>> images = new ArrayList<Pair<String, String>>();
        // The single image entry is tagged gif and uses whatever imageFileId holds at the moment
        // of the call.
        images.add(new Pair<String, String>(imageFileId, "gif"));
        mData.setImages(images);
    }


    /**
     * Only URIs whose path ends in .gif, compared in lower case, are processed. For example
     * /x/a.GIF qualifies, while /x/a.png leaves every field unchanged.
     */
    protected void __onGetPicture(Uri uri, final boolean hideOp) {
        if (uri != null && uri.getPath() != null && uri.getPath().toLowerCase().endsWith(".gif")) {
            mProcessing = true;
            FollowingRefreshDone.a(uri, new ImageProcessingCallback() {
                @Override
                public void onProcessingComplete(String fileThumb, String fileId) {
                    // The preview and the id are swapped only when imagePreview exists; otherwise
                    // imageFileId keeps its earlier value.
                    if (imagePreview != null) {
                        Bitmap bitmap = AvatarImageCache.a().b(fileThumb);
                        imagePreview.setImageBitmap(bitmap);

                        imagePreview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                        // Swaps the local path for the processed file id. A post made before this
                        // point waits for it.
                        imageFileId = fileId;
                    }
                    // The flags are cleared before the deferred post is replayed, so postItem
                    // takes the normal path instead of deferring again.
                    mProcessing = false;
                    if (mPostPending) {
                        mPostPending = false;
                        postItem();
                    }
                }

                @Override
                public void onProcessingFailed(DjFollowClickTask error) {
                    // On failure the pending post is dropped rather than replayed, and the user is
                    // told that the image failed to load.
                    mProcessing = false;
                    mPostPending = false;
                    ToastHelper.show(ResourceHelper.getString(R.string.image_load_fail));

                    if (hideOp) {
                        _hideOp();
                    }
                }
            });
        }
    }

    /**
     * Copies the message and image into mData whenever the view is hidden.
     */
    @Override
    public void onHideView() {
        updateData();
    }

    @Override
    public void confirmFinish() {
        finishActivity();
    }

}
