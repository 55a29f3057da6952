/*
 * Immutable protobuf message that applies a command, whose only enum value is Add, to a repeated
 * list of VIPshipList entries. The command is required and is checked in
 * UpdateVIP$Builder.build(); the list may be empty. equals compares both the command and the list,
 * and hashCode mixes the two.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class UpdateVIP extends Message {

    private static final long serialVersionUID = 0L;

    public static final UpdateVIP$Command DEFAULT_COMMANDID = UpdateVIP$Command.Add;
    /**
     * Shared immutable empty list that serves as the default for the repeated field.
     */
    public static final List<VIPshipList> DEFAULT_VIPSHIP = Collections.emptyList();

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.ENUM)
    public final UpdateVIP$Command CommandId;

    @ProtoField(label = Message.Label.REPEATED, tag = 2)
    public final List<VIPshipList> VIPship;

    public UpdateVIP(UpdateVIP$Command command, List<VIPshipList> list) {
        this(new UpdateVIP$Builder(), command, list);
    }

    UpdateVIP(UpdateVIP$Builder builder, UpdateVIP$Command command, List<VIPshipList> list) {
        super(builder);
        this.CommandId = command;
        // Stores an unmodifiable copy made by immutableCopyOf, so later changes to the caller's
        // list do not show through.
        this.VIPship = immutableCopyOf(list);
    }

    UpdateVIP(UpdateVIP$Builder builder) {
        this(builder, builder.CommandId, builder.VIPship);
    }

    @Override
    public final boolean equals(Object other) {
        boolean z = true;
        if(other == this) {
            return true;
        }

        if(!(other instanceof UpdateVIP)) {
            z = false;
        }
        else {
            UpdateVIP vip = (UpdateVIP)other;
            if(!this.equals(this.CommandId, vip.CommandId) || !this.equals(this.VIPship, vip.VIPship)) {
                z = false;
            }
        }
        return z;
    }

    @Override  // com.squareup.wire.Message
    public final int hashCode() {
        // A null list hashes as 1, the same as an empty list. The enum's hash is its identity
        // hash, so the result differs between JVM runs. Example: a command hashing to h with an
        // empty list gives 1 + h*37.
        int hash = this.hashCode;
        if(hash == 0) {
            int commandIdHash = this.CommandId == null ? 0 : this.CommandId.hashCode();
            int vipshipHash = 1;
            if(this.VIPship != null) {
                vipshipHash = this.VIPship.hashCode();
            }

            hash = vipshipHash + commandIdHash * 37;
            this.hashCode = hash;
        }
        return hash;
    }
}
