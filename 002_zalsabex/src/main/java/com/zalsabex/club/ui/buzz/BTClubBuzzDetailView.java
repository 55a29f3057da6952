/*
 * Shows the detail screen for one club buzz post. On init it builds either the post's item view or
 * a deleted-post placeholder inside a scroll view, wires the comment box through an action
 * delegate, and subscribes to notification-center events. Losing membership, deletion of this
 * post, or a sticky update for this club either closes the activity or rebinds the item view. The
 * delegate's displayOp/hideOp calls show a progress overlay guarded by a five-second timer. Large
 * changes in view height are treated as the keyboard opening or closing, and the scroll padding is
 * adjusted.
 */
package com.zalsabex.club.ui.buzz;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalsabex.buzz.ui.view.BTBuzzBaseItemView;
import com.zalsabex.buzz.ui.post.BTBuzzCommentView;
import com.zalsabex.club.R;
import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.ui.buzz.cell.BTClubBuzzBaseItemHost;
import com.zalsabex.club.ui.buzz.cell.BTClubBuzzEmptyItemHost;
import com.zalsabex.club.ui.buzz.helper.BTClubBuzzHostMapping;
import com.zalsabex.club.util.SubmitTimer;
import com.veltenex.util.ResourceHelper;
import com.veltenex.helper.ScreenMetrics;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.event.NotificationCenter;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.notify.bus.NotificationHandler;
import com.veltenex.ui.base.BBBaseCloseActionView;

public class BTClubBuzzDetailView extends BBBaseCloseActionView implements BTClubBuzzActionDelegate.IOpLoading
{
    BTBuzzCommentView mCommentBox;
    BTClubBuzzBaseItemHost mHost;
    BTClubBuzzActionDelegate mActionDelegate;
    
    /**
     * Fixed at construction; the event handlers compare their payloads against its id and club id.
     */
    final BTClubBuzzItem mBuzzItem;
    
    private ScrollView layout;
    
    private NotificationHandler mOnClose = new NotificationHandler()
    {
        
        public void onEvent(BusEvent event)
        {
            finishActivity();
        }
    };
    
    /**
     * Closes only when the deleted post's id equals this item's id. The payload is cast to
     * DBClubBuzzPost, so this event must carry one.
     */
    private NotificationHandler postDeleted = new NotificationHandler()
    {
        
        public void onEvent(BusEvent event)
        {
            if (((DBClubBuzzPost) event.data).getId().equals(mBuzzItem.getId())){
                finishActivity();
            }
        }
    };

    /**
     * 5 * 1000 ms. displayOp starts it and a matching sticky update cancels it; if it fires, the
     * overlay is hidden and a network-error toast is shown.
     */
    SubmitTimer mTimer = new SubmitTimer(5 * 1000, new Runnable() {
        public void run()
        {
            _hideOp();
            HudToast.show(R.string.hud_error_network);
        }
    });
    View mView;
    
    public BTClubBuzzDetailView(Context context, BTClubBuzzItem buzzItem)
    {
        super(context);
        mBuzzItem = buzzItem;
    }
    
    /**
     * Acts only when the payload is an Integer equal to mBuzzItem.getClubId(), so an update for
     * club 42 is ignored by a view showing a post from club 7. On a match it stops the timeout,
     * marks the item view dirty and rebinds it so the new state is drawn, then hides the overlay.
     */
    private NotificationHandler mOnStickyUpdated = new NotificationHandler()
    {
        public void onEvent(BusEvent event)
        {
            
            if ((event.data instanceof Integer) && (event.data.equals(mBuzzItem.getClubId())))
            {
                mTimer.cancel();
                
                if (mView instanceof BTBuzzBaseItemView)
                {
                    ((BTBuzzBaseItemView)mView).setDirty();
                    mHost.onBindData(mView);
                }
                
                hideOp();
            }

        }
    };
    
    /**
     * The null check covers onShowView running before onViewInit has created the delegate.
     */
    @Override
    public void onShowView()
    {
        if (mActionDelegate != null)
            mActionDelegate.register();
    }

