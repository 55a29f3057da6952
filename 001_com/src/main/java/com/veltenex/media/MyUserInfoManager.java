/*
 * Keeps the signed-in user's own profile in two lazily loaded caches: a BBMyInfo read from
 * AccountPrefs and the matching BBUserInfo fetched from UserInfoManager by the stored user id.
 * Login data arrives through updateFromLogin, which writes to preferences and drops both caches so
 * the next reads reload them. Later server pushes go through updateFromServer, which updates both
 * objects field by field and persists them with saveMyInfo. Most setters change only memory, so a
 * saveMyInfo call is needed to keep their changes. A double-checked volatile singleton gives one
 * shared instance.
 */
package com.veltenex.media;

import com.veltenex.manager.UserSession;

import Auth.Buddy.S2C.MyInfoChanged;
import Auth.Buddy.S2C.UserInfo2;
import Auth.S2C.LoginUserInfo;

import TOKEN.S.UserInfo;

import android.text.TextUtils;

import com.veltenex.bean.BBMyInfo;
import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;
import com.veltenex.util.StringUtils;

public class MyUserInfoManager {
    private static volatile MyUserInfoManager instance = null;
    /**
     * Null until first read; getMyInfo fills it from AccountPrefs or, if nothing is saved, with an
     * empty BBMyInfo.
     */
    private BBMyInfo myInfo;
    /**
     * Filled on demand by getUserInfo from the user id in myInfo, and set back to null whenever
     * that id may change.
     */
    private BBUserInfo userInfo;
    private int mode = -1;

    public static MyUserInfoManager getInstance() {
        if (null == instance) {
            synchronized (MyUserInfoManager.class) {
                if (null == instance) {
                    instance = new MyUserInfoManager();
                }
            }
        }
        return instance;
    }

    protected MyUserInfoManager() {
    }

    /**
     * Uses a fresh empty BBMyInfo rather than null, so the next getMyInfo does not reload the
     * saved profile from AccountPrefs; the user record is dropped so getUserInfo fetches it again.
     */
    public final void resetCache() {
        myInfo = new BBMyInfo();
        userInfo = null;
    }

