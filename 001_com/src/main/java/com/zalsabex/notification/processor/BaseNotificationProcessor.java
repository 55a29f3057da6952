/*
 * Base for notification command handlers, built like the game base: process calls handle on a
 * buffer slice and catches every Exception, printing and logging it. Here handle may also throw
 * the checked IOException.
 */
package com.zalsabex.notification.processor;

import com.veltenex.protocol.CommandHandler;
import com.veltenex.util.AppLog;

import java.io.IOException;

public abstract class BaseNotificationProcessor implements CommandHandler
{
    public void process(byte[] buffer, int offset, int len)
    {
        try
        {
            handle(buffer, offset, len);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            AppLog.logException(e);
        }
    }

    /** A parse failure (IOException) goes up to process, which logs it. */
    public abstract void handle(byte[] buffer, int offset, int len) throws IOException;
}
