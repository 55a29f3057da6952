package com.zalbedor;

import android.app.IntentService;
import android.content.Intent;
import android.provider.Settings;

/**
 * Stores one analytics event that a report asks for (command 2: the user, description, command
 * and country of the intent), to be posted later by BAReportService.
 */
public class BARecordService extends IntentService {
    static final int COMMAND_RECORD = 2;

    public BARecordService() {
        super("BARecordService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getIntExtra("command", 0) != COMMAND_RECORD) {
            return;
        }
        EventStore.init(this);
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        EventStore.createEvent(deviceId, intent.getStringExtra("cmd"), intent.getStringExtra("description"),
                intent.getIntExtra("userid", 0), intent.getStringExtra("country"));
    }
}
