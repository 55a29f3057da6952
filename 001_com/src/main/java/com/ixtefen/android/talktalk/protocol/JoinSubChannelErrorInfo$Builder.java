/*
 * Mutable builder for the join error report, holding seven fields that mirror the message. Setters
 * assign their field and return the builder for chaining, and build validates before delegating to
 * the message's builder constructor. ChannelId, SubChannelId and Error are REQUIRED in the
 * message, so all three must be set before build.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class JoinSubChannelErrorInfo$Builder extends Message.Builder<JoinSubChannelErrorInfo> {

    public Integer ChannelId;
    public Integer SubChannelId;
    public JoinSubChannelErrorInfo$JoinErrorType Error;
    public Integer Info;
    public Integer ApplicantId;
    public Integer OwnerId;
    public Integer TimeRemaining;

    public JoinSubChannelErrorInfo$Builder() {}

    /**
     * Copies every field from an existing report, so one value can be changed and the report
     * rebuilt. With a null argument the fields stay null, and only the base constructor sees the
     * null.
     */
    public JoinSubChannelErrorInfo$Builder(JoinSubChannelErrorInfo joinSubChannelErrorInfo) {
        super(joinSubChannelErrorInfo);
        if(joinSubChannelErrorInfo != null) {
            this.ChannelId = joinSubChannelErrorInfo.ChannelId;
            this.SubChannelId = joinSubChannelErrorInfo.SubChannelId;
            this.Error = joinSubChannelErrorInfo.Error;
            this.Info = joinSubChannelErrorInfo.Info;
            this.ApplicantId = joinSubChannelErrorInfo.ApplicantId;
            this.OwnerId = joinSubChannelErrorInfo.OwnerId;
            this.TimeRemaining = joinSubChannelErrorInfo.TimeRemaining;
        }
    }

    public final JoinSubChannelErrorInfo$Builder ChannelId(Integer ChannelId) {
        this.ChannelId = ChannelId;
        return this;
    }

    public final JoinSubChannelErrorInfo$Builder SubChannelId(Integer SubChannelId) {
        this.SubChannelId = SubChannelId;
        return this;
    }

    public final JoinSubChannelErrorInfo$Builder Error(JoinSubChannelErrorInfo$JoinErrorType Error) {
        this.Error = Error;
        return this;
    }

    public final JoinSubChannelErrorInfo$Builder Info(Integer Info) {
        this.Info = Info;
        return this;
    }

    public final JoinSubChannelErrorInfo$Builder ApplicantId(Integer ApplicantId) {
        this.ApplicantId = ApplicantId;
        return this;
    }

    public final JoinSubChannelErrorInfo$Builder OwnerId(Integer OwnerId) {
        this.OwnerId = OwnerId;
        return this;
    }

    public final JoinSubChannelErrorInfo$Builder TimeRemaining(Integer TimeRemaining) {
        this.TimeRemaining = TimeRemaining;
        return this;
    }

    @Override
    public final JoinSubChannelErrorInfo build() {
        // Fails the build while any of the three required fields is null; optional fields may
        // remain null.
        this.checkRequiredFields();
        return new JoinSubChannelErrorInfo(this);
    }
}
