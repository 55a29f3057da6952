/*
 * Builds one Wire protobuf message per client request (login, chat, buddy, block list, profile
 * edits, reports, call signalling, account binding and more) and passes it to TcpManager, which
 * sends it. Methods that only need to know whether the send went out use sendCommand and return
 * its boolean. Methods whose reply must be matched later use sendCommandWithCallback with a
 * RequestInfo or NoResponseRequest and a string key, often the request id in decimal, and get an
 * int back that callers compare with -1. The ping and game OAuth requests instead build a raw
 * Packet or SequencedPacket and use sendPacket. When SessionState reports the session offline, the
 * add-buddy replies are serialized and wrapped inside a PrefetchMessageLogin carrying the inner
 * command number.
 */
package com.veltenex.callsignal;

import APN.DeviceTokenRemove;
import APN.DeviceTokenSubmit;

import AccountBinding.BindRequest;
import AccountBinding.BoundAccount;
import AccountBinding.ContactUpdateRequest;
import AccountBinding.RequestBoundAccounts;
import AccountBinding.RequestContactList;
import AccountBinding.UnBindRequest;

import Auth.Buddy.C2S.AddBuddyResult;
import Auth.Buddy.C2S.AddBuddyResultAck;
import Auth.Buddy.C2S.BuddyImportSource;
import Auth.Buddy.C2S.ChangeBuddyInfo;
import Auth.Buddy.C2S.ChangeUserInfo;
import Auth.Buddy.C2S.Chat2AckRemote;
import Auth.Buddy.C2S.ChatAckRemote;
import Auth.Buddy.C2S.ChatInfo2;
import Auth.Buddy.C2S.DeleteBuddy;
import Auth.Buddy.C2S.Filters;
import Auth.Buddy.C2S.FlipParam;
import Auth.Buddy.C2S.GetMyLikes;
import Auth.Buddy.C2S.LikeProfile;
import Auth.Buddy.C2S.MobileFeatureAction;
import Auth.Buddy.C2S.P2PRequest;
import Auth.Buddy.C2S.P2PResponse;
import Auth.Buddy.C2S.RequestAddBuddy;
import Auth.Buddy.C2S.RequestBanUser;
import Auth.Buddy.C2S.RequestBlackList;
import Auth.Buddy.C2S.RequestBuddyInfo;
import Auth.Buddy.C2S.RequestBuddyOnlineList;
import Auth.Buddy.C2S.RequestBuddySignature;
import Auth.Buddy.C2S.RequestLocationParam;
import Auth.Buddy.C2S.RequestUnbanUser;
import Auth.Buddy.C2S.RequestUserInfo;
import Auth.Buddy.C2S.RequestUserInfoList;
import Auth.Buddy.C2S.RequestUserInfoSingle;
import Auth.Buddy.S2C.RemoteAddBuddyResult;
import Auth.C2S.ChangeNotification;
import Auth.C2S.ChangeNotificationSetting;
import Auth.C2S.ChangePassword;
import Auth.C2S.ChangePluginNotification;
import Auth.C2S.DeleteAccount;
import Auth.C2S.FillFinishReg;
import Auth.C2S.GetLastSeenTime;
import Auth.C2S.LastSeenSetting;
import Auth.C2S.OAuthLogin;
import Auth.C2S.OAuthRawInfo;
import Auth.C2S.PrefetchMessageLogin;

import Synetia.CreateFeedback;
import Synetia.FeedbackInfo;
import Synetia.ReportBuzzInfoContent;
import Synetia.ReportInfo;
import Synetia.ReportInfoContent;

import LocalApp.AuthCache.LocalMessageOptionsInfo;

import WelneNia.GameOAuth;

import Service.C2S.AddRequest;
import Service.C2S.MyServicesQuery;
import Service.C2S.RemoveRequest;

import android.text.TextUtils;

import com.renvemex.network.transport.Packet;
import com.renvemex.network.transport.SequencedPacket;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.geo.GeoPoint;
import com.veltenex.media.LanguageUtils;
import com.veltenex.media.ServerInfoManager;
import com.veltenex.media.SessionState;
import com.veltenex.model.ProgressInfo;
import com.veltenex.model.RequestId;
import com.veltenex.model.RequestIdFactory;
import com.veltenex.model.UserLoginInfo;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.platform.DeviceId;
import com.veltenex.util.HashUtil;
import com.veltenex.util.TimeUtils;
import com.squareup.wire.ByteString;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state of its own; every request is assembled from the arguments and from process-wide
 * sources such as DeviceId, LanguageUtils, AppConfig, SessionState and UserDatabase.
 */
public final class RequestSender {

  /**
   * Created eagerly when the class loads. Only sendChatMessage is an instance method, so it is the
   * one call that has to go through this instance; all other methods are static.
   */
  private static RequestSender instance = new RequestSender();

  /**
   * Gives the single eager instance; there is no lazy creation or locking.
   */
  public static RequestSender getInstance() {
    return instance;
  }

  private RequestSender() {
  }

  /**
   * Sends the mobile-number login and registers RequestInfo(2) under the key "login_request", the
   * same key sendOAuthLogin uses, so the reply handler cannot tell which of the two sent it.
   * isForceLogIn is sent inverted as NotForceLogin.
   */
  public static void sendLogin(boolean isForceLogIn, boolean isNewAccount, UserLoginInfo userLoginInfo) {
    OAuthLogin.Builder oauthLogin = new OAuthLogin.Builder();
    OAuthRawInfo.Builder oauthRawInfo = new OAuthRawInfo.Builder();

    // The plain password and the stored secret are optional and handled independently: the
    // password travels inside OAuthRawInfo.Content, and the secret travels as a digest in the
    // outer Password field.
    String password = userLoginInfo.getPassword();
    String psdDigest = userLoginInfo.getSecret();
    boolean needPhoneNumberVerify = userLoginInfo.isVerified();
    oauthRawInfo.Account(userLoginInfo.getAccount());
    oauthRawInfo.Provider("mobile");

    // When the password is null, Content is left unset rather than set to empty bytes.
    if (password != null) {
      oauthRawInfo.Content(ByteString.of(password.getBytes()));
    }

    // The secret is hashed twice: HashUtil.md5 yields a string, SHA-256 is taken over that
    // string's bytes, and the bytes of the resulting string, not raw digest bytes, go into
    // Password.
    if (psdDigest != null) {
      String digest = HashUtil.md5(psdDigest);
      digest = HashUtil.sha256(digest.getBytes());
      oauthLogin.Password(ByteString.of(digest.getBytes()));
    }

    // The client type, machine id and software version constants here are repeated in
    // sendOfflineLogin, sendOAuthVerify and sendOAuthLogin; change all of them together.
    oauthLogin.ClientType(2);
    oauthLogin.MachineId("android");
    oauthLogin.SoftwareVersion(359);
    // OAuthRawInfo is serialized to bytes and nested as an opaque field, so the server decodes it
    // as a separate message.
    oauthLogin.OAuthInfo(ByteString.of(oauthRawInfo.build().toByteArray()));
    oauthLogin.NotForceLogin(!isForceLogIn);
    oauthLogin.DeviceId(ByteString.of(DeviceId.getDeviceId().getBytes()));
    oauthLogin.DeviceSignature(ByteString.of(DeviceId.getAndroidId().getBytes()));
    oauthLogin.IsNew(isNewAccount);
    oauthLogin.NeedPhoneCall(needPhoneNumberVerify);
    oauthLogin.Language(LanguageUtils.getLanguageCode());

    // Only the exact password "000000" turns on VerifyOnly; a null or empty password, or any other
    // value, sends VerifyOnly false. For example, "000000" gives true and "0000000" gives false.
    if (!TextUtils.isEmpty(password) && password.equals("000000")) {
      oauthLogin.VerifyOnly(true);
    } else {
      oauthLogin.VerifyOnly(false);
    }

    TcpManager.getInstance().sendCommandWithCallback(4, oauthLogin.build(),
            new RequestInfo(2), "login_request");
  }

