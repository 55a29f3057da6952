/*
 * One row of the reminder strip, showing a pending post's text and optional thumbnail with resend
 * and discard buttons. The constructor inflates the row layout into this view and keeps its child
 * views. setData can then be called again on the same instance for another item, replacing the
 * text, thumbnail and both button listeners. Each button changes the stored sending record for the
 * item's request id, reloads the sending manager from the database, and fires the
 * resend-or-discard event that the list view listens to in order to rebuild the strip.
 */
package com.zalsabex.bars.ui.persistentreminder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarPersistentRemindInfo;
import com.zalsabex.bars.manager.BTBarThreadSendingManager;
import com.zalsabex.bars.manager.BTBarThreadSendingQueue;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.zalsabex.bars.ui.widgets.BTBarThreadThumbView;
import com.veltenex.media.ImageCache;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;

public class BTBarReminderView extends LinearLayout {
    private TextView mContentView;
    private ImageButton mResendButton;
    private ImageButton mDiscardButton;
    private BTBarThreadThumbView mThumbImageView;
    private NetworkImageView mNetworkImageView;
    private ProgressBar mProgressBar;


    public BTBarReminderView(Context context) {
        super(context);
        init(context, this);
    }

    private void init(Context context, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and then added by hand, so the row layout becomes this
        // view's only child.
        View view = inflater.inflate(R.layout.bt_bar_persistent_reminder_item, parent, false);
        mProgressBar = (ProgressBar) view.findViewById(R.id.bar_sending_progress);
        mThumbImageView = (BTBarThreadThumbView) view.findViewById(R.id.bar_pr_thumb);
        mContentView = (TextView) view.findViewById(R.id.bar_pr_text);
        mResendButton = (ImageButton) view.findViewById(R.id.bar_pr_resend);
        mDiscardButton = (ImageButton) view.findViewById(R.id.bar_pr_cross);
        mNetworkImageView = (NetworkImageView) view.findViewById(R.id.bar_pr_network_thumb);
        addView(view);
    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    public void setData(BTBarPersistentRemindInfo info) {
        // The progress bar is hidden on every bind, whatever the item's tag.
        mProgressBar.setVisibility(GONE);
        // The tag picks the thumbnail: 1 shows a local thumb by image id, 2 loads that same field
        // as a URL through the shared image loader, and 0 or any other value hides both.
        switch (info.getTag()) {
            case 1:
                mThumbImageView.setVisibility(VISIBLE);
                mNetworkImageView.setVisibility(GONE);
                mThumbImageView.setThumbImageWithImageId(info.getImageIconId());
                break;
            case 2:
                mThumbImageView.setVisibility(GONE);
                mNetworkImageView.setVisibility(VISIBLE);
                mNetworkImageView.setImageUrl(info.getImageIconId(), ImageCache.getInstance().getImageLoader());
                break;
            case 0:
                mThumbImageView.setVisibility(GONE);
                mNetworkImageView.setVisibility(GONE);
                break;
            default:
                mThumbImageView.setVisibility(GONE);
                mNetworkImageView.setVisibility(GONE);
                break;
        }
        mContentView.setText(info.getContent());

        // Captured as a final local so each listener acts on the request id of the item bound at
        // that moment; a later setData replaces both listeners with ones for the new id.
        final long requestId = info.getRequestId();
        // Resend marks the stored record as sending with a fresh add time, saves it and pushes it
        // onto the send queue. If no record exists for the id, it still reloads and fires the
        // event so the strip refreshes.
        mResendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                DBBarSendingInfo barSendingInfo = DatabaseManager.getInstance().getBarSendingInfoDao().get(requestId);
                if (barSendingInfo != null) {
                    barSendingInfo.setStatusSending();
                    barSendingInfo.setAddTimeNow();
                    DatabaseManager.getInstance().getBarSendingInfoDao().save(barSendingInfo);
                    BTBarThreadSendingQueue.getInstance().push(barSendingInfo);
                }
                BTBarThreadSendingManager.getInstance().reloadFromDB();
                EventBus2.getInstance().fire("thread_or_post_sent_or_discard_pressed", (BusEvent) null);
            }
        });

        mDiscardButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Discard deletes the stored record by request id, then reloads and fires the
                // event so the row drops out of the rebuilt strip.
                DatabaseManager.getInstance().getBarSendingInfoDao().delete(requestId);
                BTBarThreadSendingManager.getInstance().reloadFromDB();
                EventBus2.getInstance().fire("thread_or_post_sent_or_discard_pressed", (BusEvent) null);
            }
        });
    }
}
