/*
 * Callback given the ticker key once its countdown falls below zero.
 */
package com.veltenex;

public abstract interface FinishListener
{
    public abstract void onFinish(String key);
}
