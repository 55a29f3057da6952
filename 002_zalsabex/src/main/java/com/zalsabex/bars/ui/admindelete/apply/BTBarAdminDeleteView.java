/*
 * Lets an admin type a reason and delete a thread, post or comment in a bar. Which ids are -1
 * decides the target: postId -1 means the thread, otherwise commentId -1 means the post, otherwise
 * the comment. The button handler shows a progress overlay, registers the new request's id with
 * deleteSuccess and starts the request. deleteSuccess then hides the overlay and either toasts
 * success and closes the activity or toasts a network error. It only hears replies while
 * notifications are installed, on three delete-reply topics that must be subscribed and
 * unsubscribed as a pair.
 */
package com.zalsabex.bars.ui.admindelete.apply;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zalsabex.bars.R;
import com.zalsabex.bars.network.DeleteCommentRequest;
import com.zalsabex.bars.network.DeletePostRequest;
import com.zalsabex.bars.network.DeleteThreadRequest;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.ui.BTBarBaseView;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.control.KeyboardHelper;
import com.veltenex.ui.control.SimpleTextWatcher;
import com.veltenex.event.bus.BusType;

public class BTBarAdminDeleteView extends BTBarBaseView
{
    /**
     * Used only in the hint text; the enable check below tests length > 0 directly, so changing
     * this value does not change when the button enables.
     */
    private static final int MIN_LENGTH = 1;
    /**
     * Caps input through the LengthFilter and bounds the enable check, so both move together.
     */
    private static final int MAX_LENGTH = 40;
    
    int barId;
    
    public BTBarAdminDeleteView(Context context, int barId, long threadId, long postId, long commentId) 
    {
        super(context);
        this.barId = barId;
        this.threadId = threadId;
        this.postId = postId;
        this.commentId = commentId;
    }
    
    @Override
    public void onInstallBBNotification() 
    {
        super.onInstallBBNotification();
        EventBus.subscribe("delete_post_received", deleteSuccess, BusType.DEFAULT);
        EventBus.subscribe("delete_comment_received", deleteSuccess, BusType.DEFAULT);
        EventBus.subscribe("delete_thread_received", deleteSuccess, BusType.DEFAULT);
    }
    
    @Override
    public void onFreeBBNotification() 
    {
        super.onFreeBBNotification();
        EventBus.unsubscribe("delete_post_received", deleteSuccess, BusType.DEFAULT);
        EventBus.unsubscribe("delete_comment_received", deleteSuccess, BusType.DEFAULT);
        EventBus.unsubscribe("delete_thread_received", deleteSuccess, BusType.DEFAULT);
    }
    
    /**
     * These initializers run before the constructor body, so the ids passed to the constructor
     * replace the -1 defaults.
     */
    long threadId = -1;
    long postId = -1;
    long commentId = -1;
    
    @Override
    public void onViewInit() 
    {
        super.onViewInit();
        final EditText text = (EditText)findViewById(R.id.delete_reason);
        text.setHint(ResourceHelper.getFormattedString(R.string.bt_bar_reason, MIN_LENGTH, MAX_LENGTH));
        text.setFilters(new InputFilter[] { new InputFilter.LengthFilter(MAX_LENGTH) });
        
        final Button button = (Button)findViewById(R.id.delete_button);
        button.setEnabled(false);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = text.getText().toString();
                _displayOp("", false);
                // Example: thread 10, post -1, comment -1 sends DeleteThreadRequest; thread 10,
                // post 20, comment -1 sends DeletePostRequest; all three set sends
                // DeleteCommentRequest, which is not given barId.
                if (postId == -1) {
                    DeleteThreadRequest request = new DeleteThreadRequest(barId, threadId,reason);
                    // The id is registered before start() so the subscriber already knows it when
                    // the reply for this request arrives.
                    deleteSuccess.addRequestId(request.getId());
                    request.start();
                }
                else if (commentId == -1) {
                    DeletePostRequest request = new DeletePostRequest(barId, threadId, postId, reason);
                    deleteSuccess.addRequestId(request.getId());
                    request.start();
                }
                else {
                    DeleteCommentRequest request = new DeleteCommentRequest(threadId, postId, commentId, reason);
                    deleteSuccess.addRequestId(request.getId());
                    request.start();
                }
            }
        });
        
        text.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) 
            {
                int length = s.length();       
                // The LengthFilter already stops input at MAX_LENGTH, so in practice only empty
                // text keeps the button disabled; one character is enough.
                button.setEnabled((length > 0 && length <= MAX_LENGTH));
            }
        });
    }

    @Override
    protected int _getContentViewId() 
    {
        return R.layout.bt_bar_admin_delete;
    }
    
    @Override
    public void onHideView() 
    {
        super.onHideView();
        KeyboardHelper.hideKeyboard(this);
    }
    
    BTBarEventUISubscriber deleteSuccess = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        
        @Override
        public void onNetworkEvent(ResponseEvent event) {
            _hideOp();
            if (event.isSuccess()) {
                // Uses the same -1 tests as the click handler, so the toast names the kind of item
                // whose request was sent.
                HudToast.show(postId == -1 ? R.string.bt_bar_delete_thread_success :
                    commentId == -1 ? R.string.bt_bar_delete_post_success : R.string.bt_bar_delete_comment_success);
                finishActivity();
            }
            else
                HudToast.show(R.string.hud_error_network);
        }
    };
}
