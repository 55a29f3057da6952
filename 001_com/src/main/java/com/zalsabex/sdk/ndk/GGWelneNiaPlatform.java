/*
 * Static bridge that turns integer-coded requests into calls on GGPlatform and GGLoginSession, and
 * reports outcomes as LoginRet, ShareRet and WakeupRet objects through GGPlatformSupport notify
 * methods. initialize must run first, because every call that needs an Activity uses the stored
 * mContext. Login picks a session provider from a code, builds a fresh session, then starts login.
 * The share methods check the image and session validity before sending, then relay the plugin
 * callback result. Session-to-LoginRet conversion is shared by loadLastLoginInfo and the bind
 * variant, and environment code 0 maps to TEST while every other code maps to PRODUCTION.
 */
package com.zalsabex.sdk.ndk;

import android.app.Activity;
import android.text.TextUtils;

import com.zalsabex.sdk.AuthMode;
import com.zalsabex.sdk.GGLoginSession;
import com.zalsabex.sdk.GGPhotoShare;
import com.zalsabex.sdk.GGPlatform;
import com.zalsabex.sdk.GGTextShare;
import com.zalsabex.sdk.SDKConstants;
import com.zalsabex.sdk.helper.BBLogger;
import com.zalsabex.sdk.plugin.GGPluginCallback;
import com.zalsabex.sdk.plugin.PluginResult;
import com.ixtefen.pay.android.ERROR_CODE;

public final class GGWelneNiaPlatform {

    /**
     * The Activity shared by all calls below; it stays null until initialize runs, and a later
     * initialize replaces it.
     */
    private static Activity mContext;

    public static void initialize(Activity context) {
        mContext = context;
    }

    /**
     * Provider codes 1 to 4 map to GARENA, ZALSABEX, FACEBOOK and GUEST; any other code reports
     * UNSUPPORTED_API through OnLoginNotify and returns.
     */
    public static void login(int provider, String additionalInfo) {
        GGLoginSession.SessionProvider sessionProvider;
        // An existing session is only logged; it does not stop a new session from being built
        // below.
        if (GGLoginSession.getCurrentSession() != null) BBLogger.i("session exists");

        switch (provider) {
            case 1:
                sessionProvider = GGLoginSession.SessionProvider.GARENA;
                break;

            case 2:
                sessionProvider = GGLoginSession.SessionProvider.ZALSABEX;
                break;

            case 3:
                sessionProvider = GGLoginSession.SessionProvider.FACEBOOK;
                break;

            case 4:
                sessionProvider = GGLoginSession.SessionProvider.GUEST;
                break;

            default:
                // unsupported provider
                LoginRet ret = new LoginRet();
                ret.flag = ERROR_CODE.UNSUPPORTED_API.getCode();
                GGPlatformSupport.OnLoginNotify(ret);
                return;
        }

        // A new session is built and handed to GGPlatform on every call, using the stored app id
        // and LEGACY_ENABLED auth mode, before login starts.
        GGPlatform.initialize(new GGLoginSession.Builder(mContext)
                .setApplicationId(GGPlatform.getAppId())
                .setAuthMode(AuthMode.LEGACY_ENABLED)
                .setSessionProvider(sessionProvider)
                .build());
        // additionalInfo becomes the session's application key only when it is non-empty and a
        // current session exists after initialization, and it is set before GGPlatform.login is
        // called.
        if (!TextUtils.isEmpty(additionalInfo) && GGLoginSession.getCurrentSession() != null) {
            GGLoginSession.getCurrentSession().setApplicationKey(additionalInfo);
        }
        GGPlatform.login(mContext, null);
    }

    public static void refreshToken() {
        GGPlatform.refreshAccessToken(mContext, null);
    }

    public static boolean logout() {
        return GGLoginSession.clearSession();
    }

    @Deprecated
    public static String getAppId() {
        return GGPlatform.getAppId();
    }

    @Deprecated
    public static void setApplicationId(String appId) {
        GGPlatform.setAppId(appId);
    }

