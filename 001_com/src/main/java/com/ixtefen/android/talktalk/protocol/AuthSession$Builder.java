/*
 * Mutable builder for AuthSession: the chained setters fill a server id, a socket id and a user,
 * plus four optional fields including an access token. build checks the required fields before
 * constructing the message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class AuthSession$Builder extends Message.Builder<AuthSession> {
	
	/**
	 * server and socket are UINT64 on the wire but are held as signed Long, so values above
	 * Long.MAX_VALUE appear negative.
	 */
	public Long server;
	public Long socket;
	public Integer user;
	public Integer status;
	public String access_token;
	public Integer client_type;
	public String name;
	
	public AuthSession$Builder() {
		
	}
	
	public AuthSession$Builder(AuthSession message) {
		// Copies the unknown fields along with the seven known ones; a null message leaves
		// everything null.
		super(message);
		if (message == null) {
			return;
		}
		this.server   = message.server;
		this.socket   = message.socket;
		this.user     = message.user;
		this.status   = message.status;
		this.access_token = message.access_token;
		this.client_type  = message.client_type;
		this.name = message.name;
	}
	
	public final AuthSession$Builder server(Long server) {
		this.server = server;
		return this;
	}
	
	public final AuthSession$Builder socket(Long socket) {
		this.socket = socket;
		return this;
	}
	
	public final AuthSession$Builder user(Integer user) {
		this.user = user;
		return this;
	}
	
	public final AuthSession$Builder status(Integer status) {
	    this.status = status;
	    return this;
	}
	
	public final AuthSession$Builder access_token(String access_token) {
	    this.access_token = access_token;
	    return this;
	}
	
	public final AuthSession$Builder client_type(Integer client_type) {
	    this.client_type = client_type;
	    return this;
	}
	
	public final AuthSession$Builder name(String name) {
	    this.name = name;
	    return this;
	}
	
	@Override
	public final AuthSession build() {
		// Fails unless server, socket and user are all non-null; the other four fields may be left
		// unset.
		checkRequiredFields();
		return new AuthSession(this);
	}
	
}
