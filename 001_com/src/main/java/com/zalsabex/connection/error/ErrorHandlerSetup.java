/*
 * Registers one SwitchServerErrorHandler, for command 1, with the ErrorHandlerRegistry singleton.
 */
package com.zalsabex.connection.error;

public final class ErrorHandlerSetup
{
    public static void register()
    {
        // command #1
        SwitchServerErrorHandler h1 = new SwitchServerErrorHandler();
        ErrorHandlerRegistry.getInstance().registerProcessor(h1);
    }
}
