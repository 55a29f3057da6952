/*
 * Registers the game OAuth, linked-game-list and buddy-score-list processors on the one
 * GameProcessorHub. It runs from the hub's static block, where each getInstance call returns the
 * hub being built.
 */
package com.zalsabex.game.processor;

import com.zalsabex.game.logic.processors.game.LinkedGameListProcessor;
import com.zalsabex.game.logic.processors.score.BuddyScoreListProcessor;

public final class GameProcessorRegistrar
{
    public static void registerProcessors()
    {
        GameProcessorHub.getInstance().registerProcessor(new GameOAuthProcessor());
        GameProcessorHub.getInstance().registerProcessor(new LinkedGameListProcessor());
        GameProcessorHub.getInstance().registerProcessor(new BuddyScoreListProcessor());
    }
}