  /**
   * Wraps an already serialized request (bytebase64) together with its command number inside a
   * PrefetchMessageLogin. When bytebase64 is null, only the identity fields are sent and both
   * protodata and cmd stay unset, even if a command is passed.
   */
  public static void sendOfflineLogin(UserLoginInfo userLoginInfo, byte[] bytebase64, int command) {
    PrefetchMessageLogin.Builder msgbuilder = new PrefetchMessageLogin.Builder();
    msgbuilder.Account(userLoginInfo.getAccount());
    msgbuilder.DeviceId(ByteString.of(DeviceId.getDeviceId().getBytes()));
    msgbuilder.ClientType(2);
    // The timestamp is taken at build time, so each call sends a fresh value.
    msgbuilder.Timestamp(TimeUtils.getCurrentMillis());
    msgbuilder.MachineId("android");
    msgbuilder.SoftwareVersion(359);
    if (bytebase64 != null) {
      msgbuilder.protodata(ByteString.of(bytebase64, 0, bytebase64.length));
      msgbuilder.cmd(command);
    }
    // Registered with NoResponseRequest under the key "offline_login_request", which
    // sendOfflineLoginWithHeader shares.
    TcpManager.getInstance().sendCommandWithCallback(53, msgbuilder.build(),
            new NoResponseRequest(), "offline_login_request");
  }


  /**
   * Works like sendOfflineLogin, but puts one header byte in front of the payload and always sets
   * cmd. bytebase64 must not be null here, because its length is read at once.
   */
  public static void sendOfflineLoginWithHeader(UserLoginInfo userLoginInfo, byte[] bytebase64, int command, int header) {
    PrefetchMessageLogin.Builder msgbuilder = new PrefetchMessageLogin.Builder();
    msgbuilder.Account(userLoginInfo.getAccount());
    msgbuilder.DeviceId(ByteString.of(DeviceId.getDeviceId().getBytes()));
    msgbuilder.ClientType(2);
    msgbuilder.Timestamp(TimeUtils.getCurrentMillis());
    msgbuilder.MachineId("android");
    msgbuilder.SoftwareVersion(359);

    // The copy is one byte longer than the payload. For payload {0x0A, 0x02} and header 7,
    // protodata becomes {0x07, 0x0A, 0x02}.
    byte[] bytebase64withHeader = new byte[bytebase64.length + 1];
    // The cast keeps only the low 8 bits of header, so 300 is written as 44.
    bytebase64withHeader[0] = (byte)header;
    System.arraycopy(bytebase64, 0, bytebase64withHeader, 1, bytebase64.length);
    msgbuilder.protodata(ByteString.of(bytebase64withHeader, 0, bytebase64withHeader.length));

    msgbuilder.cmd(command);
    TcpManager.getInstance().sendCommandWithCallback(53, msgbuilder.build(),
            new NoResponseRequest(), "offline_login_request");
  }

  /**
   * Sends a verify-only OAuth login (VerifyOnly true, IsNew false) through plain sendCommand, so
   * no reply handler is registered. oauthContent must not be null, because its bytes are always
   * taken.
   */
  public static void sendOAuthVerify(String oauthAccount, String oauthContent,
                                     String oauthProvider, String oauthToken) {
    OAuthLogin.Builder oauthLogin = new OAuthLogin.Builder();
    oauthLogin.ClientType(2);
    oauthLogin.MachineId("android");
    oauthLogin.SoftwareVersion(359);
    oauthLogin.DeviceId(ByteString.of(DeviceId.getDeviceId().getBytes()));
    // An empty or null token leaves Token unset rather than sending empty bytes.
    if (!TextUtils.isEmpty(oauthToken)) {
      oauthLogin.Token(ByteString.of(oauthToken.getBytes()));
    }
    oauthLogin.VerifyOnly(true);
    oauthLogin.IsNew(false);
    oauthLogin.DeviceSignature(ByteString.of(DeviceId.getAndroidId().getBytes()));
    OAuthRawInfo.Builder rawinfo = new OAuthRawInfo.Builder();
    rawinfo.Account(oauthAccount);
    rawinfo.Provider(oauthProvider);
    rawinfo.Content(ByteString.of(oauthContent.getBytes()));
    oauthLogin.OAuthInfo(ByteString.of(rawinfo.build().toByteArray()));
    oauthLogin.Language(LanguageUtils.getLanguageCode());
    // Uses the same command 4 as the full login; the VerifyOnly flag is the only thing that sets
    // the two requests apart on the wire.
    TcpManager.getInstance().sendCommand(4, oauthLogin.build());
  }

  /**
   * Logs in with an account of another provider (Facebook): the provider's token goes on the
   * outer message, the account and the provider's data inside OAuthRawInfo; the reply is matched
   * under the same tag as the mobile login.
   */
  public static void sendOAuthLogin(String oauthAccount, String oauthToken, String oauthProvider, String oauthContent) {
    // Unlike sendOAuthVerify, a null oauthContent is allowed here and simply leaves Content unset.
    OAuthLogin.Builder oauthLogin = new OAuthLogin.Builder();
    oauthLogin.ClientType(2);
    oauthLogin.MachineId("android");
    oauthLogin.SoftwareVersion(359);
    oauthLogin.DeviceId(ByteString.of(DeviceId.getDeviceId().getBytes()));
    if (!TextUtils.isEmpty(oauthToken)) {
      oauthLogin.Token(ByteString.of(oauthToken.getBytes()));
    }
    oauthLogin.VerifyOnly(false);
    oauthLogin.IsNew(false);
    oauthLogin.DeviceSignature(ByteString.of(DeviceId.getAndroidId().getBytes()));
    OAuthRawInfo.Builder rawinfo = new OAuthRawInfo.Builder();
    rawinfo.Account(oauthAccount);
    rawinfo.Provider(oauthProvider);
    if (oauthContent != null) {
      rawinfo.Content(ByteString.of(oauthContent.getBytes()));
    }
    oauthLogin.OAuthInfo(ByteString.of(rawinfo.build().toByteArray()));
    oauthLogin.Language(LanguageUtils.getLanguageCode());
    TcpManager.getInstance().sendCommandWithCallback(4, oauthLogin.build(),
            new RequestInfo(2), "login_request");
  }