    public static void shareTextIconToZalsaBex(final String title, String textDesc,
            String mediaTag, byte[] imgArray, int imageLen) {
        // A missing image or a zero length fails at once with UNKNOWN_ERROR and platform 2, before
        // any session check.
        if (imageLen == 0 || imgArray == null) {
            BBLogger.i("%s unable to share text+icon due to inappropriate image", GGWelneNiaPlatform.class);
            final ShareRet result = new ShareRet();
            result.flag = ERROR_CODE.UNKNOWN_ERROR.getCode();
            result.platform = 2;
            GGPlatformSupport.OnShareNotify(result);
            return;
        }

        // An invalid session reports ACCESS_TOKEN_EXPIRED instead of sending.
        if (!GGLoginSession.checkSessionValidity()) {
            ShareRet shareRet = new ShareRet();
            shareRet.flag = ERROR_CODE.ACCESS_TOKEN_EXPIRED.getCode();
            shareRet.platform = 2;
            GGPlatformSupport.OnShareNotify(shareRet);
            return;
        }

        String appIdStr= GGPlatform.getAppId();
        // The app id must be a decimal integer string; otherwise Integer.parseInt throws
        // NumberFormatException and no ShareRet is reported.
        int appId = Integer.parseInt(appIdStr);
        GGTextShare.Builder builder = new GGTextShare.Builder(imgArray, appId);
        builder.setDesc(textDesc);
        builder.setMediaTag(mediaTag);
        builder.setTitle(title);
        GGTextShare request = builder.build();
        // The plugin result's status and source become the ShareRet flag and desc, with platform
        // set to 2.
        GGPlatform.GGSendGameToSession(mContext, request, new GGPluginCallback<PluginResult>() {
            @Override
            public void onPluginResult(PluginResult msg) {
                ShareRet result = new ShareRet();
                result.platform = 2;
                result.desc     = msg.source;
                result.flag     = msg.status;
                GGPlatformSupport.OnShareNotify(result);
            }
        });
    }

    private static final int GGENVIRONMENT_TEST       = 0;
    
    /**
     * Only 0 selects TEST; any other value, such as 5, selects PRODUCTION.
     */
    public static void setEnvironment(int env) {
        if (env == GGENVIRONMENT_TEST) {
            GGPlatform.GGSetEnvironment(SDKConstants.GGEnvironment.TEST);
        }
        else {
            GGPlatform.GGSetEnvironment(SDKConstants.GGEnvironment.PRODUCTION);
        }
    }

    /**
     * Maps back to 0 for TEST and 1 otherwise, so setEnvironment(5) followed by getEnvironment()
     * returns 1.
     */
    public static int getEnvironment() {
        SDKConstants.GGEnvironment env = GGPlatform.GGGetEnvironment();
        if (SDKConstants.GGEnvironment.TEST == env) {
            return 0;
        } else {
            // all else considered PRODUCTION
            return 1; 
        }
    }
    

    public static void shareImageToZalsaBex(int shareType, String mediaTag, byte[] imgArray, int imageLen) {
        if (imageLen == 0 || imgArray == null) {
                BBLogger.i("%s unable to share text+icon due to inappropriate image", GGWelneNiaPlatform.class);
                final ShareRet result = new ShareRet();
                result.flag = ERROR_CODE.UNKNOWN_ERROR.getCode();
                result.platform = 2;
                GGPlatformSupport.OnShareNotify(result);
                return;
        }
        if (!GGLoginSession.checkSessionValidity()) {
            ShareRet shareRet = new ShareRet();
            shareRet.flag = ERROR_CODE.ACCESS_TOKEN_EXPIRED.getCode();
            shareRet.platform = 2;
            GGPlatformSupport.OnShareNotify(shareRet);
            return;
        }
        String appIdStr= GGPlatform.getAppId();
        int appId = Integer.parseInt(appIdStr);
        // A shareType other than 0 or 1 returns with no OnShareNotify call, even though the image
        // and session checks have already passed.
        if (shareType == 0) {
            shareType = 0;
        } else if (shareType == 1) {
            shareType = 1;
        } else {
            return;
        }
        GGPhotoShare.Builder builder = new GGPhotoShare.Builder(shareType, imgArray, appId);
        builder.setMediaTag(mediaTag);
        builder.setMessageAction("");
        builder.setMessageExt("");
        GGPhotoShare request = builder.build();
        // The result is relayed the same way as in the text share, with platform 2.
        GGPlatform.GGSendMediaToSession(mContext, request, new GGPluginCallback<PluginResult>() {
            @Override
            public void onPluginResult(PluginResult msg) {
                ShareRet result = new ShareRet();
                result.desc = msg.source;
                result.flag = msg.status;
                result.platform = 2;
                GGPlatformSupport.OnShareNotify(result);
            }
        });
    }

