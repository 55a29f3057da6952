package com.zalsabex.chathead;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Foreground service that owns the chat-head overlay; it is driven only by start intents whose
 * "cmd" extra selects the action.
 */
public class ChatHeadService extends Service
{
    private static final String logTag = ChatHeadService.class.getSimpleName();
    ChatHeadManager manager;


    @Override
    public IBinder onBind( Intent intent )
    {
        throw new UnsupportedOperationException("Not yet implemented");
    }


    @Override
    public void onCreate() {
        super.onCreate();

        ChatHeadConfig.initDimensions(getApplicationContext());
        manager = new ChatHeadManager(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no command, so nothing is changed and the service is not stopped
        // here.
        if (intent==null) {
            return super.onStartCommand(intent, flags, startId);
        }

        if ("cmd_delete_msg".equals(intent.getStringExtra("cmd"))) {
            long userId = intent.getLongExtra("userId", 0);
            manager.removeChatHeadByUserId(userId);
        } else if ("cmd_show_new_msg".equals(intent.getStringExtra("cmd"))) {
            ChatHeadInfo msg = new ChatHeadInfo();
            msg.avatarBytes = intent.getByteArrayExtra("byte");
            msg.userId = intent.getLongExtra("userId", 0);
            msg.unreadCount = intent.getIntExtra("num", 1);
            msg.chatType = intent.getIntExtra("type", 0);
            msg.hidden = intent.getBooleanExtra("isBackground", false);
            manager.showMessage(msg);
        } else if ("cmd_show_chathead".equals(intent.getStringExtra("cmd"))) {
            manager.showAllChatHeads();
        } else if ("cmd_hide_chathead".equals(intent.getStringExtra("cmd"))) {
            manager.hideAllChatHeads();
        }

        // The service stops itself once no heads remain, including after a command it does not
        // recognise when the list is empty.
        boolean destroyService = (manager.getChatHeadCount() == 0);
        if (destroyService) {
            stopSelf();
        }

        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Ends the whole process after the service is destroyed, so any static state in
        // ChatHeadConfig is lost too.
        System.exit(0);
    }

}
