/*
 * Starts the record service at once with an intent carrying a description, a command string, the
 * user id and the locale's country code. It then sets a one-shot alarm that starts the report
 * service ten minutes later.
 */
package com.veltenex.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zalbedor.BARecordService;
import com.zalbedor.BAReportService;
import com.veltenex.media.BlockManager;
import com.veltenex.media.LanguageUtils;

public final class ReportScheduler
{
    public static void sendReport(Context context, String status, String cmd)
    {
        Intent recordIntent = new Intent(context, BARecordService.class);
        recordIntent.putExtra("command", 2);
        recordIntent.putExtra("userid", BlockManager.getInstance().getUserId());
        recordIntent.putExtra("description", status);
        recordIntent.putExtra("cmd", cmd);
        recordIntent.putExtra("country", LanguageUtils.resolveLocale().getCountry());

        context.startService(recordIntent);
        
        Intent i = new Intent(context, BAReportService.class);
        i.putExtra("command", 3);
        
        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with this request code, so
        // repeated calls keep only the newest deadline.
        PendingIntent pending = PendingIntent.getService(context, 787, i, PendingIntent.FLAG_CANCEL_CURRENT);
        
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC counts wall-clock time and does not wake a sleeping device.
        am.set(AlarmManager.RTC, System.currentTimeMillis() + 60000 * 10, pending);
    }
}