  /**
   * token is optional; account is always set. The result is whether sendCommand accepted the
   * message.
   */
  public static boolean deleteAccount(String token, String account) {

    DeleteAccount.Builder deleteAccount = new DeleteAccount.Builder();
    if (token != null) {
      deleteAccount.token(ByteString.of(token.getBytes()));
    }
    deleteAccount.account(account);
    return TcpManager.getInstance().sendCommand(12, deleteAccount.build());
  }

  /**
   * Asks for one buddy's info by wrapping a single entry (fixed Type 23) in the Requests list,
   * which the message format expects to be a list.
   */
  public static void requestBuddyInfo(int buddyId) {
    RequestBuddyInfo.Builder request = new RequestBuddyInfo.Builder();
    RequestBuddyInfo.Request.Builder single = new RequestBuddyInfo.Request.Builder();
    single.UserId(buddyId);
    single.Type(23);
    List<RequestBuddyInfo.Request> listreq = new ArrayList<RequestBuddyInfo.Request>();
    listreq.add(single.build());
    request.Requests(listreq);
    TcpManager.getInstance().sendCommand(104, request.build());
  }

  /**
   * Acknowledges one received message; IsSecondAck is always false, and the ack pair is wrapped in
   * a one-element list.
   */
  public static void sendChatAck(int uid, long msgid) {
    ChatAckRemote.Builder ack = new ChatAckRemote.Builder();
    ack.IsSecondAck(false);
    Chat2AckRemote.Builder single = new Chat2AckRemote.Builder();
    single.MsgId(msgid);
    single.UserId(uid);
    List<Chat2AckRemote> listack = new ArrayList<Chat2AckRemote>();
    listack.add(single.build());
    ack.MsgPairs(listack);
    TcpManager.getInstance().sendCommand(119, ack.build());
  }

  /**
   * Instance method; call it through getInstance(). It builds ChatInfo2 from the message bean and
   * attaches a serialized LocalMessageOptionsInfo only when at least one option was filled in.
   */
  public final void sendChatMessage(BBChatMsgInfo msgInfo) {
    int uid = msgInfo.getUserInfo().getUserId();
    ChatInfo2.Builder chatMessage = new ChatInfo2.Builder();
    chatMessage.UserId(uid);
    chatMessage.MsgId(msgInfo.getMsgid());
    chatMessage.type(msgInfo.getType());

    LocalMessageOptionsInfo.Builder optionsbuilder = new LocalMessageOptionsInfo.Builder();
    // The whisper duration is set only for whisper messages with a timer above 0, so a zero or
    // negative timer adds no option.
    if (msgInfo.isWhisperType()) {
      if (msgInfo.getWhisperTimer() > 0) {
        optionsbuilder.WhisperDuration(msgInfo.getWhisperTimer());
      }
    }

    // A null send content goes out as ByteString.EMPTY, so the Message field is always present.
    if (msgInfo.getSendContent() != null) {
      chatMessage.Message(ByteString.of(msgInfo.getSendContent()));
    } else {
      chatMessage.Message(ByteString.EMPTY);
    }

    if (!TextUtils.isEmpty(msgInfo.getAppKey())) {
      optionsbuilder.AppKey(msgInfo.getAppKey());
    }

    // A null metatag also takes this branch, because "text".equals(null) is false. Only the exact
    // "text" metatag moves the sub metatag into the options as an animation id.
    if (!"text".equals(msgInfo.getMetatag())) {
      chatMessage.MetaTag(msgInfo.getMetatag());
      if (!TextUtils.isEmpty(msgInfo.getSubMetaTag())) {
        chatMessage.SubMetaTag(msgInfo.getSubMetaTag());
      }
    } else if (!TextUtils.isEmpty(msgInfo.getSubMetaTag())) {
      // The sub metatag is read as a decimal int: "12" becomes AnimationId 12, while "abc" or
      // "1.5" throws NumberFormatException, which is swallowed, so no animation option is added.
      try {
        int aniid = Integer.valueOf(msgInfo.getSubMetaTag());
        optionsbuilder.AnimationId(aniid);
      } catch (NumberFormatException ex){
      }
    }

    // The builder's public fields are checked for null because the options blob is added only when
    // at least one of the three options was set; for a plain text message with none of them,
    // Options stays absent.
    if ((optionsbuilder.WhisperDuration != null) || (optionsbuilder.AnimationId != null) || (optionsbuilder.AppKey != null)) {
      ByteString bsoption = ByteString.of(optionsbuilder.build().toByteArray());
      chatMessage.Options(bsoption);
    }

    TcpManager.getInstance().sendCommand(129, chatMessage.build());
  }

  /**
   * Always sends RequestId 0, so replies to this request are not told apart by id.
   */
  public static void requestBuddyOnlineList() {
    RequestBuddyOnlineList.Builder request = new RequestBuddyOnlineList.Builder();
    request.RequestId(0);
    TcpManager.getInstance().sendCommand(99, request.build());
  }

  /**
   * The Version field sent is always 0, whatever is passed in.
   */
  public static void requestBuddySignature(int version) {
    RequestBuddySignature.Builder request = new RequestBuddySignature.Builder();
    request.Version(0);
    TcpManager.getInstance().sendCommand(106, request.build());
  }

  /**
   * The RequestId travels as raw bytes from toBytes(), while other requests in this class send it
   * as a decimal string; the form follows each message's field type.
   */
  public static void requestLastSeenTime(RequestId request_id, int target_id) {
    GetLastSeenTime.Builder request = new GetLastSeenTime.Builder();
    request.RequestId(ByteString.of(request_id.toBytes()));
    request.targetid(target_id);
    TcpManager.getInstance().sendCommand(52, request.build());
  }

  /**
   * The boolean is sent as an int: true becomes 1 and false becomes 0.
   */
  public static void setLastSeenSetting(RequestId request_id, boolean is_disabled) {
    LastSeenSetting.Builder request = new LastSeenSetting.Builder();
    request.RequestId(ByteString.of(request_id.toBytes()));
    request.disable(is_disabled ? 1 : 0);
    TcpManager.getInstance().sendCommand(51, request.build());
  }

  /**
   * Registers a push token under the source string set below. submitGoogleDeviceToken differs only
   * in that string, and both use command 144. A null token throws, because its bytes are taken at
   * once.
   */
  public static boolean submitGarenaDeviceToken(String token) {
    DeviceTokenSubmit.Builder builder = new DeviceTokenSubmit.Builder();
    builder.DeviceToken(ByteString.of(token.getBytes()));
    builder.Source("garena");
    return TcpManager.getInstance().sendCommand(144, builder.build());
  }

  public static boolean submitGoogleDeviceToken(String token) {
    DeviceTokenSubmit.Builder builder = new DeviceTokenSubmit.Builder();
    builder.DeviceToken(ByteString.of(token.getBytes()));
    builder.Source("google");
    return TcpManager.getInstance().sendCommand(144, builder.build());
  }

  /**
   * Removes a token under the same source string that submitGoogleDeviceToken uses, with command
   * 145, and drops the send result.
   */
  public static void removeGoogleDeviceToken(String token) {
    DeviceTokenRemove.Builder builder = new DeviceTokenRemove.Builder();
    builder.DeviceToken(ByteString.of(token.getBytes()));
    builder.Source("google");

    TcpManager.getInstance().sendCommand(145, builder.build());
  }


