/*
 * Base clickable span for notification text. It draws linked words without an underline, in the
 * post author name color. A click marks the bound notification as clicked and viewed, then saves
 * it through the notification DAO.
 */
package com.zalsabex.bars.ui.notification;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarNotification;
import com.veltenex.h.ResourceUtil;

public class BTBarNotificationItemHost$NotificationSpan extends ClickableSpan {

    Context mContext;
    DBBarNotification notification;

    public BTBarNotificationItemHost$NotificationSpan(Context context, DBBarNotification noti) {
        mContext = context;
        notification = noti;
    }

    @Override
    public void onClick(View widget) {
        // With no notification bound, nothing is stored and the click does nothing here.
        if (null != notification) {
            notification.setClickStatus(1);
            notification.setViewStatus(1);
            DatabaseManager.getInstance().getBarNotificationDao().update(notification);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);

        ds.setColor(ResourceUtil.getColor(R.color.bar_post_author_name_text));

    }
}
