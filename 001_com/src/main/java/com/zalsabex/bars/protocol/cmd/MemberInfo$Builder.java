/*
 * Mutable staging object for MemberInfo. Callers start empty or seed every field from an existing
 * message, then set values through chained setters or by writing the public fields directly, and
 * finally call build(), which hands the builder itself to MemberInfo's package-private
 * constructor. Nothing is validated or defaulted here, so any field never set reaches the message
 * as null. Later changes to the builder do not reach a message already built, because that message
 * read the Integer values into its own final fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

public final class MemberInfo$Builder extends Message.Builder<MemberInfo> {

    public Integer addcheckinscore;
    public Integer addtime;
    public Integer barid;
    public Integer checkincount;
    public Integer checkindate;
    public Integer checkinscore;
    public Integer level;
    public Integer nextlevelscore;
    public Integer recoverytime;
    public Integer role;
    public Integer score;
    public Integer status;
    public Integer updatetime;
    public Integer userid;

    public MemberInfo$Builder() {
    }

    /**
     * The superclass constructor receives the message before the field copy runs; with a null
     * message the copy is skipped and all fourteen fields stay null.
     */
    public MemberInfo$Builder(MemberInfo message) {
        super(message);
        if (message != null) {
            this.barid = message.barid;
            this.userid = message.userid;
            this.role = message.role;
            this.addtime = message.addtime;
            this.updatetime = message.updatetime;
            this.score = message.score;
            this.checkincount = message.checkincount;
            this.level = message.level;
            this.nextlevelscore = message.nextlevelscore;
            this.recoverytime = message.recoverytime;
            this.status = message.status;
            this.addcheckinscore = message.addcheckinscore;
            this.checkinscore = message.checkinscore;
            this.checkindate = message.checkindate;
        }
    }

    /**
     * Each setter stores the value, null included, and returns this so calls chain, e.g. new
     * MemberInfo$Builder().barid(3).userid(7).build().
     */
    public final MemberInfo$Builder barid(Integer barid) {
        this.barid = barid;
        return this;
    }

    public final MemberInfo$Builder userid(Integer userid) {
        this.userid = userid;
        return this;
    }

    public final MemberInfo$Builder role(Integer role) {
        this.role = role;
        return this;
    }

    public final MemberInfo$Builder addtime(Integer addtime) {
        this.addtime = addtime;
        return this;
    }

    public final MemberInfo$Builder updatetime(Integer updatetime) {
        this.updatetime = updatetime;
        return this;
    }

    public final MemberInfo$Builder score(Integer score) {
        this.score = score;
        return this;
    }

    public final MemberInfo$Builder checkincount(Integer checkincount) {
        this.checkincount = checkincount;
        return this;
    }

    public final MemberInfo$Builder level(Integer level) {
        this.level = level;
        return this;
    }

    public final MemberInfo$Builder nextlevelscore(Integer nextlevelscore) {
        this.nextlevelscore = nextlevelscore;
        return this;
    }

    public final MemberInfo$Builder recoverytime(Integer recoverytime) {
        this.recoverytime = recoverytime;
        return this;
    }

    public final MemberInfo$Builder status(Integer status) {
        this.status = status;
        return this;
    }

    public final MemberInfo$Builder addcheckinscore(Integer addcheckinscore) {
        this.addcheckinscore = addcheckinscore;
        return this;
    }

    public final MemberInfo$Builder checkinscore(Integer checkinscore) {
        this.checkinscore = checkinscore;
        return this;
    }

    public final MemberInfo$Builder checkindate(Integer checkindate) {
        this.checkindate = checkindate;
        return this;
    }

    /**
     * Each call creates a new MemberInfo from the current field values, so calling build() twice
     * gives two separate messages that compare equal.
     */
    @Override
    public final MemberInfo build() {
        return new MemberInfo(this);
    }
}