  /**
   * Generic feature action on command 121, which sendFlipRequest and the two location methods also
   * use. geoPoint, bsParam and filters are optional, but request_id must not be null.
   */
  public static boolean sendMobileFeatureAction(RequestId request_id, String action,
                                                GeoPoint geoPoint, ByteString bsParam, Filters filters) {
    MobileFeatureAction.Builder request = new MobileFeatureAction.Builder();
    request.Action(action);
    // Latitude and longitude are set only together and only when a point is given; with no point,
    // both fields are absent.
    if (geoPoint != null) {
      request.Latitude(geoPoint.latitude);
      request.Longitude(geoPoint.longitude);
    }
    request.RequestId(request_id.toDecimalString());
    if (bsParam != null) {
      request.Param(bsParam);
    }
    if (filters != null) {
      request.FilterInfo(filters);
    }
    return TcpManager.getInstance().sendCommand(121, request.build());
  }

  /**
   * The UserInfo2Version sent is the version of the cached extended info for this user, or 0 when
   * nothing is cached.
   */
  public static void requestUserInfoById(int request_id, int userid, boolean fetchSignature) {
    RequestUserInfo.Builder query = new RequestUserInfo.Builder();
    query.UserId(userid);

    query.NoSignature(false);
    // Reads the local database on the calling thread before anything is sent.
    BBUserExtendedInfo extinfo = UserDatabase.getInstance().userExtendedInfoDao.get(userid);
    int version = 0;
    if (extinfo != null) {
      // The stored version is narrowed to int, so values above Integer.MAX_VALUE wrap around.
      version = (int) extinfo.getVersion();
    }
    query.UserInfo2Version(version);

    TcpManager.getInstance().sendCommand(109, query.build());
  }

  /**
   * Lookup by unique id always sends version 0, so no cached copy is taken into account. The
   * request id is attached only when it is above 0.
   */
  public static void requestUserInfoByUniqueId(int request_id, String uniqueid, boolean fetchSignature) {
    RequestUserInfo.Builder query = new RequestUserInfo.Builder();
    query.UniqueId(uniqueid);

    query.UserInfo2Version(0);
    query.NoSignature(false);
    // A request_id of 0 or below leaves RequestId unset.
    if (request_id > 0) {
      query.RequestId(request_id);
    }
    TcpManager.getInstance().sendCommand(109, query.build());
  }

  /**
   * Same as the unique-id lookup, but keyed by name.
   */
  public static void requestUserInfoByName(int request_id, String username, boolean fetchSignature) {
    RequestUserInfo.Builder query = new RequestUserInfo.Builder();
    query.Name(username);

    query.UserInfo2Version(0);
    query.NoSignature(false);
    if (request_id > 0) {
      query.RequestId(request_id);
    }

    TcpManager.getInstance().sendCommand(109, query.build());
  }
  /**
   * Asks for several users in one message, one RequestUserInfoSingle per id, in list order, with
   * duplicates kept. The reply is registered under the request id's decimal string, and the int
   * from sendCommandWithCallback is returned unchanged.
   */
  public static int requestUserInfoList(RequestId requestId, List<Integer> userids) {

    RequestUserInfoList.Builder builder = new RequestUserInfoList.Builder();
    builder.RequestId(requestId.getValue());
    List<RequestUserInfoSingle> listreq = new ArrayList<RequestUserInfoSingle>();
    // Unboxes each Integer, so a null element in userids throws NullPointerException; an empty
    // list sends an empty Requests list.
    for (int userid : userids) {
      RequestUserInfoSingle.Builder single = new RequestUserInfoSingle.Builder();
      single.UserId(userid);
      listreq.add(single.build());
    }
    builder.Requests(listreq);
    RequestInfo request = new RequestInfo(138);
    return TcpManager.getInstance().sendCommandWithCallback(122, builder.build(),
        request, requestId.toDecimalString());
  }
  /**
   * Writes the builder's public Version field directly instead of calling a setter, and sends
   * keepReportTime as that version.
   */
  public static boolean requestMyLikes(int keepReportTime) {
    GetMyLikes.Builder builder = new GetMyLikes.Builder();
    builder.Version = keepReportTime;
    return TcpManager.getInstance().sendCommand(50, builder.build());
  }
  /**
   * Sends a one-element UserId list and always sets FromFlip to true, whatever isFlip is.
   */
  public static boolean likeProfile(int userId, RequestId requestId, boolean isFlip){
    LikeProfile.Builder builder = new LikeProfile.Builder();

    builder.RequestId = ByteString.of(requestId.toBytes());
    ArrayList<Integer> userids = new ArrayList<Integer>();
    userids.add(userId);
    builder.UserId = userids;
    builder.FromFlip = true;

    return TcpManager.getInstance().sendCommand(49, builder.build());
  }
  /**
   * Multi-user form of likeProfile; the caller's list is handed to the builder as it is.
   */
  public static boolean likeProfiles(List<Integer> userIds, RequestId requestId, boolean isFlip){
    LikeProfile.Builder builder = new LikeProfile.Builder();
    builder.RequestId = ByteString.of(requestId.toBytes());
    builder.UserId = userIds;
    builder.FromFlip = true;
    return TcpManager.getInstance().sendCommand(49, builder.build());
  }
  /**
   * Maps the caller's type to a BuddyImportSource by ordinal and sends the mapped number as
   * SubType as well.
   */
  public static boolean requestAddBuddy(int buddyId, String msg, int type, ByteString bsInfo) {
    RequestAddBuddy.Builder builder = new RequestAddBuddy.Builder();
    builder.Message(msg);
    builder.UserId(buddyId);

    // -1 is turned into 8 before the lookup. Any other negative type indexes values() out of range
    // and throws.
    if (type == -1) {
      type = 8;
    }

    // 9 is turned into 10, so source 9 is never sent. For example, type 9 gives values()[10] and
    // SubType 10.
    if (type == 9) {
      type = 10;
    }

    // Types 0 to 10 select the enum constant at that ordinal; 11 and above send Others, while
    // SubType keeps the real number, so 15 gives Others with SubType 15.
    if (type < 11) {
      builder.Type(BuddyImportSource.values()[type]);
    } else {
      builder.Type(BuddyImportSource.Others);
    }
    builder.SubType(type);
    if (bsInfo != null) {
      builder.Info(bsInfo);
    }
    return TcpManager.getInstance().sendCommand(101, builder.build());
  }


  /**
   * The request id is optional; when it is null, RequestId is left unset.
   */
  public static void addService(int serviceId, RequestId requestId) {
    AddRequest.Builder builder = new AddRequest.Builder();
    builder.Sid(serviceId);
    if (requestId != null) {
      builder.RequestId(requestId.getValue());
    }
    TcpManager.getInstance().sendCommand(132, builder.build());
  }

  /**
   * Only eMode 1 disables notifications; every other value sends Disabled false. FromService is
   * always false.
   */
  public static void changeNotificationSetting(int peerId, int eMode, RequestId requestId) {
    ChangeNotificationSetting.Builder builder = new ChangeNotificationSetting.Builder();
    builder.RequestId(ByteString.of(requestId.toBytes()));
    builder.UserId(peerId);
    builder.Disabled(eMode == 1);
    builder.FromService(false);
    TcpManager.getInstance().sendCommand(14, builder.build());
  }

