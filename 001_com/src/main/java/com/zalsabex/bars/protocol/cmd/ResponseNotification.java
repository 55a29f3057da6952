/*
 * Immutable response message holding a request id, a repeated list of Notification entries and an
 * error code, encoded by Wire with the tag numbers in the ProtoField annotations. Instances come
 * from either the public constructor or ResponseNotification$Builder.build(). Both paths end in
 * the private constructor, which stores the list through immutableCopyOf and the other values as
 * given. equals compares the three fields, and hashCode computes its result once and caches it in
 * the inherited hashCode field.
 */
package com.zalsabex.bars.protocol.cmd;

import com.zalsabex.bars.protocol.noti.Notification;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

import java.util.Collections;
import java.util.List;

public final class ResponseNotification extends Message
{
	private static final long serialVersionUID = 0L;

	@ProtoField(tag=1, type=Message.Datatype.BYTES)
	public final ByteString requestid;

	@ProtoField(tag=2, label=Message.Label.REPEATED)
	public final List<Notification> notifications;

	@ProtoField(tag=3, type=Message.Datatype.INT32)
	public final Integer error;
	
	/**
	 * The constructors never apply these defaults: a field left unset stays null, and these
	 * constants give the value a reader should assume then, such as error 0.
	 */
	public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
	public static final List<Notification> DEFAULT_NOTIFICATIONS = Collections.emptyList();
	public static final Integer DEFAULT_ERROR = Integer.valueOf(0);
	
	public ResponseNotification( ByteString requestid, List<Notification> notifications, Integer error ) {
	    // A throwaway empty builder is passed only because the base constructor requires one.
	    this(new ResponseNotification$Builder(), requestid, notifications, error);
	}

	private ResponseNotification(ResponseNotification$Builder builder,  ByteString requestid, List<Notification> notifications, Integer error ) {
	    super(builder);
		this.requestid  = requestid;
		this.notifications  = immutableCopyOf( notifications );
		this.error = error;
	}
	
	ResponseNotification( ResponseNotification$Builder builder )
	{
		this( builder,  builder.requestid, builder.notifications, builder.error );
	}

	@Override
	public final boolean equals ( Object obj )
	{

		if( obj == this )
			return true;
		if( !( obj instanceof ResponseNotification ) )
			return false;
		final ResponseNotification other = (ResponseNotification)obj;
		return equals( requestid, other.requestid ) && equals( notifications, other.notifications ) && equals( error, other.error );
	}

	@Override
	public final int hashCode()
	{
		int ret = hashCode;
		// Zero marks the cache as empty, so a message whose hash really is 0 is recomputed on
		// every call.
		if( ret == 0 )
		{
			ret = requestid != null ? requestid.hashCode() : 0;
			// A null list adds 1, not 0. With every field null the result is (0*37+1)*37+0 = 37.
			ret = ret * 37 + ( notifications != null ? notifications.hashCode() : 1);
			ret = ret * 37 + ( error != null ? error.hashCode() : 0 );
			hashCode = ret;
		}
		return ret;
	}

}