    public final int getMode() {
        return mode;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Derives the region from the account string through PhoneNumberHelper, passing "SG" as the
     * default the helper may return.
     */
    public static String getCountryCode() {
        String account = MyUserInfoManager.getInstance().getMyInfo().getAccount();
        String defaultCode = "SG";
        return PhoneNumberHelper.getInstance().getRegionCode(account, defaultCode);
    }

    /**
     * Two-step fallback: a missing cache is loaded from AccountPrefs, and if that yields nothing a
     * blank BBMyInfo is used, so callers never get null.
     */
    private BBMyInfo getMyInfo() {
        if (myInfo == null) {
            myInfo = AccountPrefs.loadMyInfo();
        }
        if (myInfo == null) {
            myInfo = new BBMyInfo();
        }
        return myInfo;
    }

    /**
     * Copies the login's user record into the profile, using its Name as both name and account. A
     * missing Gender becomes UserInfo.DEFAULT_GENDER and an empty NickName becomes "". The user id
     * is also handed to UserSession.
     */
    public final void updateFromLogin(LoginUserInfo info) {
        UserInfo userInfo = info.MyInfo;
        BBMyInfo myInfo = getMyInfo();
        myInfo.setUserId(userInfo.UserId);
        UserSession.setUserId(userInfo.UserId);
        myInfo.setName(userInfo.Name);
        myInfo.setAccount(userInfo.Name);
        myInfo.setAvatar(userInfo.Icon);
        int gender = UserInfo.DEFAULT_GENDER;
        if (null != userInfo.Gender) {
            gender = userInfo.Gender.intValue();
        }
        myInfo.setGender(gender);
        String nickName = "";
        if (!TextUtils.isEmpty(userInfo.NickName)) {
            nickName = userInfo.NickName;
        }
        myInfo.setNickname(nickName);
        Object[] arrayOfObject = new Object[1];
        arrayOfObject[0] = myInfo;
        AppLog.debug("MyInfo:%s", arrayOfObject);
        // Persist first, then drop both caches, so the next getMyInfo rereads the saved copy and
        // getUserInfo fetches the record for the new user id instead of keeping the previous
        // user's data.
        AccountPrefs.saveMyInfo(myInfo);
        this.myInfo = null;
        this.userInfo = null;
    }

    public final BBUserInfo getUserInfo() {
        if (null == this.userInfo) {
            this.userInfo = UserInfoManager.getInstance().getUserInfo(
                    getMyInfo().getUserId().intValue());
        }
        return this.userInfo;
    }

    public final int getUserId() {
        return getMyInfo().getUserId().intValue();
    }

    public final String getAccount() {
        return getMyInfo().getAccount();
    }

    public final void setAccount2(String account) {
        getMyInfo().setAccount(account);
    }

    public final void setPassword2(String password) {
        getMyInfo().setPassword(password);
    }

    public final boolean isMe(int userId) {
        return getMyInfo().getUserId().intValue() == userId;
    }

    /**
     * Writes the signature to both caches without persisting it; updateFromServer saves afterwards
     * through saveMyInfo.
     */
    public final void setSignature2(String signature) {
        getMyInfo().setSignature(signature);
        getUserInfo().setSignature(signature);
    }

    public final long getCover() {
        return getMyInfo().getAvatar();
    }

    /**
     * Unlike most setters, this one persists at once through saveMyInfo.
     */
    public final void setCover2(long cover) {
        getMyInfo().setCover(cover);
        getUserInfo().setCover(cover);
        saveMyInfo();
    }

    /**
     * The profile keeps the birthday as an int, while the user record stores its decimal string,
     * so 19900101 becomes "19900101".
     */
    public final void setBirthday2(int birthday) {
        getMyInfo().setBirthday(birthday);
        getUserInfo().setBirthday(Integer.toString(birthday));
    }

    /**
     * Only relationship codes 5, 6 and 7 count as private; any other value, negatives included,
     * returns false.
     */
    public static boolean isPrivateRelationship(int relationship) {
        boolean ret = false;
        switch (relationship) {
            case 5:
                ret = true;
                break;
            case 6:
                ret = true;
                break;
            case 7:
                ret = true;
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * When the account's region is "IR" and the code is private, nothing is stored: the server is
     * asked to set relationship 0 and the method returns with both caches unchanged. Otherwise
     * both caches take the value, without saving.
     */
    public final void setRelationship2(int relationship) {
        if ("IR".equals(getCountryCode())) {
            if (isPrivateRelationship(relationship)) {
                RequestSender.getInstance();
                RequestSender.changeRelationship(0);
                return;
            }
        }
        getMyInfo().setRelationship(relationship);
        getUserInfo().setRelationship(relationship);
    }

    public final String getNickname2() {
        return getMyInfo().getNickname();
    }

    public final void setProvider2(String provider) {
        getMyInfo().setProvider(provider);
    }

    /** The provider the login manager signs in with ("mobile" or "facebook"). */
    public final void setLoginProvider(String provider) {
        setProvider2(provider);
    }

    /** The token of the running login, kept for this session only. */
    private String loginToken;

    public final void setLoginToken(String token) {
        loginToken = token;
    }

    /** The id of the user's avatar picture. */
    public final long getAvatarId() {
        return getMyInfo().getAvatar();
    }

    public final String getCustomizedId2() {
        return getMyInfo().getCustomizedId();
    }

    public final void setCustomizedId2(String customizedId) {
        getMyInfo().setCustomizedId(customizedId);
        getUserInfo().setCustomizedId(customizedId);
    }

    /**
     * Applies a server push of the user's own profile. Each optional field is copied only when
     * present, so absent fields keep their current values.
     */
    public final void updateFromServer(MyInfoChanged.MyInfo info) {
        if (null != info.Signature) {
            setSignature2(StringUtils.decodeByteString(info.Signature));
        }
        Auth.Buddy.S2C.UserInfo myUserInfo = info.UserInfo;
        if (null != myUserInfo) {
            // A new Icon becomes the avatar in both caches and is saved straight away.
            if (null != myUserInfo.Icon) {
                long cover = myUserInfo.Icon.longValue();
                getMyInfo().setAvatar(cover);
                getUserInfo().setAvatar(cover);
                saveMyInfo();
            }
            if (!TextUtils.isEmpty(info.UniqueId)) {
                setCustomizedId2(info.UniqueId);
            }
            // The nickname goes into the profile's nickname field but into the user record's name
            // field.
            if (!TextUtils.isEmpty(myUserInfo.Nickname)) {
                String nickname = myUserInfo.Nickname;
                getMyInfo().setNickname(nickname);
                getUserInfo().setName(nickname);
            }
            if (null != myUserInfo.Gender) {
                int gender = myUserInfo.Gender.intValue();
                getMyInfo().setGender(gender);
                getUserInfo().setGender(gender);
            }
            if (null != myUserInfo.Cover) {
                long cover = myUserInfo.Cover.longValue();
                setCover2(cover);
            }
            // Only non-negative birthdays are converted with UserInfoManager.toGregorianBirthday
            // and then stored.
            if (myUserInfo.Birthday.intValue() >= 0) {
                int realBirthday = UserInfoManager.toGregorianBirthday(myUserInfo.Birthday
                        .intValue());
                setBirthday2(realBirthday);
            }
            // Relationship is applied on every push that carries UserInfo, subject to the region
            // rule in setRelationship2.
            setRelationship2(myUserInfo.Relationship.intValue());
        }
        // Extended info is built for the current user's id. ExtraInfo and IconList are copied only
        // when their string form is non-empty. The record is written to extendedInfoDao only when
        // Version is 0 or more, so a negative Version discards the built record.
        if (info.UserInfo2 != null) {
            UserInfo2 myUserInfo2 = info.UserInfo2;
            BBUserExtendedInfo extInfo = UserInfoManager.createExtendedInfo(getUserInfo().getUserId());
            extInfo.setUserId(getUserInfo().getUserId());
            if (myUserInfo2.ExtraInfo != null
                    && !TextUtils.isEmpty(myUserInfo2.ExtraInfo.toString())) {
                extInfo.setExtraInfo(myUserInfo2.ExtraInfo.toByteArray());
            }
            if (myUserInfo2.IconList != null
                    && !TextUtils.isEmpty(myUserInfo2.IconList.toString())) {
                extInfo.setIconList(myUserInfo2.IconList.toByteArray());
            }
            if (myUserInfo2.Version.intValue() >= 0) {
                extInfo.setVersion(myUserInfo2.Version.intValue());
                UserDatabase.getInstance().extendedInfoDao.save(extInfo);
            }
        }
        // This final save covers fields set above that have no save of their own, such as
        // signature, nickname, gender, birthday, customized id and relationship.
        saveMyInfo();
    }

    public final int getGender2() {
        return getMyInfo().getGender();
    }

    /**
     * Writes the profile to AccountPrefs and the user record through UserInfoManager; getUserInfo
     * may first fetch that record.
     */
    public final void saveMyInfo() {
        AccountPrefs.saveMyInfo(getMyInfo());
        UserInfoManager.getInstance().saveUserInfo(getUserInfo());
    }

    /**
     * Treats the account as digits without a leading plus: an account "12345" is formatted from
     * "+12345" by PhoneNumberHelper.formatInternational.
     */
    public static String getPhoneKey() {
        String phoneKey = getInstance().getMyInfo().getAccount();
        String e164 = "+" + phoneKey;
        return PhoneNumberHelper.formatInternational(e164);
    }

    public static int getMyUserId() {
        return getInstance().getUserId();
    }

}
