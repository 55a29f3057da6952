/*
 * Finishes a successful login. handlePacket decodes LoginUserInfo, cancels the outstanding
 * "login_request", marks the state logged in and calls onLoginSuccess, which can also be called
 * with relogin set to true. onLoginSuccess stores session data, sends acks deferred by
 * ChatMessageHandler on a fresh login, prepares the user's database and posts the follow-up tasks.
 * The static fields are shared with AuthStepTask and AuthedEventTask, which count completion
 * callbacks and fire the auth events once enough arrive.
 */
package com.zalsabex.session;

import Auth.Buddy.C2S.Chat2AckRemote;
import Auth.Buddy.C2S.ChatAckRemote;
import Auth.S2C.LoginUserInfo;

import android.text.TextUtils;

import com.zalsabex.account.AccountLoginManager;
import com.zalsabex.autoupdate.AppUpdateManager;
import com.zalsabex.contact.PasswordManager;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppInitializer;
import com.veltenex.bean.BBPendingTaskInfo;
import com.veltenex.callsignal.LoginManager;
import com.veltenex.callsignal.NoResponseRequest;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.chat3.MessageIdGenerator;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.loop.MainThread;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.media.AppStateManager;
import com.veltenex.media.LoginState;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.ServerInfoManager;
import com.veltenex.media.SessionState;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.vote.VoteManager;
import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.service.ServiceLauncher;
import com.veltenex.util.AppLog;
import com.renvemex.network.dispatch.PacketDispatcher;

import java.util.ArrayList;
import java.util.List;

public final class LoginHandler extends AbstractPacketHandler
{
    /**
     * Incremented by each run of AuthStepTask and reset to 0 when the target is reached.
     */
    static int authCallbackCount;
    /**
     * Holds one shared AuthStepTask. The shown code passes it to the buddy list and service list
     * loads in ConnectionCleanupTask and to the discussion list request in PostAuthTask: three
     * hand-offs on a fresh login and two on a relogin, matching the targets 3 and 3 − 1.
     */
    static Runnable authedTask;
    static int expectedAuthCount;
    /**
     * Set by each onLoginSuccess call and read by the tasks when they run.
     */
    static boolean isRelogin;

    static
    {
        LoginHandler.authCallbackCount = 0;
        LoginHandler.expectedAuthCount = 3;
        LoginHandler.authedTask = new AuthStepTask();
    }

    public LoginHandler()
    {
        super();
    }

    @Override
    public final int getId2()
    {
        return 2;
    }

    @Override
    public final int getId()
    {
        return 4;
    }

    @Override
    protected final void onMessage(String requestId)
    {
        AppLog.error("Login failed request_id = %s", new Object[] { requestId });
        // A failed login request sends a ping only when the app is locked.
        if (AppStateManager.getInstance().isLocked())
        {
            AppStateManager.getInstance().sendPing();
        }
    }

    @Override
    protected final void handlePacket(byte[] data, int length)
    {
        LoginUserInfo loginInfo = ProtoCodec.cursorCodec.parseFrom(data, 0, length, LoginUserInfo.class);

        AppLog.debug("Auth ok:%s", loginInfo.MyInfo);
        PacketDispatcher.getInstance().cancelRequest("login_request");
        // the server's answer opens the session: the commands of a logged-in user go out from now
        LoginState.getInstance().setLoggedIn(true);
        LoginHandler.onLoginSuccess(loginInfo, false);
    }

    public static void onLoginSuccess(LoginUserInfo loginInfo, boolean relogin)
    {
        LoginHandler.isRelogin = relogin;
        AppConfig.sessionId = loginInfo.MyInfo.UserId;
        MessageIdGenerator.getInstance().setServerTime(loginInfo.ServerTime.intValue());
        VoteManager.getInstance().syncServerTime(loginInfo.ServerTime);
        // The server's country is stored only when it is non-empty and the server info is not in
        // debug mode.
        if ((!TextUtils.isEmpty(loginInfo.Country)) && (!ServerInfoManager.getInstance()
                .isDebug()))
        {
            ServerInfoManager.getInstance().setCountryCode(loginInfo.Country);
        }

        AppConfig.pushEnabled = AppUpdateManager.getInstance()
                .isGpnsEnabled(ServerInfoManager.getInstance().getCountryCode(), loginInfo.MyInfo.UserId
                        .intValue());
        if (!relogin)
        {
            LoginManager.getInstance().setAutoLogin(false);
            SessionState.getInstance().setLoggedIn(true);
            MyUserInfoManager.getInstance().updateFromLogin(loginInfo);
            AccountLoginManager.getInstance();
            AccountLoginManager.loginWithServerInfo(loginInfo);

            // acks that were deferred while offline are sent again as second acks
            List<BBPendingTaskInfo> pendingTasks = UserDatabase.getInstance().pendingTaskDao.query(1);

            if (!pendingTasks.isEmpty())
            {
                ChatAckRemote.Builder ackBuilder = new ChatAckRemote.Builder();
                ackBuilder.IsSecondAck(Boolean.valueOf(true));
                List<Chat2AckRemote> msgPairs = new ArrayList<Chat2AckRemote>();
                Chat2AckRemote.Builder pairBuilder = new Chat2AckRemote.Builder();

                for (BBPendingTaskInfo pendingTask : pendingTasks)
                {
                    // For "42,9001", parts[0] gives UserId 42 and parts[1] gives MsgId 9001; one
                    // builder is reused, and each build takes the two fields just set.
                    String[] parts = pendingTask.getStringExtra().split(",");
                    pairBuilder.UserId(Integer.valueOf(parts[0]));
                    pairBuilder.MsgId(Long.valueOf(parts[1]));
                    msgPairs.add(pairBuilder.build());
                }

                ackBuilder.MsgPairs(msgPairs);
                // The tasks are deleted before the command goes out with a NoResponseRequest
                // callback, so they are not kept for another login.
                UserDatabase.getInstance().pendingTaskDao.delete(pendingTasks);
                TcpManager.getInstance().sendCommandWithCallback(119, ackBuilder.build(), new NoResponseRequest(),
                        "");
            }
        }

        UserDatabase.getInstance().initForUser(loginInfo.MyInfo.UserId.intValue());
        // A missing HasPassword counts as no password.
        if (loginInfo.MyInfo.HasPassword != null)
        {
            PasswordManager.getInstance().setPasswordEnabled(loginInfo.MyInfo.HasPassword.booleanValue());
        }
        else
        {
            PasswordManager.getInstance().setPasswordEnabled(false);
        }

        // These tasks run on every login, fresh or relogin; only PostAuthTask and DeviceLocator
        // are limited to a fresh login.
        MainThread.getInstance().post(new FlushQueueTask());
        BackgroundTasks.getInstance().post(new ConnectionCleanupTask());
        BuddyCache.getInstance().requestBuddyList(false);
        BackgroundTasks.getInstance().post(new ReloadMessagesTask());
        if (!relogin)
        {
            BackgroundTasks.getInstance().post(new PostAuthTask(loginInfo));
            DeviceLocator.start();
        }
        else
        {
            // A relogin only clears the discussion list loading flag, since PostAuthTask, which
            // requests that list, is not posted.
            SessionState.getInstance().setDiscussionListLoading(false);
        }

        ServiceLauncher.getInstance().start(AppInitializer.getApplication().getApplicationContext());
    }
}
