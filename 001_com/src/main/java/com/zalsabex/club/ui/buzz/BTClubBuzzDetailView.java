/*
 * Shows one club buzz post in a scrolling detail screen with a comment box below it. onViewInit
 * puts either the post's own cell view or a deleted-post placeholder into the scroll view. It then
 * wires the action delegate to the scroll view and comment box, and subscribes to three bus events
 * that onDestroy removes again. The delegate is registered and unregistered as the view is shown
 * and hidden. displayOp starts a timeout alongside the loading indicator. A matching sticky update
 * cancels the timeout and rebinds the post; otherwise the timeout hides the indicator and shows a
 * network error toast.
 */
package com.zalsabex.club.ui.buzz;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalsabex.buzz.ui.post.BTBuzzCommentView;
import com.zalsabex.buzz.ui.view.BTBuzzBaseItemView;
import com.zalsabex.club.R;
import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.ui.buzz.cell.BTClubBuzzBaseItemHost;
import com.zalsabex.club.ui.buzz.cell.BTClubBuzzEmptyItemHost;
import com.zalsabex.club.ui.buzz.helper.BTClubBuzzHostMapping;
import com.zalsabex.club.util.SubmitTimer;
import com.veltenex.helper.DimenUtil;
import com.veltenex.util.ResourceHelper;
import com.veltenex.manager.ui.ToastHelper;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.ui.base.BBBaseCloseActionView;