  /**
   * Only the service id is sent; requestId is not placed in the message.
   */
  public static void removeService(int serviceId, RequestId requestId) {
    RemoveRequest.Builder builder = new RemoveRequest.Builder();
    builder.ServiceId(serviceId);
    TcpManager.getInstance().sendCommand(133, builder.build());
  }

  /**
   * Wraps the single buddy id in a one-element list, because DeleteBuddy takes a list of ids.
   */
  public static boolean deleteBuddy(int buddyId) {
    DeleteBuddy.Builder builder = new DeleteBuddy.Builder();
    List<Integer> ids = new ArrayList<Integer>();
    ids.add(buddyId);
    builder.UserId(ids);
    return TcpManager.getInstance().sendCommand(103, builder.build());
  }

  /**
   * Accepts a buddy request (Action 3) and uses the same ordinal mapping as requestAddBuddy, but
   * without the -1 and 9 rewrites, so callers must already pass a mapped type.
   */
  public static boolean sendAddBuddyResult(int buddyId, int type, RequestId requestId) {
    boolean ret;
    AddBuddyResult.Builder builder = new AddBuddyResult.Builder();
    builder.UserId(buddyId);
    builder.Action(3);
    // A negative type throws here, because no -1 rewrite happens in this method.
    if (type < 11) {
      builder.Type(BuddyImportSource.values()[type]);
    } else {
      builder.Type(BuddyImportSource.Others);
    }
    builder.SubType(type);
    if(requestId != null){
      builder.RequestId(ByteString.of(requestId.toBytes()));
    }

    //if offline
    if (SessionState.getInstance().isOffline()) {
      // While offline, the message is serialized and sent through sendOfflineLogin with inner
      // command 102, and true is returned without checking that send.
      UserLoginInfo loginInfo = SessionState.createBaseRequest();
      sendOfflineLogin(loginInfo, builder.build().toByteArray(), 102);
      ret = true;
    } else {
      ret = TcpManager.getInstance().sendCommand(102, builder.build());
    }
    return ret;
  }

  /**
   * Declines a buddy request (Action 2) without Type or RequestId. It returns true on the offline
   * path, and otherwise true only when sendCommandWithCallback does not return -1.
   */
  public static boolean sendAddBuddyDecline(int buddyId) {
    boolean ret = true;

    AddBuddyResult.Builder builder = new AddBuddyResult.Builder();
    builder.UserId(buddyId);
    builder.Action(2);
    if (SessionState.getInstance().isOffline()) {
      UserLoginInfo loginInfo = SessionState.createBaseRequest();
      sendOfflineLogin(loginInfo, builder.build().toByteArray(), 102);
    } else {
      // Registered with NoResponseRequest under an empty key.
      int reqid = TcpManager.getInstance().sendCommandWithCallback(102,
          builder.build(), new NoResponseRequest(), "");
      ret = (-1 != reqid);
    }
    return ret;
  }

  /**
   * Acknowledges a remote add-buddy result by echoing its FromId and MsgId, and takes the same
   * offline wrapping path as sendAddBuddyResult, with inner command 140.
   */
  public static boolean sendAddBuddyResultAck(RemoteAddBuddyResult addBuddyResult) {
    boolean ret;

    AddBuddyResultAck.Builder add_buddy_ack = new AddBuddyResultAck.Builder();
    add_buddy_ack.FromId(addBuddyResult.FromId);
    add_buddy_ack.MsgId(addBuddyResult.MsgId);

    //if offline
    if (SessionState.getInstance().isOffline()) {
      UserLoginInfo loginInfo = SessionState.createBaseRequest();
      sendOfflineLogin(loginInfo, add_buddy_ack.build().toByteArray(), 140);
      ret = true;
    } else {
      ret = TcpManager.getInstance().sendCommand(140, add_buddy_ack.build());
    }
    return ret;
  }

  ////////block Feature////////////////////////////////////////////////
  public static boolean requestBlacklist(RequestId requestId) {

    // Fetches the block list with RequestInfo(10) registered under the request id's decimal
    // string; it returns true unless the send returned -1.
    RequestBlackList.Builder builder = new RequestBlackList.Builder();
    builder.RequestId(ByteString.of(requestId.toBytes()));
    int ret = TcpManager.getInstance().sendCommandWithCallback(71,
        builder.build(), new RequestInfo(10), requestId.toDecimalString());
    return -1 != ret;
  }

  /**
   * Blocks one user by wrapping the id in a list. The ban, unban and report methods below all
   * register RequestInfo(10) under the decimal request id and return the int id.
   */
  public static int banUser(RequestId requestId, int userId) {
    RequestBanUser.Builder request = new RequestBanUser.Builder();
    request.RequestId(ByteString.of(requestId.toBytes()));

    List<Integer> userIds = new ArrayList<Integer>();
    userIds.add(userId);
    request.UserId(userIds);

    return TcpManager.getInstance().sendCommandWithCallback(69,
        request.build(), new RequestInfo(10), requestId.toDecimalString());
  }


  /**
   * List form of banUser; the caller's list is passed to the builder as it is.
   */
  public static int banUsers(RequestId requestId, List<Integer> userIds) {
    RequestBanUser.Builder request = new RequestBanUser.Builder();
    request.RequestId(ByteString.of(requestId.toBytes()));
    request.UserId(userIds);

    return TcpManager.getInstance().sendCommandWithCallback(69,
            request.build(), new RequestInfo(10), requestId.toDecimalString());
  }

  /**
   * Remove userid from blacklist
   */
  public static int unbanUser(RequestId requestId, int userId) {
    // The single id is wrapped in a one-element list, because RequestUnbanUser takes a list.
    RequestUnbanUser.Builder request = new RequestUnbanUser.Builder();
    request.RequestId(ByteString.of(requestId.toBytes()));

    List<Integer> userIds = new ArrayList<Integer>();
    userIds.add(userId);
    request.UserId(userIds);
    return TcpManager.getInstance().sendCommandWithCallback(70,
        request.build(), new RequestInfo(10), requestId.toDecimalString());
  }

  /**
   * List form of unbanUser on the same command 70.
   */
  public static int unbanUsers(RequestId requestId, List<Integer> userIds) {
    RequestUnbanUser.Builder request = new RequestUnbanUser.Builder();
    request.RequestId(ByteString.of(requestId.toBytes()));
    request.UserId(userIds);
    return TcpManager.getInstance().sendCommandWithCallback(70,
            request.build(), new RequestInfo(10), requestId.toDecimalString());
  }

  /**
   * Copies five ProgressInfo getters into the registration fields in the pairing shown; each
   * builder field takes the getter on its own line.
   */
  public static void fillFinishRegistration(ProgressInfo progressInfo) {
    FillFinishReg.Builder builder = new FillFinishReg.Builder();
    builder.AvatarId(progressInfo.getTime());
    builder.Birthday(progressInfo.getPriority());
    builder.Gender(progressInfo.getCount());
    builder.NickName(progressInfo.getName());
    builder.UserId(progressInfo.getRetries());
    TcpManager.getInstance().sendCommand(5, builder.build());
  }