    @Override
    public void onHideView()
    {
        mActionDelegate.unregister();
    }

    
    /**
     * The order matters: layout must be looked up before either content builder adds to it, and
     * the delegate is built only after the comment box is found.
     */
    @Override
    public void onViewInit()
    {
        super.onViewInit();
        setCaption(ResourceHelper.getString(R.string.title_details));
        
        
        setBackgroundColor(ResourceHelper.getColor(R.color.club_background_color));
        
        layout = (ScrollView)findViewById(R.id.scrollView);

        if (! mBuzzItem.isValid()){
            setEmptyPostView();
        }
        else{
            setBuzzDetailView();
        }

        mCommentBox = (BTBuzzCommentView)findViewById(R.id.comment_view);

        mActionDelegate = new BTClubBuzzActionDelegate((ScrollView)findViewById(R.id.scrollView), mCommentBox, this);

        registerEvent();
    }
    
    /**
     * The item's host type picks a cell host through the mapping singleton. The host creates the
     * view, which is added to fill the scroll view and only then bound. mHost and mView are kept
     * so that sticky updates can rebind later.
     */
    public void setBuzzDetailView()
    {
        mHost = BTClubBuzzHostMapping.getInstance().createByTag(mBuzzItem.getHostType(), mBuzzItem);
        mHost.setData(mBuzzItem);
        mView = mHost.createUI(getContext());
        
        layout.addView(mView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        
        mHost.onBindData(mView);
    }
    
    /**
     * Used when the item is invalid. The empty host's view is cast to a TextView and reused to
     * show the deleted label, centered, with its compound drawables cleared.
     */
    public void setEmptyPostView()
    {
        mHost = (BTClubBuzzBaseItemHost)(new BTClubBuzzEmptyItemHost());
        View view = mHost.createUI(getContext());
        TextView textView = (TextView) view;
        textView.setText(ResourceHelper.getString(R.string.label_club_buzz_deleted));
        textView.setCompoundDrawables(null, null, null, null);
        textView.setGravity(Gravity.CENTER);
        layout.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mHost.onBindData(view);
    }
    
    /**
     * onDestroy undoes each of these registrations with the same key and handler.
     */
    private void registerEvent()
    {
        NotificationCenter.getInstance().register("LOSE_MEMBERSHIP", mOnClose);
        NotificationCenter.getInstance().register("POST_DELETE", postDeleted);
        NotificationCenter.getInstance().register("STICKY_UPDATED", mOnStickyUpdated);
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        NotificationCenter.getInstance().unregister("LOSE_MEMBERSHIP", mOnClose);
        NotificationCenter.getInstance().unregister("POST_DELETE", postDeleted);
        NotificationCenter.getInstance().unregister("STICKY_UPDATED", mOnStickyUpdated);
    }
    
    /**
     * A change of more than 100 px counts as keyboard movement only when the old height is known
     * (oldh > 0), which skips the first layout. For example, going from 1800 to 1100 is a shrink
     * of 700, so the keyboard is treated as shown.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) 
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // a large height change is taken as the soft keyboard showing or hiding
        final int threshold_in_pixels = 100;
        if (Math.abs(h - oldh) > threshold_in_pixels && oldh > 0) {
            if (h < oldh) {
                notifyKeyboardShown();
            } else if (h > oldh) {
                notifyKeyboardHidden();
            }
        }
    }
    
    /**
     * The bottom padding reserves room for the input bar. The scroll to the first child's bottom
     * is posted so that it runs after the padding change has been laid out.
     */
    protected void notifyKeyboardShown()
    {
        layout.setPadding(0, 0, 0, ScreenMetrics.inputBarHeight + ScreenMetrics.inputBarMargin);
        post(new Runnable() 
        {
            @Override
            public void run() 
            {
                layout.scrollTo(0,layout.getChildAt(0).getBottom());
                
            }
        });
    }

    /**
     * The scroll is posted, so it runs after the padding has been reset to zero on the line below.
     */
    protected void notifyKeyboardHidden()
    {
        post(new Runnable() 
        {
            @Override
            public void run() 
            {
                layout.scrollTo(0,layout.getChildAt(0).getBottom());
            }
        });
        
        layout.setPadding(0, 0, 0, 0);
    }
 
    protected int _getContentViewId()
    {
        return R.layout.bt_club_buzz_detail_view;
    }

    /**
     * The timeout starts before the overlay is shown, so the overlay still clears if no sticky
     * update arrives.
     */
    @Override
    public void displayOp()
    {
        mTimer.start();
        _displayOp("", true);
    }

    @Override
    public void hideOp()
    {
        _hideOp();
    }
    
}
