/*
 * Immutable protobuf message pairing a required command string (tag 1) with a repeated list of
 * ParameterInfo messages (tag 2). Both construction paths meet in the three-argument constructor,
 * which stores the list through the base class's immutableCopyOf, so later changes to the caller's
 * list do not show through. equals and hashCode cover both fields, and the hash is cached after
 * the first nonzero result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CommandInfo extends Message {
    
    private static final long serialVersionUID = 0L;
    
    public static final String DEFAULT_COMMAND = "";
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
    public final String Command;
    @ProtoField(label = Message.Label.REPEATED, tag = 2)
    public final List<ParameterInfo> Paramters;
    
    public static final List<ParameterInfo> DEFAULT_PARAMTERS = Collections.emptyList();
    
    /**
     * Skips the required-field check that the builder's build() performs, so a null command is
     * accepted here.
     */
    public CommandInfo(String s, List<ParameterInfo> list) {
        this(new CommandInfo$Builder(), s, list);
    }

    CommandInfo(CommandInfo$Builder builder, String s, List<ParameterInfo> list) {
        super(builder);
        this.Command = s;
        this.Paramters = immutableCopyOf(list);
    }
    
    CommandInfo(CommandInfo$Builder commandinfobuilder) {
        this(commandinfobuilder, commandinfobuilder.Command, commandinfobuilder.Paramters);
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CommandInfo)) {
            return false;
        } else {
            CommandInfo commandInfo = (CommandInfo)obj;
            return equals(Command, commandInfo.Command) && equals(Paramters, commandInfo.Paramters);
        }
    }
    
    @Override
    public final int hashCode() {
        // cached in the Message's hashCode field; 0 means not computed yet
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int hashCode1 = 0;
            if (Command != null) {
                hashCode1 = Command.hashCode();
            }
            // Starts at 1, the hashCode of an empty List, so a null list and an empty list hash
            // the same. Example: Command "" (hash 0) with no parameters gives 0*37+1 = 1.
            int hashCode2 = 1;
            if (Paramters != null) {
                hashCode2 = Paramters.hashCode();
            }
            hashCode = hashCode1 * 37 + hashCode2;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
