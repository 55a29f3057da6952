/*
 * Posts, delays or cancels Runnables on a loop; ApiManager exposes UILoop and CommonTaskLoop
 * through it.
 */
package com.zalsabex.game.beetalkapi;

public interface ILoopAPI {
    void post(Runnable runnable);
    void delayPost(Runnable runnable, int miliSec);
    void cancelPost(Runnable runnable);
}