    public static void GGParseWakeUpNotify() {
        // Wake-up data from GGPlatform is passed unchanged to GGPlatformSupport.OnWakeupNotify.
        GGPlatform.GGParseWakeUpNotify(mContext, new GGPlatform.WakeupNotifyCallback() {
            @Override
            public void OnWakeupNotify(WakeupRet msg) {
                GGPlatformSupport.OnWakeupNotify(msg);
            }
        });
    }

    /**
     * Fills the caller's LoginRet in place and returns whether a last session was restored; on
     * false, only flag is set to ACCESS_TOKEN_EXPIRED and the other fields keep their values.
     */
    public static boolean loadLastLoginInfo(LoginRet info) {
        boolean ret = GGPlatform.getLastLoginSession(mContext);
        if (ret) {
            // Fields are copied into info rather than replacing it, so the caller's own object
            // receives them; info.tokens ends up referring to the temporary result's list.
            LoginRet tmpInfo = tokenToLoginRect(GGLoginSession.getCurrentSession());
            info.flag = tmpInfo.flag;
            info.platform = tmpInfo.platform;
            info.tokens = tmpInfo.tokens;
            info.openId = tmpInfo.openId;
        } else {
            info.flag = ERROR_CODE.ACCESS_TOKEN_EXPIRED.getCode();
        }
        return ret;
    }

    /**
     * A null session gives platform 0, an empty openId and ERROR; otherwise the flag is SUCCESS or
     * ACCESS_TOKEN_EXPIRED, depending on whether the cached token has expired.
     */
    public static LoginRet tokenToLoginRect(GGLoginSession tokens) {
        LoginRet loginRet = new LoginRet();
        if(tokens != null){
            loginRet.platform = tokens.getSessionProvider().getValue();
            loginRet.openId = tokens.getOpenId();

            if(!tokens.hasCachedTokenExpired()) {
                loginRet.flag = ERROR_CODE.SUCCESS.getCode();
            }
            else {
                loginRet.flag = ERROR_CODE.ACCESS_TOKEN_EXPIRED.getCode();
            }
            // The auth token is added even when it has expired, so callers still get the stale
            // token and its expiry timestamp.
            TokenRet token = new TokenRet(GGPlatformConst.TOKEN_TYPE_AUTH,
                            tokens.getTokenValue().getAuthToken(), tokens.getTokenValue().getExpiryTimestamp());
            loginRet.tokens.add(token);
        } else {
            loginRet.platform = 0;
            loginRet.openId = "";
            loginRet.flag = ERROR_CODE.ERROR.getCode();
        }
        return loginRet;
    }

    /**
     * Like tokenToLoginRect, but a GUEST session counts as BIND_FAILED even with an unexpired
     * token, and a null session also gives BIND_FAILED instead of ERROR.
     */
    public static LoginRet tokenToBindRet(GGLoginSession currentSession) {
        LoginRet loginRet = new LoginRet();
        if(currentSession != null) {
            loginRet.platform = currentSession.getSessionProvider().getValue();
            loginRet.openId = currentSession.getOpenId();

            if(!currentSession.hasCachedTokenExpired()
                    && currentSession.getSessionProvider() != GGLoginSession.SessionProvider.GUEST) {
                loginRet.flag = ERROR_CODE.SUCCESS.getCode();
            } else {
                loginRet.flag = ERROR_CODE.BIND_FAILED.getCode();
            }
            TokenRet token = new TokenRet(GGPlatformConst.TOKEN_TYPE_AUTH,
                            currentSession.getTokenValue().getAuthToken(), currentSession.getTokenValue().getExpiryTimestamp());
            loginRet.tokens.add(token);
        } else {
            loginRet.platform = 0;
            loginRet.openId = "";
            loginRet.flag = ERROR_CODE.BIND_FAILED.getCode();
        }
        return loginRet;
    }

    /********************************** Public Utility APIs *******************************************/
    public static boolean GGIsPlatformInstalled(int platform) {
        return GGPlatform.GGIsPlatformInstalled(mContext, platform);
    }

    public static String GGGetSDKVersion() {
        return GGPlatform.GGGetSDKVersion();
    }

    public static String GGPlatformInstalledVersion(int platform) {
        return GGPlatform.GGPlatformInstalledVersion(mContext, platform);
    }

    public static void GGEnableDebugLog() {
        GGPlatform.GGEnableDebugLog();
    }
}
