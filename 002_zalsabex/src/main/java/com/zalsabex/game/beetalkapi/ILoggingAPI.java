package com.zalsabex.game.beetalkapi;

/**
 * Minimalistic logging module.
 */

public interface ILoggingAPI {
    /**
     * Report an exception. 
     */
    public void exception(Exception ex);

    /**
     * Print normal log in info level.
     */
    public void info(String format, Object... args);

    /**
     * Print normal log in debug level.
     */
    public void debug(String format, Object... args);
}
