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
        baseRequest.setAccount(MyUserInfoManager.getInstance().getAccount());
        baseRequest.setPassword("000000");
        baseRequest.setProvider("mobile");
        return baseRequest;
    }

    /**
     * Unlike the other flags this one is not volatile, so a write on one thread may not be seen by
     * readers on another.
     */
    private boolean discussionListLoading = false;

    /** The discussion list is loading, so a group message only counts as unread. */
    public final boolean isDiscussionListLoading() {
        return discussionListLoading;
    }

    public final void setDiscussionListLoading(boolean flag) {
        discussionListLoading = flag;
    }

    private volatile boolean loggedIn = false;

    public final void setLoggedIn(boolean flag) {
        loggedIn = flag;
    }

    public final boolean isLoggedIn() {
        return loggedIn;
    }

    private volatile boolean offline;

    public final void setOffline(boolean flag) {
        offline = flag;
    }

    /** The offline (message prefetch) mode: requests go with an offline login. */
    public final boolean isOffline() {
        return offline;
    }

    private volatile boolean pendingPrefetch = false;

    public final void setPendingPrefetch(boolean flag) {
        pendingPrefetch = flag;
    }

    /** A prefetch waits to be fulfilled by an offline login. */
    public final boolean hasPendingPrefetch() {
        return pendingPrefetch;
    }

    /** A login that waits for the open connection, done when the app comes back to the front. */
    private volatile boolean pendingLogin = false;

    public final void setPendingLogin(boolean pending) {
        pendingLogin = pending;
    }

    public final boolean isPendingLogin() {
        return pendingLogin;
    }
}
