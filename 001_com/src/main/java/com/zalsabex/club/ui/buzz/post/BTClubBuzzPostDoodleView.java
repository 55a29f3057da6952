/*
 * Doodle variant of the buzz post screen: it shows the doodle thumbnail and the message inside the
 * base layout. On post it copies the message and a single image tagged "doodle" into the shared
 * BuzzPostInfo before mapping it and pushing it onto the sending queue. onHideView runs the same
 * copy, so the data stays current when the screen is hidden.
 */
package com.zalsabex.club.ui.buzz.post;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.veltenex.m.AvatarImageCache;
import com.veltenex.manager.ui.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class BTClubBuzzPostDoodleView extends BTClubBuzzBasePostView {

    private TextView mMessageText;
    private BBTagImageView imagePreview;

    /**
     * Image id set by the three-argument constructor; the preview bitmap is looked up under this
     * id plus "_tn".
     */
    String imageFileId;

    /**
     * Holds the same BuzzPostInfo instance that was passed to the base constructor.
     */
    private BuzzPostInfo mData;

    public BTClubBuzzPostDoodleView(Context context, BuzzPostInfo data) {
        super(context, data);
        mData = data;
    }

    public BTClubBuzzPostDoodleView(ClubBuzzPostActivity context, BuzzPostInfo data, String name) {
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
        if (!TextUtils.isEmpty(imageFileId)) {
            Bitmap bitmap = AvatarImageCache.a().b(imageFileId + "_tn");
            imagePreview.setImageBitmap(bitmap);
            imagePreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        updateMessageUI();
        updateImageUI();
    }

    /**
     * Always true, so closing this screen always goes through the discard popup.
     */
    @Override
    protected boolean hasContent() {
        return true;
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

    /**
     * Copies the fields first so isEmpty sees the latest text; on success the post is mapped into
     * a RequestId and a DBClubBuzzPost, pushed onto the sending queue, and the screen closes.
     */
    @Override
    protected void postItem() {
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

    /**
     * The message is trimmed, and the image list is rebuilt on each call with one entry, so
     * repeated calls never add duplicates.
     */
    private void updateData() {
        mData.setMessage(mMessageText.getText().toString().trim());

        List<Pair<String, String>> images = new ArrayList<Pair<String, String>>();
        images.add(new Pair<String, String>(imageFileId, "doodle"));
        mData.setImages(images);
    }

    @Override
    public void onHideView() {
        updateData();
    }

    @Override
    public void confirmFinish() {
        finishActivity();
    }
}
