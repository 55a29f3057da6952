/*
 * Controls the comment input panel under a buzz list. It finds the edit box, send button, panel
 * and list inside a parent view. It shows or hides the panel as the size reported to
 * onKeyboardResize shrinks or grows, and closes it when a touch lands outside. registerListeners
 * attaches handler objects to BuzzEvents streams, the string-keyed EventBus and EventBus2; each
 * handler gets this controller and works through its package fields and static helpers.
 * unregisterListeners detaches the same instances.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import java.util.Iterator;

import com.zalsabex.app.mm.R;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.event.EventListener;
import com.zalsabex.ui.view.buzz.cell.BBDLBaseDailyItemView;
import com.zalsabex.ui.view.buzz.image.BBBuzzImageBrowserSimpleActivity;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.core.event.BuzzEvents;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.BBPullRefreshListView;
import com.veltenex.ui.control.BTEmojiEditText;
import com.veltenex.ui.control.InputMethodUtil;

public final class BuzzCommentInputController {
    private View commentPanel;
    final BTEmojiEditText commentEdit;
    private final ImageButton sendButton;
    BBPullRefreshListView listView;

    /**
     * Replaced on each showCopyMenu call, so it always refers to the callback of the most recent
     * copy menu.
     */
    MenuItemClickListener copyListener;
    BBDailyLifeItemInfo selectedItem;
    int itemPosition;
    /**
     * The bottom edge of the cell last found by saveItemBottom; it stays 0 until a cell has been
     * found.
     */
    int scrollBottom;
    DailyCommentMenu pullLoader;
    int selectedIndex = -1;
    RequestId owner;
    /**
     * Holds either the type given to the constructor or AppConfig.platformType.
     */
    final int commentMode;
    /**
     * Each handler is created once per controller, so register and unregister receive the very
     * same instances; removal matches on those instances.
     */
    private MainThreadSubscriber ackListener = new BlacklistResultListener(this);
    private EventListener banListener = new BlacklistRequestListener(this);
    private Listener userListener = new ShownUpdateCallback(this);
    private Listener friendListener = new OpenDetailCallback(this);
    private Listener followListener = new OpenTimelineCallback(this);
    private Listener commentListener = new PairEventCallback(this);
    private Listener likeListener = new CommentTargetHandler(this);
    private Listener shareListener = new CommentFetchCallback(this);
    private Listener pushListener = new RefreshCallback(this);
    /**
     * registerListeners sets this and unregisterListeners clears it; while it is false,
     * onKeyboardResize ignores every size change.
     */
    private boolean listening;

    /** Remembers the bottom edge of the visible list cell showing the given item. */
    static void saveItemBottom(BuzzCommentInputController controller, long itemId) {
        // Only the children currently attached to the list are scanned. If the item has scrolled
        // off screen, scrollBottom keeps its old value.
        int childCount = controller.listView.getRefreshableView().getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = controller.listView.getRefreshableView().getChildAt(i);
            if (child != null && child instanceof BBDLBaseDailyItemView
                    && ((BBDLBaseDailyItemView) child).getViewId() == itemId) {
                controller.scrollBottom = child.getBottom();
                // Stops at the first cell whose view id matches.
                break;
            }
        }
    }

    /** Opens the image browser at the position of the media inside its post, or at the first one if absent. */
    static void openImageBrowser(BuzzCommentInputController controller, BBDailyMediaInfo media) {
        BBDailyLifeItemInfo itemInfo = media.getItemInfo();
        int index = 0;
        boolean found = false;
        // The break skips the loop's update step, so index only advances past elements that did
        // not match; a match at the third element leaves index at 2.
        for (Iterator<BBDailyMediaInfo> it = itemInfo.getReadonlyMediaList().iterator(); it.hasNext(); index++) {
            if (it.next().equals(media)) {
                found = true;
                break;
            }
        }
        // When no element matches, index ends equal to the list size, so it is reset to 0 and the
        // browser opens at the first image.
        if (!found) {
            index = 0;
        }
        BBBuzzImageBrowserSimpleActivity.start(controller.listView.getContext(), itemInfo.getItemId(), index);
    }

    /** Shows a popup menu offering to copy the given text. */
    static void showCopyMenu(BuzzCommentInputController controller, String text) {
        PopupMenu menu = new PopupMenu(controller.listView.getContext());
        controller.copyListener = new MenuItemClickListener(controller, text);
        menu.setCallback(controller.copyListener);
        menu.addItem(R.string.bt_copy, -999, Integer.valueOf(1004));
        menu.buildFullscreenMenu();
        menu.showAtView(controller.listView);
    }

    /**
     * Reads the list view's context, so bindViews must already have run.
     */
    static Context getContext(BuzzCommentInputController controller) {
        return controller.listView.getContext();
    }

    public BuzzCommentInputController(View parent, int type) {
        // Both fields are final and assigned here. sendButton must be set before bindViews,
        // because bindViews attaches the click listener only when the button was found.
        commentEdit = (BTEmojiEditText) parent.findViewById(R.id.comment_content);
        sendButton = (ImageButton) parent.findViewById(R.id.comment_btn_send);
        bindViews(parent);
        commentMode = type;
    }

    public BuzzCommentInputController(View parent) {
        commentEdit = (BTEmojiEditText) parent.findViewById(R.id.comment_content);
        sendButton = (ImageButton) parent.findViewById(R.id.comment_btn_send);
        bindViews(parent);
        // Without an explicit type, the comment mode comes from AppConfig.platformType.
        commentMode = AppConfig.platformType;
    }

    private void bindViews(View parent) {
        commentPanel = parent.findViewById(R.id.dl_comment_edit);
        listView = (BBPullRefreshListView) parent.findViewById(R.id.buzz_list);
        // If the parent layout has no view with the send button id, this is null and no submit
        // listener is attached.
        if (sendButton != null) {
            sendButton.setOnClickListener(new CommentSubmitClickListener(this));
        }
    }

    /**
     * Focuses the edit box and raises the soft keyboard but leaves the panel's visibility alone;
     * onKeyboardResize makes the panel visible once the size shrinks by more than 250.
     */
    public final void showCommentInput() {
        commentEdit.requestFocus();
        InputMethodUtil.showSoftInput(commentEdit);
    }

    /**
     * Unlike showCommentInput, this hides the panel directly and also dismisses the keyboard.
     */
    public final void hideCommentInput() {
        commentPanel.setVisibility(View.GONE);
        InputMethodUtil.hideSoftInput(commentEdit);
    }

    /**
     * Acts only on changes larger than 250 from a known earlier size. With w=900 and oldw=1400 the
     * difference is 500 and the size shrank, so the panel is shown and focused and a
     * ScrollRunnable is posted. With w=1400 and oldw=900 the panel is hidden. A first layout with
     * oldw 0 is ignored.
     */
    public final void onKeyboardResize(int w, int oldw) {
        if (listening) {
            int diff = Math.abs(w - oldw);
            if (diff > 250 && oldw > 0) {
                if (w < oldw) {
                    commentPanel.setVisibility(View.VISIBLE);
                    commentEdit.requestFocus();
                    // Posting makes the scroll run later on the UI thread rather than inside this
                    // resize callback.
                    listView.post(new ScrollRunnable(this));
                } else if (w > oldw) {
                    commentPanel.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Consumes an ACTION_DOWN that falls outside the visible panel by posting a ReloadRunnable and
     * returning true. Any other event, or any touch while the panel is hidden, returns the
     * caller's ret unchanged.
     */
    public final boolean dispatchOutsideTouch(MotionEvent ev, boolean ret) {
        if (commentPanel.getVisibility() == View.VISIBLE) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    int[] xy = new int[2];
                    commentPanel.getLocationOnScreen(xy);
                    int l = xy[0];
                    int t = xy[1];
                    // Both sides are in screen coordinates, since getLocationOnScreen gives the
                    // panel's top-left and the raw event positions are screen-relative. For
                    // example, with the panel at (0,1500) and 1080 wide by 120 tall, a touch at
                    // rawY 800 is outside.
                    if (ev.getRawX() < l || ev.getRawX() > l + commentPanel.getWidth() ||
                            ev.getRawY() < t || ev.getRawY() > t + commentPanel.getHeight()) {
                        commentPanel.post(new ReloadRunnable(this));
                        return true;
                    }
                }
                break;
            }
        }
        return ret;
    }

    public final void registerListeners() {
        BuzzEvents.getInstance().getDisplayPostImage().addListenerIfAbsent(userListener, userListener);
        BuzzEvents.getInstance().navigationEvents.getNavigateToTimeLine().addListenerIfAbsent(followListener, followListener);
        BuzzEvents.getInstance().navigationEvents.getNavigateToItem().addListenerIfAbsent(friendListener, friendListener);
        BuzzEvents.getInstance().navigationEvents.getPostComment().addListenerIfAbsent(likeListener, likeListener);
        BuzzEvents.getInstance().navigationEvents.getReplyComment().addListenerIfAbsent(shareListener, shareListener);
        BuzzEvents.getInstance().navigationEvents.getLongPressMenu().addListenerIfAbsent(commentListener, commentListener);
        // EventBus is keyed by BAN_CLICK and EventBus2 by event_acked; unregisterListeners uses
        // the same keys with the same instances.
        EventBus.getInstance().register("BAN_CLICK", banListener);
        EventBus2.getInstance().subscribe("event_acked", ackListener);
        // Set last, so keyboard handling starts only once every listener is attached.
        listening = true;
    }

    public final void unregisterListeners() {
        BuzzEvents.getInstance().getDisplayPostImage().removeListener(userListener);
        BuzzEvents.getInstance().navigationEvents.getNavigateToTimeLine().removeListener(followListener);
        BuzzEvents.getInstance().navigationEvents.getNavigateToItem().removeListener(friendListener);
        BuzzEvents.getInstance().navigationEvents.getPostComment().removeListener(likeListener);
        BuzzEvents.getInstance().navigationEvents.getReplyComment().removeListener(shareListener);
        BuzzEvents.getInstance().navigationEvents.getLongPressMenu().removeListener(commentListener);
        EventBus.getInstance().unregister("BAN_CLICK", banListener);
        EventBus2.getInstance().unsubscribe("event_acked", ackListener);
        // From here on onKeyboardResize ignores size changes, so the panel no longer opens with
        // the keyboard.
        listening = false;
    }
}
