/*
 * Activity that picks a share handler from the launching intent and shows that handler's view as
 * its content. _onUIBuild asks createSelection for a handler; when one comes back, its share is
 * dispatched and its view installed, otherwise a plain ChatSelectionHandler view is shown with no
 * dispatch. Subclasses override createSelection to force one handler type. The content view is
 * kept so refresh can signal completion to it.
 */
package com.zalsabex.ui.view.chat.selection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalsabex.ui.view.chat.selection.share.ChatSelectionHandler;
import com.zalsabex.ui.view.chat.selection.share.GameShareHandler;
import com.zalsabex.ui.view.chat.selection.share.ShareCallback;
import com.zalsabex.ui.view.chat.selection.share.ShareHandler;
import com.veltenex.ui.base.BBBaseActionActivity;

public class BTChatSelectionActivity extends BBBaseActionActivity implements ChatSelectionHost
{
    private View contentView;
    
    /**
     * Launches with no action, which equalsAction counts as no match, so the fallback
     * ChatSelectionHandler view is shown.
     */
    public static void start(final Activity activity)
    {
        Intent intent = new Intent();
        intent.setClass(activity, BTChatSelectionActivity.class);
        
        activity.startActivity(intent);
    }
    
    /**
     * Same as start plus a true only_discussion extra; started without a request code, so no
     * result returns to the caller.
     */
    public static void startOnlyDiscussion(final Activity activity)
    {
        Intent intent = new Intent();
        intent.putExtra("only_discussion", true);
        intent.setClass(activity, BTChatSelectionActivity.class);
        
        activity.startActivity(intent);
    }
    
    public static void startBackToBrowser(final Activity activity)
    {
        Intent intent = new Intent();
        intent.putExtra("back_to_browser", true);
        intent.setClass(activity, BTChatSelectionActivity.class);
        
        activity.startActivity(intent);
    }
    
    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }
    
    @Override
    protected void _onUIBuild(final Bundle bundle)
    {
        super._onUIBuild(bundle);
        
        final ShareHandler handler = createSelection(getIntent());
        if (handler != null)
        {
            // dispatchShare runs before createView, so the share starts before the handler's view
            // exists.
            handler.dispatchShare();
            contentView = handler.createView();
            setContentView(contentView);
        }
        else
        {
            // Fallback for a missing or unrecognised action, or a send action without a MIME type;
            // no share is dispatched on this path.
            contentView = new ChatSelectionHandler(getIntent(), this).createView();
            setContentView(contentView);
        }
    }
    
    /**
     * Example: ACTION_SEND with type text/plain yields a ChatSelectionHandler; the same action
     * with a null type yields null, as does any other or missing action.
     */
    protected ShareHandler createSelection(final Intent intent)
    {
        final String action = intent.getAction();
        final String type = intent.getType();
        
        if (equalsAction(action, "com.zalsabex.intent.GAME_SHARE"))
        {
            return new GameShareHandler(intent, this);
        }
        else if (equalsAction(action, Intent.ACTION_SEND)
            || equalsAction(action, "com.zalsabex.SHARE_IMAGE_CHAT")
            || equalsAction(action, "com.zalsabex.SHARE_URL_CHAT"))
        {
            if (type != null)
            {
                return new ChatSelectionHandler(intent, this);
            }
            else
            {
                return null;
            }
        }
        else
        {
            return null;
        }
    }
    
    private static boolean equalsAction(final String action, final String compare)
    {
        // A null or empty action returns false, so equals is never called on null.
        if (!TextUtils.isEmpty(action))
        {
            return action.equals(compare);
        }
        else
        {
            return false;
        }
    }
    
    @Override
    public final void showLoading(final String string, boolean allowOutside)
    {
        // allowOutside is ignored; the op display is always shown with false.
        _displayOp(string, false);
    }
    
    @Override
    public final void hideLoading()
    {
        _hideOp();
    }
    
    @Override
    public final void refresh()
    {
        // Only content views that implement ShareCallback, such as the external share views, get
        // onDone; others are left alone.
        if (contentView != null
            && contentView instanceof ShareCallback)
        {
            ((ShareCallback)contentView).onDone();
        }
    }
    
    @Override
    public final Context getContext()
    {
        return this;
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        contentView = null;
    }
}
