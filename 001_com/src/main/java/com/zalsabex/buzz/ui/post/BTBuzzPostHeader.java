/*
 * Header of a buzz post showing the author's name, a label, a failed marker and a delete button.
 * Setters bind the user id and post id that the click handler later sends; taps on the name,
 * failed marker or delete button go out on the event bus through dispatch as BUZZ_USER_CLICK,
 * BUZZ_FAIL_CLICK and TRY_DELETE_CLICK.
 */
package com.zalsabex.buzz.ui.post;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalsabex.buzz.BuzzLayoutIds;
import com.zalsabex.buzz.BuzzViewIds;
import com.zalsabex.buzz.event.BuzzEvent;
import com.zalsabex.buzz.event.EventBus;

public class BTBuzzPostHeader extends FrameLayout implements View.OnClickListener {

    private String postId;
    private int userId;
    private View failedView;
    private TextView usernameView;
    private TextView labelView;
    private ImageButton deleteButton;

    public BTBuzzPostHeader(Context context) {
        super(context);
        initViews(context);
    }

    public BTBuzzPostHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BTBuzzPostHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, BuzzLayoutIds.bt_buzz_post_header, this);
        failedView = findViewById(BuzzViewIds.dl_item_failed);
        usernameView = (TextView) findViewById(BuzzViewIds.dl_item_username);
        labelView = (TextView) findViewById(BuzzViewIds.dl_item_label);
        deleteButton = (ImageButton) findViewById(BuzzViewIds.dl_item_btn_delete);
        usernameView.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        failedView.setOnClickListener(this);
    }

    public void setFailed(boolean isFailed) {
        // INVISIBLE rather than GONE keeps the marker's space, so the header layout does not shift
        // when a post fails.
        failedView.setVisibility(isFailed ? VISIBLE : INVISIBLE);
    }

    public void setUser(int userId, String name) {
        usernameView.setText(name);
        // Until setUser runs, userId is 0 and a name tap sends that.
        this.userId = userId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setLabel(String label) {
        labelView.setText(label);
    }

    public void setDeletable(boolean deletable) {
        // GONE frees the delete button's space when the post cannot be deleted.
        deleteButton.setVisibility(deletable ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View view) {
        if (view == this.usernameView) {
            // The user event carries the boxed user id; the other two carry the post id, which is
            // null until setPostId runs.
            EventBus.getInstance().dispatch("BUZZ_USER_CLICK", new BuzzEvent(Integer.valueOf(this.userId)));
        } else if (view == this.failedView) {
            EventBus.getInstance().dispatch("BUZZ_FAIL_CLICK", new BuzzEvent(postId));
        } else if (view == this.deleteButton) {
            EventBus.getInstance().dispatch("TRY_DELETE_CLICK", new BuzzEvent((Object) postId));
        }
    }
}
