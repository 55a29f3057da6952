/*
 * Accumulates the twelve values of a Guardian message in mutable public fields, set through
 * chained setters or copied from an existing Guardian, and build turns them into an immutable
 * Guardian. Guardian marks only uid as required, so build can succeed with the other eleven fields
 * null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class Guardian$Builder extends Message.Builder<Guardian> {

    public Integer uid;
    public ByteString username;
    public ByteString nickname;
    public Long icon;
    public Integer silver;
    public Boolean vip;
    public Long duration_in_seconds;
    /**
     * iconUrl is the only text field held as a Java String. username, nickname and ExtraData are
     * ByteString.
     */
    public String iconUrl;
    public Integer SpendLevel;
    public Long SpendExp;
    public Long SpendNextExp;
    public ByteString ExtraData;

    public Guardian$Builder() {
    }

    /**
     * A null guardian leaves every field null. Otherwise all twelve values are copied by
     * reference, including the capitalized Spend fields and ExtraData.
     */
    public Guardian$Builder(Guardian guardian) {
        super(guardian);
        if (guardian != null) {
            this.uid = guardian.uid;
            this.username = guardian.username;
            this.nickname = guardian.nickname;
            this.icon = guardian.icon;
            this.silver = guardian.silver;
            this.vip = guardian.vip;
            this.duration_in_seconds = guardian.duration_in_seconds;
            this.iconUrl = guardian.iconUrl;
            this.SpendLevel = guardian.SpendLevel;
            this.SpendExp = guardian.SpendExp;
            this.SpendNextExp = guardian.SpendNextExp;
            this.ExtraData = guardian.ExtraData;
        }
    }

    public final Guardian$Builder uid(Integer uid) {
        this.uid = uid;
        return this;
    }

    public final Guardian$Builder username(ByteString username) {
        this.username = username;
        return this;
    }

    public final Guardian$Builder nickname(ByteString nickname) {
        this.nickname = nickname;
        return this;
    }

    public final Guardian$Builder icon(Long icon) {
        this.icon = icon;
        return this;
    }

    public final Guardian$Builder silver(Integer silver) {
        this.silver = silver;
        return this;
    }

    public final Guardian$Builder vip(Boolean vip) {
        this.vip = vip;
        return this;
    }

    public final Guardian$Builder duration_in_seconds(Long duration_in_seconds) {
        this.duration_in_seconds = duration_in_seconds;
        return this;
    }

    /**
     * The parameter is named url but sets iconUrl. Every other setter here is named exactly like
     * its field, capital letters included.
     */
    public final Guardian$Builder iconUrl(String url) {
        this.iconUrl = url;
        return this;
    }

    public final Guardian$Builder SpendLevel(Integer SpendLevel) {
        this.SpendLevel = SpendLevel;
        return this;
    }

    public final Guardian$Builder SpendExp(Long SpendExp) {
        this.SpendExp = SpendExp;
        return this;
    }

    public final Guardian$Builder SpendNextExp(Long SpendNextExp) {
        this.SpendNextExp = SpendNextExp;
        return this;
    }

    public final Guardian$Builder ExtraData(ByteString ExtraData) {
        this.ExtraData = ExtraData;
        return this;
    }

    @Override
    public final Guardian build() {
        // Required fields are checked before Guardian reads the builder, so a null uid makes build
        // fail.
        checkRequiredFields();
        return new Guardian(this);
    }
}