public class BTClubBuzzDetailView extends BBBaseCloseActionView implements
        BTClubBuzzListActionDelegate.IOpLoading {

    /**
     * Created in onViewInit, so it is null before then; onShowView skips registering while it is
     * null.
     */
    BTClubBuzzActionDelegate mActionDelegate;
    BTBuzzCommentView mCommentBox;

    BTClubBuzzBaseItemHost mHost;

    ScrollView mScrollView;

    /**
     * Set only on the valid-post path; it stays null for the placeholder, so the sticky-update
     * handler never rebinds a deleted post.
     */
    View mView;

    /**
     * Fixed at construction; its id is matched against deleted-post events and its club id against
     * sticky updates.
     */
    final BTClubBuzzItem mBuzzItem;

    public BTClubBuzzDetailView(Context context, BTClubBuzzItem item) {
        super(context);
        mBuzzItem = item;
    }

    @Override
    public void onShowView() {
        if (mActionDelegate != null) {
            mActionDelegate.register();
        }
    }

    @Override
    public void onHideView() {
        mActionDelegate.unregister();
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        setCaption(ResourceHelper.getString(R.string.title_details));

        setBackgroundColor(ResourceHelper.getColor(R.color.club_background_color));

        mScrollView = (ScrollView) this.findViewById(R.id.scrollView);

        // An invalid item gets the placeholder text instead of a cell built from its data.
        if (!mBuzzItem.isValid()) {
            setEmptyPostView();
        } else {
            setBuzzDetailView();
        }

        mCommentBox = (BTBuzzCommentView) this.findViewById(R.id.comment_view);

        // Passing this as the loading callback lets the delegate drive displayOp and hideOp, and
        // so the timeout below.
        mActionDelegate = new BTClubBuzzActionDelegate((ScrollView) this
                .findViewById(R.id.scrollView), mCommentBox, this);
        // the comment box below the post comments on this post
        mActionDelegate.mPostId = mBuzzItem.getId();

        registerEvent();
    }

    public void setBuzzDetailView() {
        // The cell host is chosen by the item's host type; it gets its data before createUI and is
        // bound only after its view is in the scroll view.
        mHost = BTClubBuzzHostMapping.getInstance()
                .createByTag(mBuzzItem.getHostType(), mBuzzItem);
        mHost.setData(mBuzzItem);
        mView = mHost.createUI(this.getContext());
        mScrollView.addView(mView, new FrameLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        mHost.onBindData(mView);
    }

    public void setEmptyPostView() {
        mHost = new BTClubBuzzEmptyItemHost();
        View view = mHost.createUI(this.getContext());
        // The cast relies on the empty host's createUI returning a TextView.
        TextView emptyTextBox = (TextView) view;
        emptyTextBox
                .setText(ResourceHelper.getString(R.string.label_club_buzz_deleted));
        emptyTextBox.setCompoundDrawables(null, null, null, null);
        emptyTextBox.setGravity(Gravity.CENTER);
        mScrollView.addView(view, new FrameLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        mHost.onBindData(view);
    }

    private EventSubscriber mOnClose = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent arg) {
            finishActivity();
        }
    };

    private EventSubscriber postDeleted = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent arg) {
            // Only a deletion of this very post closes the screen; the event data is cast to
            // DBClubBuzzPost.
            if (((DBClubBuzzPost) arg.data).getId().equals(mBuzzItem.getId())) {
                finishActivity();
            }
        }

    };

    /**
     * started by displayOp and cancelled when a matching sticky update arrives; if the 5000
     * timeout passes first, the indicator is hidden and a network error toast shown.
     */
    SubmitTimer mTimer = new SubmitTimer(5000, new Runnable() {

        @Override
        public void run() {
            _hideOp();
            ToastHelper.show(R.string.hud_error_network);
        }
    });

    private EventSubscriber mOnStickyUpdated = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent arg) {
            // The event data must be an Integer equal to this item's club id; updates for other
            // clubs are ignored.
            if (arg.data instanceof Integer
                    && arg.data.equals(mBuzzItem.getClubId())) {
                mTimer.cancel();
                // setDirty comes before onBindData so that the bound view is redrawn rather than
                // kept as is.
                if (mView instanceof BTBuzzBaseItemView) {
                    ((BTBuzzBaseItemView) mView).setDirty();
                    mHost.onBindData(mView);
                }
                hideOp();
            }
        }
    };

    private void registerEvent() {
        EventBus2.getInstance().subscribe("LOSE_MEMBERSHIP", mOnClose);
        EventBus2.getInstance().subscribe("POST_DELETE", postDeleted);
        EventBus2.getInstance().subscribe("STICKY_UPDATED", mOnStickyUpdated);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus2.getInstance().unsubscribe("LOSE_MEMBERSHIP", mOnClose);
        EventBus2.getInstance().unsubscribe("POST_DELETE", postDeleted);
        EventBus2.getInstance().unsubscribe("STICKY_UPDATED", mOnStickyUpdated);
    }

    /**
     * A height change of more than 100 pixels is treated as the soft keyboard
     * being shown (view shrinks) or hidden (view grows).
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a height going from 1800 to 1100 differs by 700, more than 100, and shrinks, so
        // the keyboard counts as shown; an oldh of 0 (first layout) is ignored.
        if (Math.abs(h - oldh) > 100) {
            if (oldh > 0) {
                if (h < oldh) {
                    notifyKeyboardShown();
                } else if (h > oldh) {
                    notifyKeyboardHidden();
                }
            }
        }
    }

    protected void notifyKeyboardShown() {
        // The bottom padding leaves room under the content; the scroll to the bottom is posted so
        // it runs after the padding change is laid out.
        mScrollView.setPadding(0, 0, 0, DimenUtil.KEYBOARD_PADDING_BASE
                + DimenUtil.KEYBOARD_PADDING_EXTRA);
        post(new Runnable() {

            @Override
            public void run() {
                mScrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    protected void notifyKeyboardHidden() {
        post(new Runnable() {

            @Override
            public void run() {
            }
        });
        mScrollView.setPadding(0, 0, 0, 0);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_club_buzz_detail_view;
    }

    @Override
    public void displayOp() {
        // The timeout starts before the indicator appears, so every displayOp is bounded by it.
        mTimer.start();
        _displayOp("", true);
    }

    @Override
    public void hideOp() {
        _hideOp();
    }
}