  /**
   * All the change* methods send ChangeUserInfo on command 111, with only the sub-message for the
   * changed part filled in.
   */
  public static boolean changeSignature(String signature) {
    ChangeUserInfo.Builder builder = new ChangeUserInfo.Builder();
    ChangeUserInfo.ChangeSignature.Builder signatureBuilder = new ChangeUserInfo.ChangeSignature.Builder();
    // The signature is sent as raw bytes from String.getBytes(); a null signature throws.
    signatureBuilder.Signature(ByteString.of(signature.getBytes()));
    builder.NewSignature(signatureBuilder.build());
    return TcpManager.getInstance().sendCommand(111, builder.build());
  }

  /**
   * Sends only BirthDay inside ChangeInfoEx; the other ChangeInfoEx fields stay unset.
   */
  public static boolean changeBirthday(int profile) {
    ChangeUserInfo.Builder builder = new ChangeUserInfo.Builder();
    ChangeUserInfo.ChangeInfoEx.Builder infoBuilder = new ChangeUserInfo.ChangeInfoEx.Builder();
    infoBuilder.BirthDay(profile);
    builder.NewInfoEx(infoBuilder.build());
    return TcpManager.getInstance().sendCommand(111, builder.build());
  }

  public static boolean changeGender(int profile) {
    ChangeUserInfo.Builder builder = new ChangeUserInfo.Builder();
    ChangeUserInfo.ChangeInfoEx.Builder infoBuilder = new ChangeUserInfo.ChangeInfoEx.Builder();
    infoBuilder.Gender(profile);
    builder.NewInfoEx(infoBuilder.build());
    return TcpManager.getInstance().sendCommand(111, builder.build());
  }

  public static boolean changeRelationship(int profile) {
    ChangeUserInfo.Builder builder = new ChangeUserInfo.Builder();
    ChangeUserInfo.ChangeInfoEx.Builder infoBuilder = new ChangeUserInfo.ChangeInfoEx.Builder();
    infoBuilder.Relationship(profile);
    builder.NewInfoEx(infoBuilder.build());
    return TcpManager.getInstance().sendCommand(111, builder.build());
  }
  /**
   * Sets NewUniqueId from the argument and attaches an empty ChangeInfoEx next to it; the send
   * result is dropped.
   */
  public static void changeUniqueId(String nickname) {
    ChangeUserInfo.Builder builder = new ChangeUserInfo.Builder();
    ChangeUserInfo.ChangeInfoEx.Builder infoBuilder = new ChangeUserInfo.ChangeInfoEx.Builder();
    builder.NewUniqueId(nickname);
    builder.NewInfoEx(infoBuilder.build());
    TcpManager.getInstance().sendCommand(111, builder.build());
  }

  /**
   * Puts the cover id in ChangeInfo and drops the send result.
   */
  public static void changeCover(long cid) {
    ChangeUserInfo.Builder builder = new ChangeUserInfo.Builder();
    ChangeUserInfo.ChangeInfo.Builder changeInfo = new ChangeUserInfo.ChangeInfo.Builder();
    changeInfo.Cover(cid);
    builder.NewInfo(changeInfo.build());
    TcpManager.getInstance().sendCommand(111, builder.build());
  }

  public static boolean changeNickname(String nickname) {
    ChangeUserInfo.Builder builder = new ChangeUserInfo.Builder();
    ChangeUserInfo.ChangeInfo.Builder changeInfo = new ChangeUserInfo.ChangeInfo.Builder();
    changeInfo.Nickname(nickname);
    builder.NewInfo(changeInfo.build());
    return TcpManager.getInstance().sendCommand(111, builder.build());
  }

  /**
   * Sends a ChangeUserInfo that the caller has already built, for changes the helpers above do not
   * cover.
   */
  public static boolean sendChangeUserInfo(ChangeUserInfo changeUserInfo) {
    return TcpManager.getInstance().sendCommand(111, changeUserInfo);
  }

  // accept a video call
  public static void sendVideoCallAccept(int userid, String parameter) {
    // Accepting a call sends a P2PResponse that asks for an ack and carries an ip:port address.
    // busy, reject and hangup send no address and set NeedAck false.
    P2PResponse.Builder builder = new P2PResponse.Builder();
    builder.Action("vc.accept");
    builder.UserId(userid);
    builder.NeedAck(true);
    builder.Token("1");

    // The address is built from two AppConfig values: the first is turned into dotted form by
    // ServerInfoManager.longToIp, and the second is printed as the port.
    String ip = ServerInfoManager.longToIp(AppConfig.serverTimeOffset);
    String port = String.valueOf(AppConfig.connectTimeoutMs);
    builder.Address(ip+ ":"+ port);
    builder.Parameter(ByteString.of(parameter.getBytes()));
    TcpManager.getInstance().sendCommand(115, builder.build());
  }

  // send a invitation for video call
  public static void sendVideoCallRequest(int userid, String parameter) {
    // A call invitation is a P2PRequest on command 114, while every response in this class is a
    // P2PResponse on command 115. parameter must not be null here or in any video-call method.
    P2PRequest.Builder builder = new P2PRequest.Builder();
    builder.Action("v.call");
    builder.UserId(userid);
    builder.Token("1");

    String ip = ServerInfoManager.longToIp(AppConfig.serverTimeOffset);
    String port = String.valueOf(AppConfig.connectTimeoutMs);
    builder.Address(ip+ ":"+ port);
    builder.Parameter(ByteString.of(parameter.getBytes()));
    TcpManager.getInstance().sendCommand(114, builder.build());
  }

  /**
   * The only video-call response that returns the sendCommand result.
   */
  public static boolean sendVideoCallBusy(int userId, String parameter) {
    P2PResponse.Builder builder = new P2PResponse.Builder();
    builder.Action("vc.busy");
    builder.UserId(userId);
    builder.NeedAck(false);
    builder.Token("1");
    builder.Parameter(ByteString.of(parameter.getBytes()));
    return TcpManager.getInstance().sendCommand(115, builder.build());
  }
  // respond with a videocall action carrying the local address
  public static void sendVideoCallStart(int userid, String parameter) {
    // Same fields as sendVideoCallAccept, but the action string is "videocall".
    P2PResponse.Builder builder = new P2PResponse.Builder();
    builder.Action("videocall");
    builder.UserId(userid);

    String ip = ServerInfoManager.longToIp(AppConfig.serverTimeOffset);
    String port = String.valueOf(AppConfig.connectTimeoutMs);
    builder.Address(ip + ":" + port);
    builder.NeedAck(true);
    builder.Token("1");
    builder.Parameter(ByteString.of(parameter.getBytes()));

    TcpManager.getInstance().sendCommand(115, builder.build());
  }


  /**
   * The reject and hangup methods below differ only in their action string.
   */
  public static void sendVideoCallReject(int userid, String parameter) {
    P2PResponse.Builder builder = new P2PResponse.Builder();
    builder.Action("vc.reject");
    builder.UserId(userid);
    builder.NeedAck(false);
    builder.Token("1");
    builder.Parameter(ByteString.of(parameter.getBytes()));
    TcpManager.getInstance().sendCommand(115, builder.build());
  }

