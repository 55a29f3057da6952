/*
 * Builds a CommandInfo from a command string and a list of ParameterInfo. build() checks that the
 * required Command is set, then hands the builder to the message constructor, which copies the
 * list.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class CommandInfo$Builder extends Message.Builder<CommandInfo> {
    
    public String Command;
    public List<ParameterInfo> Paramters;
    
    public CommandInfo$Builder() {
        super();
    }
    
    public CommandInfo$Builder(CommandInfo commandInfo) {
        super(commandInfo);
        if (commandInfo != null) {
            Command = commandInfo.Command;
            // Takes a copy, so adding to this builder's list never touches the source message's
            // list.
            Paramters = (commandInfo.Paramters == null ? null : new java.util.ArrayList<>(commandInfo.Paramters));
        }
    }
    
    public final CommandInfo$Builder Command(String s) {
        Command = s;
        return this;
    }
    
    public final CommandInfo$Builder Paramters(List<ParameterInfo> list) {
        // checkForNulls rejects a list that contains a null element; the list itself is stored by
        // reference until build().
        Paramters = checkForNulls(list);
        return this;
    }
    
    @Override
    public final CommandInfo build() {
        checkRequiredFields();
        return new CommandInfo(this);
    }
}
