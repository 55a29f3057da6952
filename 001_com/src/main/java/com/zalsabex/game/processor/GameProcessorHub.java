/*
 * Singleton sub-command hub for game processors, created on first use and filled with processors
 * while the class loads.
 */
package com.zalsabex.game.processor;

import com.veltenex.callsignal.SubCommandHandler;

public final class GameProcessorHub extends SubCommandHandler {

    private static GameProcessorHub instance;

    static {
        // Class loading runs this before the first getInstance body executes; the registrar calls
        // getInstance itself, which finds instance null, creates the hub and registers all three
        // processors on it.
        GameProcessorRegistrar.registerProcessors();
    }

    public static GameProcessorHub getInstance() {
        if (instance == null) {
            instance = new GameProcessorHub();
        }
        return instance;
    }

    private GameProcessorHub() {
    }

    @Override
    public final int getMainCommandId() {
        return 171;
    }
}