  public static void sendVideoCallHangup(int userid, String parameter) {
    P2PResponse.Builder builder = new P2PResponse.Builder();
    builder.Action("vc.hang");
    builder.UserId(userid);
    builder.NeedAck(false);
    builder.Token("1");
    builder.Parameter(ByteString.of(parameter.getBytes()));
    TcpManager.getInstance().sendCommand(115, builder.build());
  }

  /**
   * Always sends software version 359 and OS type 1; the appVersion and osType arguments are not
   * placed in the message.
   */
  public static boolean submitFeedback(int appVersion, int osType, String osVersion,
                                       String title, String comment, String email, RequestId requestId) {
    FeedbackInfo.Builder feedbackInfo = new FeedbackInfo.Builder();
    feedbackInfo.SoftwareVersion(359);
    feedbackInfo.OSType(1);
    feedbackInfo.OSVersion(osVersion);
    feedbackInfo.Title(title);
    feedbackInfo.Email(email);
    feedbackInfo.Comment(comment);

    CreateFeedback.Builder builder = new CreateFeedback.Builder();
    builder.RequestId(ByteString.of(requestId.toBytes()));
    builder.FeedbackInfo(feedbackInfo.build());
    return TcpManager.getInstance().sendCommand(146, builder.build());
  }

  /**
   * The report details are serialized into ReportBuzzInfoContent and nested as bytes in
   * ReportInfo.Content. The report methods share command 147, and the server reads Content by its
   * own layout.
   */
  public static boolean reportBuzz(int peerId, int reportType, String report,
                                   RequestId requestId, long buzzId, int clubId) {

    ReportBuzzInfoContent.Builder contentobj =  new ReportBuzzInfoContent.Builder();
    contentobj.BuzzId(buzzId);
    contentobj.ChatHistory(report);
    contentobj.ClubId(clubId);
    ReportInfo.Builder builder = new ReportInfo.Builder();
    builder.RequestId(ByteString.of(requestId.toBytes()));
    builder.UserId(peerId);
    builder.ReportType(reportType);
    builder.Content(ByteString.of(contentobj.build().toByteArray()));
    return TcpManager.getInstance().sendCommand(147, builder.build());
  }

  /**
   * Reports a club: the text (reasons and chat evidence) goes with the club id. Gives the sequence
   * id of the command, or -1 when it was not sent.
   */
  public static int reportClub(int clubId, int reportType, String report, RequestId requestId) {
    // Same as reportBuzz without a buzz id, and UserId stays unset because a club, not a user, is
    // reported.
    ReportBuzzInfoContent.Builder contentobj = new ReportBuzzInfoContent.Builder();
    contentobj.ChatHistory(report);
    contentobj.ClubId(clubId);
    ReportInfo.Builder builder = new ReportInfo.Builder();
    builder.RequestId(ByteString.of(requestId.toBytes()));
    builder.ReportType(reportType);
    builder.Content(ByteString.of(contentobj.build().toByteArray()));
    return TcpManager.getInstance().sendCommandWithCallback(147,
        builder.build(), new RequestInfo(10), requestId.toDecimalString());
  }

  /**
   * Chat reports use ReportInfoContent, which carries only the chat history, rather than the buzz
   * content type.
   */
  public static int reportChatHistory(int peerId, int reportType, String report, RequestId requestId) {

    ReportInfoContent.Builder contentobj =  new ReportInfoContent.Builder();
    contentobj.ChatHistory(report);
    ReportInfo.Builder builder = new ReportInfo.Builder();
    builder.RequestId(ByteString.of(requestId.toBytes()));
    builder.UserId(peerId);
    builder.ReportType(reportType);
    builder.Content(ByteString.of(contentobj.build().toByteArray()));
    return TcpManager.getInstance().sendCommandWithCallback(147,
        builder.build(), new RequestInfo(10), requestId.toDecimalString());
  }

  /**
   * The timeZone argument is not used; TimeZone is always sent as 0, with the start and end times
   * passed through unchanged.
   */
  public static void changeNotification(boolean enabled, boolean timeSilence, int startTime,
                                        int endTime, int timeZone, RequestId requestId) {
    ChangeNotification.Builder builder = new ChangeNotification.Builder();
    builder.Enabled(enabled);

    builder.TimeSilence(timeSilence);
    builder.StartTime(startTime);
    builder.EndTime(endTime);
    builder.TimeZone(0);
    builder.RequestId(ByteString.of(requestId.toBytes()));
    TcpManager.getInstance().sendCommand(7, builder.build());
  }

  /**
   * Invites to a call without any address, using the same "videocall" action that
   * sendVideoCallStart sends as a response.
   */
  public static void sendPlainVideoCallInvite(int userid, String parameter) {
    P2PRequest.Builder builder = new P2PRequest.Builder();
    builder.Action("videocall");
    builder.UserId(userid);
    builder.Token("1");
    builder.Parameter(ByteString.of(parameter.getBytes()));
    TcpManager.getInstance().sendCommand(114, builder.build());
  }

  /**
   * Sends nothing. It returns a builder with the provider and a fresh request id already set, for
   * the caller to fill in and send.
   */
  public static ContactUpdateRequest.Builder buildContactUpdateRequest(String provider){
    ContactUpdateRequest.Builder builder = new ContactUpdateRequest.Builder();
    builder.provider(provider);
    RequestIdFactory.getInstance();
    // A new id is made on every call, so two builders never share a request id.
    RequestId request = RequestIdFactory.newRequestId();
    builder.request_id(ByteString.of(request.toBytes()));
    return builder;
  }

  /**
   * parameter is optional; when it is null, the bound account carries no parameter bytes.
   * forceDelete is passed through to the server.
   */
  public static boolean bindAccount(String provider, String account, String parameter, RequestId requestId,
                                    boolean forceDelete) {
    BoundAccount.Builder bindingaccount = new BoundAccount.Builder();
    bindingaccount.provider(provider);
    bindingaccount.account(account);
    if (parameter != null) {
      bindingaccount.parameter(ByteString.of(parameter.getBytes()));
    }
    BindRequest.Builder builder = new BindRequest.Builder();
    builder.account(bindingaccount.build());
    builder.request_id(ByteString.of(requestId.toBytes()));
    builder.force_delete(forceDelete);
    return TcpManager.getInstance().sendCommand(64, builder.build());
  }

  /**
   * Unlike bindAccount, parameter is required here; null throws when its bytes are taken.
   */
  public static boolean unbindAccount(String provider, String account, String parameter, RequestId requestId){
    BoundAccount.Builder bindingaccount = new BoundAccount.Builder();
    bindingaccount.provider(provider);
    bindingaccount.account(account);
    bindingaccount.parameter(ByteString.of(parameter.getBytes()));
    UnBindRequest.Builder builder = new UnBindRequest.Builder();
    builder.account(bindingaccount.build());
    builder.request_id(ByteString.of(requestId.toBytes()));
    return TcpManager.getInstance().sendCommand(67, builder.build());
  }

