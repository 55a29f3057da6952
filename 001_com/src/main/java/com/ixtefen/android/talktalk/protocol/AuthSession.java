/*
 * Immutable Wire protobuf message that describes a session: a required server id, socket id and
 * user, plus optional status, access token, client type and name. Both the public constructor and
 * AuthSession$Builder.build produce it through the builder-backed constructor, which keeps unknown
 * fields. equals and hashCode include every field, the access token too, so two sessions that
 * differ only in their token are unequal.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AuthSession extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_SERVER    = Long.valueOf(0L);
	public static final Long DEFAULT_SOCKET    = Long.valueOf(0L);
	public static final Integer DEFAULT_USER   = Integer.valueOf(0);
	public static final Integer DEFAULT_STATUS = Integer.valueOf(0);
	/**
	 * The string defaults are empty, but an unset access_token or name stays null in the message,
	 * and equals treats null and "" as different.
	 */
	public static final String DEFAULT_ACCESS_TOKEN = "";
    public static final Integer DEFAULT_CLIENT_TYPE = Integer.valueOf(0);
    public static final String DEFAULT_NAME = "";
	
	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.UINT64, tag = 1)   public final Long server;
	/**
	 * Socket ids use the full unsigned 64-bit range on the wire, and Java sees values of 2^63 and
	 * above as negative Longs.
	 */
	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.UINT64, tag = 2)   public final Long socket;
	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.UINT32, tag = 3)   public final Integer user;
	@ProtoField(  label = Message.Label.OPTIONAL,  type = Message.Datatype.UINT32, tag = 4)   public final Integer status;
	@ProtoField(  label = Message.Label.OPTIONAL,  type = Message.Datatype.STRING, tag = 5)   public final String access_token;
	@ProtoField(  label = Message.Label.OPTIONAL,  type = Message.Datatype.UINT32, tag = 6)   public final Integer client_type;
	@ProtoField(  label = Message.Label.OPTIONAL,  type = Message.Datatype.STRING, tag = 7)   public final String name;
	
	public AuthSession(Long server, Long socket, Integer user, Integer status, String access_token, Integer client_type, String name) {
	    // Built on an empty builder, so no unknown fields are attached.
	    this(new AuthSession$Builder(), server, socket, user, status, access_token, client_type, name);
	}

	AuthSession(AuthSession$Builder builder, Long server, Long socket, Integer user, Integer status, String access_token, Integer client_type, String name) {
	    super(builder);
		this.server = server;
		this.socket = socket;
		this.user = user;
		this.status = status;
		this.access_token = access_token;
		this.client_type = client_type;
		this.name = name;
	}

	AuthSession(AuthSession$Builder builder) {
	    this(builder, builder.server, builder.socket, builder.user,
		        builder.status, builder.access_token, builder.client_type, builder.name);
	}
	
	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof AuthSession)) {
			return false;
		}
		AuthSession other = (AuthSession) obj;
		// A null-safe comparison of all seven fields in which unknown fields take no part.
		return equals(server,        other.server)
				&& equals(socket,        other.socket)
				&& equals(user,        other.user)
				&& equals(status, other.status)
				&& equals(access_token, other.access_token)
		        && equals(client_type, other.client_type)
		        && equals(name, other.name);
	}
	
	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Long.hashCode XORs the upper and lower 32 bits, so server=5L hashes to 5. The total
			// is stored in the inherited field and recomputed only while it is zero.
			result = server != null ? server.hashCode() : 0;
			result = result * 37 + (socket != null ? socket.hashCode() : 0);
			result = result * 37 + (user != null ? user.hashCode() : 0);
			result = result * 37 + (status != null ? status.hashCode() : 0);
			result = result * 37 + (access_token != null ? access_token.hashCode() : 0);
		    result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
		    result = result * 37 + (name != null ? name.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
