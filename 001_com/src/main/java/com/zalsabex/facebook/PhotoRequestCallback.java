/*
 * Bridges the Facebook request callback to PhotoParseTask.
 */
package com.zalsabex.facebook;

import com.veltenex.loop.BackgroundTasks;
import com.facebook.Request;
import com.facebook.Response;

final class PhotoRequestCallback implements Request.Callback
{
    final SessionManager manager;
    final Runnable runnable;

    PhotoRequestCallback(SessionManager manager, Runnable runnable)
    {
        this.manager = manager;
        this.runnable = runnable;
    }

    @Override
    public final void onCompleted(final Response response)
    {
        // JSON parsing is moved off the callback thread by posting it to the background task loop.
        BackgroundTasks.getInstance().post(new PhotoParseTask(this, response));
    }

}