  /**
   * Asks for the accounts bound to this user, matched by the request id bytes.
   */
  public static boolean requestBoundAccounts(RequestId requestId){
    RequestBoundAccounts.Builder builder = new RequestBoundAccounts.Builder();
    builder.request_id(ByteString.of(requestId.toBytes()));
    return TcpManager.getInstance().sendCommand(66, builder.build());
  }

  /**
   * Sends the locally stored version for key 13 so the server can reply with changes only. When
   * the database reports NO_VERSION, the field is left out.
   */
  public static void requestMyServices(RequestId requestId) {
    MyServicesQuery.Builder request = new MyServicesQuery.Builder();
    int version = UserDatabase.getInstance().getVersion(13);
    // Leaving Version unset, rather than sending the NO_VERSION value, marks the request as having
    // no local copy.
    if (version != UserDatabase.NO_VERSION) {
      request.Version(version);
    }
    TcpManager.getInstance().sendCommand(134, request.build());
  }

  /**
   * An empty nickname is sent as the marker "[BT_EMPTY_ALIAS]", so clearing an alias still sends a
   * non-empty value; a null nickname throws.
   */
  public static boolean changeBuddyNickname(int buddyId, String nickname, RequestId requestId) {
    ChangeBuddyInfo.Builder builder = new ChangeBuddyInfo.Builder();
    builder.BuddyId(buddyId);
    if (nickname.equals("")) {
      builder.Nickname("[BT_EMPTY_ALIAS]");
    } else {
      builder.Nickname(nickname);
    }
    builder.RequestId(ByteString.of(requestId.toBytes()));
    return TcpManager.getInstance().sendCommand(123, builder.build());
  }

    /**
     * send a probe packet to ping server
     */
    public static boolean sendPingPacket(RequestId requestId){
        // Sends a bare Packet with command 254 whose payload is only the request id bytes, with no
        // protobuf wrapper.
        Packet pack = new Packet(254, requestId.toBytes());
        return TcpManager.getInstance().sendPacket(pack);
    }

  /**
   * request the contact list of a provider
   */

  public static boolean requestContactList(int version, String provider) {
    // Writes the builder's public version and provider fields directly and sends them on command
    // 68.
    RequestContactList.Builder builder = new RequestContactList.Builder();
    builder.version = version;
    builder.provider = provider;
    return TcpManager.getInstance().sendCommand(68, builder.build());
  }
  /**
   * game oauth
   */
  public static boolean requestGameOAuth(String reqid, String appid, String app_secret_key, String redirect_url) {
	  // Goes through sendPacket with a SequencedPacket (command 171, second argument 1) instead of
	  // sendCommand. reqid is optional.
	  GameOAuth.Builder builder = new GameOAuth.Builder();
	  if(reqid != null) {
		  builder.reqid = reqid;
	  }
	  builder.app_secret_key = app_secret_key;
	  // appid must be a decimal long; a null or non-numeric string throws NumberFormatException
	  // before anything is sent.
	  builder.appid = Long.parseLong(appid);
	  builder.os_type = 2;
	  builder.redirect_url = redirect_url;
	  // Scope is always an empty list.
	  builder.scope = new ArrayList<String>();
	  SequencedPacket pack = new SequencedPacket(171, 1, builder.build().toByteArray());
      return TcpManager.getInstance().sendPacket(pack);
  }
  /**
   * sends a flip request
   */

  public static boolean sendFlipRequest(int count, boolean needReport,
                                     List<Integer> dislikeUserIds, GeoPoint geoPoint,
                                     Filters filters, RequestId requestId){
    // Flip is a MobileFeatureAction with Action "flip" whose Param holds a serialized FlipParam.
    // Unlike sendMobileFeatureAction, geoPoint is required here, because it is read without a null
    // check.
    MobileFeatureAction.Builder flipRequestBuilder = new MobileFeatureAction.Builder();
    flipRequestBuilder.RequestId = requestId.toDecimalString();
    FlipParam.Builder flipParam = new FlipParam.Builder();
    flipParam.Count = count;
    flipParam.NeedReport = needReport;
    // The dislike list is handed to the builder as it is.
    flipParam.DislikeUserIds = dislikeUserIds;

    flipRequestBuilder.Latitude(geoPoint.latitude);
    flipRequestBuilder.Longitude(geoPoint.longitude);
    if(filters != null){
      flipRequestBuilder.FilterInfo = filters;
    }
    // The FlipParam is serialized once, here, and nested as Param bytes.
    flipRequestBuilder.Param(ByteString.of(flipParam.build().toByteArray()));
    flipRequestBuilder.Action = "flip";

    return TcpManager.getInstance().sendCommand(121, flipRequestBuilder.build());
  }

  /**
   * Asks for the location of the given users as a "loc" action with no latitude or longitude of
   * its own. sendLocationQuery builds the same message.
   */
  public static boolean sendLocationRequest(ArrayList<Integer> requestUserId, RequestId requestId){
    MobileFeatureAction.Builder flipRequestBuilder = new MobileFeatureAction.Builder();
    flipRequestBuilder.RequestId(requestId.toDecimalString());
    RequestLocationParam.Builder locationParam = new RequestLocationParam.Builder();
    locationParam.UserIds(requestUserId);

    flipRequestBuilder.Param(ByteString.of(locationParam.build().toByteArray()));
    flipRequestBuilder.Action = "loc";

    return TcpManager.getInstance().sendCommand(121, flipRequestBuilder.build());
  }

  /**
   * Builds the same message as sendLocationRequest on the same command.
   */
  public static boolean sendLocationQuery(ArrayList<Integer> requestUserId, RequestId requestId){
    MobileFeatureAction.Builder request = new MobileFeatureAction.Builder();
    request.RequestId(requestId.toDecimalString());
    RequestLocationParam.Builder locationParam = new RequestLocationParam.Builder();
    locationParam.UserIds(requestUserId);

    request.Param(ByteString.of(locationParam.build().toByteArray()));
    request.Action = "loc";

    return TcpManager.getInstance().sendCommand(121, request.build());
  }

  /**
   * change password
   */
  public static boolean changePassword(byte[]oldPsd, byte[]newPsd, RequestId requestId){
    // Sends the old and new password bytes exactly as given; no hashing happens here, unlike the
    // secret in sendLogin.
    ChangePassword.Builder changePassword = new ChangePassword.Builder();
    changePassword.NewPassword(ByteString.of(newPsd));
    changePassword.OldPassword(ByteString.of(oldPsd));
    changePassword.RequestId(ByteString.of(requestId.toBytes()));

    return TcpManager.getInstance().sendCommand(9, changePassword.build());
  }

  /**
   * Turns one tagged plugin notification on or off. The reply is registered with RequestInfo(10)
   * under the decimal request id.
   */
  public static void changePluginNotification(RequestId requestId,String tag,boolean enabled){
    ChangePluginNotification.Builder builder = new ChangePluginNotification.Builder();
    builder.Tag(tag);
    builder.Enabled(enabled);
    builder.RequestId(ByteString.of(requestId.toBytes()));
    // The int from sendCommandWithCallback is dropped, so the caller cannot see whether the send
    // failed.
    TcpManager.getInstance().sendCommandWithCallback(11,
        builder.build(),new RequestInfo(10),requestId.toDecimalString());
  }
}
