/*
 * Singleton sub-command handler with id 0. Its static block comes after the instance field, so
 * getInstance is already set when it registers the error handlers.
 */
package com.zalsabex.connection.error;

import com.veltenex.callsignal.SubCommandHandler;

public final class ErrorHandlerRegistry extends SubCommandHandler
{
    private static ErrorHandlerRegistry instance = new ErrorHandlerRegistry();
    public static ErrorHandlerRegistry getInstance()
    {
        return instance;
    }

    @Override
    public final int getId()
    {
        return 0;
    }

    static
    {
        ErrorHandlerSetup.register();
    }
}
