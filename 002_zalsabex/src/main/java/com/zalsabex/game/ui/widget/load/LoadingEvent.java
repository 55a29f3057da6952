/*
 * An immutable event carrying a loading state, an integer identifier and an optional class.
 * Constructors that omit the identifier set it to -1, and those that omit the class leave it null.
 */
package com.zalsabex.game.ui.widget.load;

public class LoadingEvent
{
    private final int mIdentifier; 
    private final int mStatus;
    private final Class mClazz;

    /**
     * These are the status values returned by getLoadingState, and the constructors do not check
     * the range.
     */
    public static final int HIDE_LOADING = 0;
    public static final int SHOW_LOADING = 1;
    public static final int SHOW_ERROR = 2;

    public LoadingEvent(int status, int id)
    {
        mStatus = status;
        mIdentifier = id;
        mClazz = null;
    }

    public LoadingEvent(int status, int id, Class clazz)
    {
        mStatus = status;
        mIdentifier = id;
        mClazz = clazz;
    }

    public LoadingEvent(int status, Class clazz)
    {
        mStatus = status;
        mClazz = clazz;
        mIdentifier = -1;
    }

    public int getLoadingState()
    {
        return mStatus;
    }

    public int getIdentifier()
    {
        return mIdentifier;
    }

    public Class getClazz()
    {
        return mClazz;
    }
}
