/*
 * Collects the values of a Group message in mutable public fields and turns them into an immutable
 * Group with build. The fields are filled one at a time through chained setters or all at once
 * from an existing Group. The setters do no checking, so any field may stay null until build runs
 * the required-field check.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class Group$Builder extends Message.Builder<Group> {

    public Integer groupid;
    public ByteString name;
    public ByteString description;
    public Integer uid;
    public Integer createdate;
    public Integer usernum;
    public Integer maxsize;
    public ByteString ann;
    public Integer join_condition;
    public Integer ver;

    public Group$Builder() {
    }

    /**
     * A null group leaves every field null, the same as the no-argument constructor. Otherwise
     * each of the ten values is copied by reference from the group.
     */
    public Group$Builder(Group group) {
        super(group);
        if (group != null) {
            this.groupid = group.groupid;
            this.name = group.name;
            this.description = group.description;
            this.uid = group.uid;
            this.createdate = group.createdate;
            this.usernum = group.usernum;
            this.maxsize = group.maxsize;
            this.ann = group.ann;
            this.join_condition = group.join_condition;
            this.ver = group.ver;
        }
    }

    public final Group$Builder groupid(Integer groupid) {
        this.groupid = groupid;
        return this;
    }

    public final Group$Builder name(ByteString name) {
        this.name = name;
        return this;
    }

    public final Group$Builder description(ByteString description) {
        this.description = description;
        return this;
    }

    public final Group$Builder uid(Integer uid) {
        this.uid = uid;
        return this;
    }

    public final Group$Builder createdate(Integer createdate) {
        this.createdate = createdate;
        return this;
    }

    public final Group$Builder usernum(Integer usernum) {
        this.usernum = usernum;
        return this;
    }

    public final Group$Builder maxsize(Integer maxsize) {
        this.maxsize = maxsize;
        return this;
    }

    public final Group$Builder ann(ByteString ann) {
        this.ann = ann;
        return this;
    }

    public final Group$Builder join_condition(Integer join_condition) {
        this.join_condition = join_condition;
        return this;
    }

    public final Group$Builder ver(Integer ver) {
        this.ver = ver;
        return this;
    }

    @Override
    public final Group build() {
        // The check runs before the Group constructor reads this builder. Since Group marks all
        // ten fields REQUIRED, any field still null makes build fail instead of returning a Group.
        checkRequiredFields();
        return new Group(this);
    }
}
