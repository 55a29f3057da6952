/*
 * Callback given the remaining count on each step of a countdown.
 */
package com.veltenex;

public abstract interface TickListener
{
    public abstract void onTick(int count);
}
