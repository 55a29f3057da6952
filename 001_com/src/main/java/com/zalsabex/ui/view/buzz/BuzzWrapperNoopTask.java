/*
 * A Runnable that holds a BTBuzzWrapperView, but its run body is empty, so posting it does no
 * work.
 */
package com.zalsabex.ui.view.buzz;

final class BuzzWrapperNoopTask implements Runnable
{
    final BTBuzzWrapperView buzzWrapperView;

    @Override
    public final void run()
    {
    }

    BuzzWrapperNoopTask(BTBuzzWrapperView btBuzzWrapperView)
    {
        buzzWrapperView = btBuzzWrapperView;
    }
}
