/*
 * Wires the app's network packet handlers into the shared PacketDispatcher. registerHandlers
 * creates one instance of each handler and registers it on the response route. Three of them, for
 * login, request acks and user info lists, are registered on the push route as well. Registration
 * is grouped by feature area.
 */
package com.zalsabex.network.register;

import com.zalsabex.accountbinding.AccountBindProcessor;
import com.zalsabex.accountbinding.AccountUnbindProcessor;
import com.zalsabex.accountbinding.BlackListProcessor;
import com.zalsabex.accountbinding.BoundAccountsProcessor;
import com.zalsabex.accountbinding.ContactListProcessor;
import com.zalsabex.accountbinding.ContactUpdateProcessor;
import com.zalsabex.buddy.BuddyDeletedHandler;
import com.zalsabex.buddy.BuddyInfoListHandler;
import com.zalsabex.buddy.BuddyOnlineHandler;
import com.zalsabex.buddy.BuddyOnlineListHandler;
import com.zalsabex.buddy.BuddySimpleInfoListHandler;
import com.zalsabex.buddy.MyInfoChangedHandler;
import com.zalsabex.buddy.RemoteAddBuddyResultHandler;
import com.zalsabex.buddy.RemoteRequestAddBuddyHandler;
import com.zalsabex.buddy.UserLogoffTimeHandler;
import com.zalsabex.buddy.UserSignatureListHandler;
import com.zalsabex.chat.ChatAckHandler;
import com.zalsabex.chat.ChatMessageHandler;
import com.zalsabex.chat.NonBuddyChatHandler;
import com.zalsabex.chat.RemoteChatAckHandler;
import com.zalsabex.location.MobileLocationProcessor;
import com.zalsabex.p2p.processor.VoiceCallAckProcessor;
import com.zalsabex.p2p.processor.VoiceCallRequestProcessor;
import com.zalsabex.p2p.processor.VoiceCallResponseProcessor;
import com.zalsabex.pa.service.AddServiceResultProcessor;
import com.zalsabex.pa.service.MyServicesProcessor;
import com.zalsabex.pa.service.RemoveServiceResultProcessor;
import com.zalsabex.session.ConnectedHandler;
import com.zalsabex.session.DisconnectHandler;
import com.zalsabex.session.ErrorHandler;
import com.zalsabex.session.LoginHandler;
import com.zalsabex.session.FinishRegProcessor;
import com.zalsabex.session.MsgPrefetchProcessor;
import com.zalsabex.session.RequestAckProcessor;
import com.zalsabex.session.TimestampAckProcessor;
import com.zalsabex.user.service.ChangePasswordProcessor;
import com.zalsabex.user.service.DeleteAccountProcessor;
import com.zalsabex.user.service.MyLikesProcessor;
import com.zalsabex.user.service.RequestUserInfoErrorProcessor;
import com.zalsabex.user.service.RequestUserInfoListProcessor;
import com.zalsabex.user.service.RequestUserInfoProcessor;
import com.zalsabex.user.service.UserNotificationInfoProcessor;
import com.zalsabex.user.service.UserSignatureProcessor;
import com.renvemex.network.dispatch.PacketDispatcher;

/**
 * Holds no state; it only hosts the static registerHandlers.
 */
