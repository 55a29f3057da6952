/*
 * Holds a club's share data and converts it to and from a string of the form
 * name;iconId;detail;clubId. Name and detail are URL-encoded, so a semicolon in them becomes %3B
 * and cannot break the split. The comment field is not part of the string.
 */
package com.zalsabex.buzz.manager;

import android.text.TextUtils;

import com.veltenex.config.BBITransferable;

import java.net.URLDecoder;
import java.net.URLEncoder;

public class BBClubShareInfo implements BBITransferable {
    private String name;
    private long iconId;
    private String detail;
    private int clubId;
    
    /**
     * The Long and Integer arguments are unboxed into primitives, so passing null for either
     * throws.
     */
    public BBClubShareInfo(String name, Long iconId, String detail, Integer clubId)
    {
    	super();
    	this.name = name;
    	this.iconId = iconId;
    	this.detail = detail;
    	this.clubId = clubId;
    }

    public BBClubShareInfo()
    {
    	super();
    }

    public String toTransferString() {
        return String.format("%s;%d;%s;%d", encode(this.name), this.iconId, encode(this.detail), this.clubId);
    }
    
    public void fromTransferString(String s) {
        String args[] = s.split(";");
        // A string with fewer than four parts leaves all fields as they were, and a non-numeric
        // iconId or clubId throws.
        if (args.length >= 4)
        {
        	this.name = decode(args[0]);
        	this.iconId = Long.parseLong(args[1]);
        	this.detail = decode(args[2]);
            this.clubId = Integer.parseInt(args[3]);
            
        }
    }

    public String getName()
    {
    	return this.name;
    }
    
    public long getIconId()
    {
    	return this.iconId;
    }
    
    public String getDetail()
    {
    	return this.detail;
    }
    
    public int getClubId()
    {
    	return this.clubId;
    }
    
    public int getTag() {
        return 11;
    }

    /**
     * Null or empty text becomes a space, which URLEncoder writes as +; decode turns + back into a
     * space and then into "", so empty text round-trips.
     */
    protected String encode(String s) {
        if (!TextUtils.isEmpty(s))
            return URLEncoder.encode(s);
        else
            return URLEncoder.encode(" ");
    }

    protected String decode(String s) {
        String res = URLDecoder.decode(s);
        if (res.equals(" "))
            return "";
        else
            return res;
    }

    private String comment;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

}
