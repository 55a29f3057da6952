package com.veltenex.media;

import com.veltenex.model.UserLoginInfo;

/**
 * Singleton container for a few session state flags.
 */
public class SessionState {

    /**
     * Created eagerly, so the null check in getInstance never fires.
     */
    private static volatile SessionState instance = new SessionState();

    public static SessionState getInstance() {
        if (instance == null) {
            synchronized (SessionState.class) {
                if (instance == null) {
                    instance = new SessionState();
                }
            }
        }
        return instance;
    }

    private SessionState() {}

    /**
     * Builds a request object carrying the current account together with fixed password and
     * provider values.
     */
    public static UserLoginInfo createBaseRequest() {
        UserLoginInfo baseRequest = new UserLoginInfo();
        baseRequest.setAccount(MyUserInfoManager.getInstance().getAccount2());
        baseRequest.setPassword("000000");
        baseRequest.setProvider("mobile");
        return baseRequest;
    }

    /**
     * Unlike the other flags this one is not volatile, so a write on one thread may not be seen by
     * readers on another.
     */
    private boolean flagOne = false;

    public final boolean getFlagOne() {
        return flagOne;
    }

    public final boolean isFlagOne() {
        return flagOne;
    }

    public final void setFlagOne(boolean flag) {
        flagOne = flag;
    }

    private volatile boolean flagTwo = false;

    public final void setFlagTwo(boolean flag) {
        flagTwo = flag;
    }

    public final boolean getFlagTwo() {
        return flagTwo;
    }

    private volatile boolean flagThree;

    public final void setFlagThree(boolean flag) {
        flagThree = flag;
    }

    public final boolean getFlagThree() {
        return flagThree;
    }

    private volatile boolean flagFour = false;

    public final void setFlagFour(boolean flag) {
        flagFour = flag;
    }

    public final boolean getFlagFour() {
        return flagFour;
    }

    /** A login that waits for the open connection, done when the app comes back to the front. */
    private volatile boolean pendingLogin = false;

    public final void setPendingLogin(boolean pending) {
        pendingLogin = pending;
    }

    public final boolean isPendingLogin() {
        return pendingLogin;
    }

    // The names under which the request sender, the discussion chat and the prefetch check read
    // the flags above.

    /** The offline (message prefetch) mode that flag three marks: requests go with an offline login. */
    public final boolean isOffline() {
        return flagThree;
    }

    /** Flag one: the discussion list is loading, so a group message only counts as unread. */
    public final boolean isBusy() {
        return flagOne;
    }

    /** Flag four: a prefetch waits to be fulfilled by an offline login. */
    public final boolean hasPendingPrefetch() {
        return flagFour;
    }
}
