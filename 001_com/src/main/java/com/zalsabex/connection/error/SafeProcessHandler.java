/*
 * Base for command handlers whose process ignores the byte payload and calls handle, printing and
 * logging any Exception so it does not reach the caller.
 */
package com.zalsabex.connection.error;

import com.veltenex.protocol.CommandHandler;
import com.veltenex.util.AppLog;

public abstract class SafeProcessHandler implements CommandHandler
{
    @Override
    public void process(byte[] data, int offset, int length)
    {
        try
        {
            this.handle();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            AppLog.logException(e);
        }
    }

    public abstract void handle();
}
