/*
 * Turns a compose-menu choice into a screen launch. onMenuItemClick first records the source index
 * in DailyLifeConfig, then maps the id. Ids 1 and 2 open the post screen with that post type, 3
 * opens voice recording with the post screen as its redirect, and 9 opens the post screen with
 * post type 7. Id 4 opens the user's own timeline, 5 the notifications, 6 starts doodling for a
 * result and 8 launches the YouTube plugin. Every path except 3 and 4 casts the context to
 * Activity.
 */
package com.zalsabex.ui.view.buzz.compose;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.ui.view.buzz.notification.BBDLNotificationActivity;
import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;
import com.zalsabex.buzz.post.BTBuzzVoiceNoteRecordActivity;
import com.zalsabex.ui.view.buzz.post.BTDoodleActivity;
import com.zalsabex.ui.view.buzz.timeline.BTBuzzTimeLineActivity;
import com.veltenex.bridge.BTPluginActivity;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.ui.control.MenuItemListener;

public final class ComposeMenuListener implements MenuItemListener
{
    private final Context context;
    private final int sourceIndex;

    public ComposeMenuListener(Context c, int sourceIndex)
    {
        this.context = c;
        this.sourceIndex = sourceIndex;
    }
    
    /**
     * Adds the extras when given and sets FLAG_ACTIVITY_CLEAR_TOP, so an existing instance of the
     * target in the task is brought forward and the activities above it are finished; a null
     * context skips the launch.
     */
    private void startActivityWithBundle(Class cls, Bundle bundle) {
        Activity activity = (Activity) context;
        if (activity != null) {
            Intent intent = new Intent(activity, cls);
            if (bundle != null)
            {
                intent.putExtras(bundle);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onMenuItemClick(Object obj)
    {
        int type = (Integer) obj;
        Class cls;
        Bundle bundle = new Bundle();

        // Stored before the switch, so every id, including ignored ones, records the source.
        DailyLifeConfig.getInstance()._setInt("source_index", sourceIndex);

        switch (type)
        {            
            case 1: // text post
            	bundle.putInt("post_type", type);
                startActivityWithBundle(BTBuzzPostActivity.class, bundle);
                break;
                
            case 2: // image post
            	bundle.putInt("post_type", type);
                startActivityWithBundle(BTBuzzPostActivity.class, bundle);
                break;
            case 3: // voice post: record first, then continue to the post screen
                bundle.putInt("post_type", type);
                // The post intent is not started here; it travels as the redirect_intent extra of
                // the recording intent.
                Intent activityIntent = new Intent(context, (Class<?>)BTBuzzPostActivity.class);
                activityIntent.putExtras(bundle);
                Intent voiceRecordIntent = new Intent(context,(Class<?>)BTBuzzVoiceNoteRecordActivity.class);
                voiceRecordIntent.putExtra("redirect_intent", activityIntent);
                context.startActivity(voiceRecordIntent);
                break;
                
            case 4: // own timeline
                BTBuzzTimeLineActivity.start(context, MyUserInfoManager.getInstance().getUserId());
                break;
                
            case 5: // notifications
                cls = BBDLNotificationActivity.class;
                startActivityWithBundle(cls, null);
                break;
                
            case 6: // doodle
                // 1202 is the request code that comes back in the calling activity's result.
                BTDoodleActivity.startForResult((Activity) context, 1202);
                break;
                
            case 8: // youtube plugin
    			BTPluginActivity.launch((Activity)context, "youtube",BTPluginActivity.PLUGIN_REQUEST.intValue());
            	break;
            	
        	case 9: // link post
			// The link entry uses menu id 9 but post type 7.
			bundle.putInt("post_type", 7);
			startActivityWithBundle(BTBuzzPostActivity.class, bundle);
		break;
		// Ids without a case, such as 7, only record the source.
		default:
			break;
        }
    }
}
