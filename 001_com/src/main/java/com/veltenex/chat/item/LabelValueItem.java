/*
 * Transferable label and value pair, plus a note, that wraps no chat message.
 * generateBuddyTypeItem returns null, so the base resendItem sends nothing. The transfer string is
 * "label;value;" with both parts URL-encoded through encode under tag 8, and the note is not
 * included.
 */
package com.veltenex.chat.item;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.config.BBITransferable;

import java.net.URLDecoder;
import java.util.Locale;

public final class LabelValueItem extends ChatItem implements BBITransferable {

    private String label;
    private String value;
    private String note;
    
    public LabelValueItem() {       
    }
    
    public LabelValueItem(String label, String value) {
        this.label = label;
        this.value = value;
    }
    
    @Override
    public final BBChatMsgInfo generateBuddyTypeItem() {
        return null;
    }
    
    @Override
    public final String toTransferString() {
        // Example: label "a" with an empty value gives "a;+;".
        return String.format(Locale.ENGLISH, "%s;%s;", encode(label), encode(value));
    }

    @Override
    public final void fromTransferString(String packedInfo) {
        // split drops the trailing empty token, so a valid string yields two tokens. URLDecoder is
        // used directly here, so "+" decodes to " ", not "".
        String[] tokens = packedInfo.split(";");
        if (tokens.length >= 2) {
            label = URLDecoder.decode(tokens[0]);
            value = URLDecoder.decode(tokens[1]);
        }
    }

    public final String getLabel() {
        return label;
    }
    
    public final String getValue() {
        return value;
    }
    
    @Override
    public final int getTag() {
        return 8;
    }
    
    public final void setNote(String note) {
        this.note = note;
    }
    
    public final String getNote() {
        return note;
    }
}