public final class NetworkRegistry
{
    /**
     * Each call builds fresh handler objects and registers them again; what a second registration
     * does is up to the dispatcher. If a constructor throws, none of the handlers after it in this
     * method get registered.
     */
    public static void registerHandlers()
    {
        /*
         * CONTACT
         */
        ContactUpdateProcessor contactUpdateProcessor = new ContactUpdateProcessor();
        // The contact update and contact list handlers are response-only; nothing here routes
        // pushes to them.
        PacketDispatcher.getInstance().registerResponseHandler(contactUpdateProcessor);

        ContactListProcessor contactListProcessor = new ContactListProcessor();
        PacketDispatcher.getInstance().registerResponseHandler(contactListProcessor);

        /*
         * ACCOUNT_BIND
         */
        AccountBindProcessor accountBindProcessor = new AccountBindProcessor();
        // The four account-binding handlers (bind, bound accounts, unbind and blacklist) are
        // response-only as well.
        PacketDispatcher.getInstance().registerResponseHandler(accountBindProcessor);
        BoundAccountsProcessor boundAccountsProcessor = new BoundAccountsProcessor();
        PacketDispatcher.getInstance().registerResponseHandler(boundAccountsProcessor);
        AccountUnbindProcessor accountUnbindProcessor = new AccountUnbindProcessor();
        PacketDispatcher.getInstance().registerResponseHandler(accountUnbindProcessor);
        BlackListProcessor blackListProcessor = new BlackListProcessor();
        PacketDispatcher.getInstance().registerResponseHandler(blackListProcessor);

        /*
         * BUDDY
         */
        BuddySimpleInfoListHandler buddySimpleInfoListHandler = new BuddySimpleInfoListHandler();
        // Buddy list, online state, signature and own-profile-change handlers all take the
        // response route only.
        PacketDispatcher.getInstance().registerResponseHandler(buddySimpleInfoListHandler);
        BuddyInfoListHandler buddyInfoListHandler = new BuddyInfoListHandler();
        PacketDispatcher.getInstance().registerResponseHandler(buddyInfoListHandler);
        BuddyOnlineListHandler buddyOnlineListHandler = new BuddyOnlineListHandler();
        PacketDispatcher.getInstance().registerResponseHandler(buddyOnlineListHandler);
        UserSignatureListHandler userSignatureListHandler = new UserSignatureListHandler();
        PacketDispatcher.getInstance().registerResponseHandler(userSignatureListHandler);
        MyInfoChangedHandler myInfoChangedHandler = new MyInfoChangedHandler();
        PacketDispatcher.getInstance().registerResponseHandler(myInfoChangedHandler);
        BuddyOnlineHandler buddyOnlineHandler = new BuddyOnlineHandler();
        PacketDispatcher.getInstance().registerResponseHandler(buddyOnlineHandler);

        // The add-buddy request and result, deletion and logoff-time handlers are also registered
        // only for responses, including the two named for remote events.
        RemoteRequestAddBuddyHandler requestAddBuddyHandler = new RemoteRequestAddBuddyHandler();
        PacketDispatcher.getInstance().registerResponseHandler(requestAddBuddyHandler);
        RemoteAddBuddyResultHandler addBuddyResultHandler = new RemoteAddBuddyResultHandler();
        PacketDispatcher.getInstance().registerResponseHandler(addBuddyResultHandler);
        BuddyDeletedHandler buddyDeletedHandler = new BuddyDeletedHandler();
        PacketDispatcher.getInstance().registerResponseHandler(buddyDeletedHandler);
        UserLogoffTimeHandler userLogoffTimeHandler = new UserLogoffTimeHandler();
        PacketDispatcher.getInstance().registerResponseHandler(userLogoffTimeHandler);

        /*
         * CHAT
         */
        ChatMessageHandler chatMessageHandler = new ChatMessageHandler();
        // Chat handlers, including remote acks and messages from non-buddies, go to the response
        // route only.
        PacketDispatcher.getInstance().registerResponseHandler(chatMessageHandler);
        ChatAckHandler chatAckHandler = new ChatAckHandler();
        PacketDispatcher.getInstance().registerResponseHandler(chatAckHandler);
        RemoteChatAckHandler remoteChatAckHandler = new RemoteChatAckHandler();
        PacketDispatcher.getInstance().registerResponseHandler(remoteChatAckHandler);
        NonBuddyChatHandler nonBuddyChatHandler = new NonBuddyChatHandler();
        PacketDispatcher.getInstance().registerResponseHandler(nonBuddyChatHandler);


        /*
         * SESSION
         */
        LoginHandler loginHandler = new LoginHandler();
        // The same LoginHandler object is registered on both routes, so any state it keeps is
        // shared between responses and pushes.
        PacketDispatcher.getInstance().registerResponseHandler(loginHandler);
        PacketDispatcher.getInstance().registerPushHandler(loginHandler);

        // Finish-registration, connect, disconnect, error and message-end handlers are registered
        // for responses only.
        FinishRegProcessor finishRegProcessor = new FinishRegProcessor();
        PacketDispatcher.getInstance().registerResponseHandler(finishRegProcessor);

        ConnectedHandler connectedHandler = new ConnectedHandler();
        PacketDispatcher.getInstance().registerResponseHandler(connectedHandler);

        DisconnectHandler disconnectHandler = new DisconnectHandler();
        PacketDispatcher.getInstance().registerResponseHandler(disconnectHandler);

        ErrorHandler errorHandler = new ErrorHandler();
        PacketDispatcher.getInstance().registerResponseHandler(errorHandler);

        MsgPrefetchProcessor msgPrefetchProcessor = new MsgPrefetchProcessor();
        PacketDispatcher.getInstance().registerResponseHandler(msgPrefetchProcessor);

        RequestAckProcessor requestAckProcessor = new RequestAckProcessor();
        // The request ack handler is also registered for both responses and pushes, with one
        // instance shared by the two routes.
        PacketDispatcher.getInstance().registerResponseHandler(requestAckProcessor);
        PacketDispatcher.getInstance().registerPushHandler(requestAckProcessor);

        // Ping (timestamp ack) handler, response route only.
        TimestampAckProcessor timestampAckProcessor = new TimestampAckProcessor();
        PacketDispatcher.getInstance().registerResponseHandler(timestampAckProcessor);

        /*
         * LOCATION
         */
        MobileLocationProcessor mobileLocationProcessor = new MobileLocationProcessor();
        // The mobile location handler has no push registration.
        PacketDispatcher.getInstance().registerResponseHandler(mobileLocationProcessor);

        /*
         * P2P
         */
        VoiceCallRequestProcessor voiceCallRequestResponse = new VoiceCallRequestProcessor();
        // The three voice call handlers, for request, ack and response, are all response-route
        // registrations.
        PacketDispatcher.getInstance().registerResponseHandler(voiceCallRequestResponse);

        VoiceCallAckProcessor voiceCallAckProcessor = new VoiceCallAckProcessor();
        PacketDispatcher.getInstance().registerResponseHandler(voiceCallAckProcessor);

        VoiceCallResponseProcessor voiceCallResponseProcessor = new VoiceCallResponseProcessor();
        PacketDispatcher.getInstance().registerResponseHandler(voiceCallResponseProcessor);

        /*
         * PA
         */
        MyServicesProcessor myServicesProcessor = new MyServicesProcessor();
        // The service list, add-result and remove-result handlers take the response route only.
        PacketDispatcher.getInstance().registerResponseHandler(myServicesProcessor);
        AddServiceResultProcessor addServiceResultProcessor = new AddServiceResultProcessor();
        PacketDispatcher.getInstance().registerResponseHandler(addServiceResultProcessor);
        RemoveServiceResultProcessor removeServiceResultProcessor = new RemoveServiceResultProcessor();
        PacketDispatcher.getInstance().registerResponseHandler(removeServiceResultProcessor);

        /*
         * USER
         */
        RequestUserInfoProcessor requestUserInfoProcessor = new RequestUserInfoProcessor();
        // Of the eight handlers in the user group, only the user info list handler is also given
        // the push route.
        PacketDispatcher.getInstance().registerResponseHandler(requestUserInfoProcessor);
        RequestUserInfoListProcessor reqUserListProcessor = new RequestUserInfoListProcessor();
        PacketDispatcher.getInstance().registerResponseHandler(reqUserListProcessor);
        // This is the same instance as the response registration above, so list results arriving
        // by either route reach one object.
        PacketDispatcher.getInstance().registerPushHandler(reqUserListProcessor);
        RequestUserInfoErrorProcessor reqUserInfoErrorProcessor = new RequestUserInfoErrorProcessor();
        PacketDispatcher.getInstance().registerResponseHandler(reqUserInfoErrorProcessor);
        UserSignatureProcessor userSignatureProcessor = new UserSignatureProcessor();
        PacketDispatcher.getInstance().registerResponseHandler(userSignatureProcessor);
        DeleteAccountProcessor deleteAccountProcessor = new DeleteAccountProcessor();
        PacketDispatcher.getInstance().registerResponseHandler(deleteAccountProcessor);
        MyLikesProcessor myLikesProcessor = new MyLikesProcessor();
        PacketDispatcher.getInstance().registerResponseHandler(myLikesProcessor);
        ChangePasswordProcessor changePasswordProcessor = new ChangePasswordProcessor();
        PacketDispatcher.getInstance().registerResponseHandler(changePasswordProcessor);
        UserNotificationInfoProcessor userNotificationInfoProcessor = new UserNotificationInfoProcessor();
        PacketDispatcher.getInstance().registerResponseHandler(userNotificationInfoProcessor);
    }
}
