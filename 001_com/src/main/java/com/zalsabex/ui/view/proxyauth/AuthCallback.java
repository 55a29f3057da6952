/*
 * Receives the result of the asynchronous load of stored account info and decides how the
 * proxy-auth screen goes on. A valid account is restored on a background thread through
 * ProxyAuthRunnable. A null or invalid one makes the activity start its registration or boarding
 * flow.
 */
package com.zalsabex.ui.view.proxyauth;

import com.veltenex.bean.BBMyInfo;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.util.ResultRunnable;

import java.lang.ref.WeakReference;

final class AuthCallback
        extends ResultRunnable
{

    /**
     * Held weakly so a slow load doesn't keep a closed activity alive.
     */
    private final WeakReference<BTProxyAuthActivity> activityRef;

    AuthCallback(BTProxyAuthActivity btProxyAuthActivity)
    {
        super();
        activityRef = new WeakReference<BTProxyAuthActivity>(btProxyAuthActivity);
    }

    public final void run()
    {
        // Nothing happens if the load set no value, the activity was collected, or it is
        // finishing.
        if( isValueSet() )
        {
            BBMyInfo myInfo = (BBMyInfo) getValue();
            if( activityRef.get() != null )
            {
                BTProxyAuthActivity activity = activityRef.get();
                if( !activity.isFinishing() )
                {
                    if( myInfo != null && myInfo.isValid() )
                    {
                        BackgroundTasks.getInstance().post(new ProxyAuthRunnable(activity, myInfo));
                    }
                    else
                    {
                        activity.startAuthFlow();
                    }
                }
            }
        }
    }

}
