/*
 * Wire message holding twelve optional uint32 settings: a version number, win and lose amount
 * bounds in silver, a chest cost and chest quantity bounds, winnings and streamer percentages, a
 * result-confirmation time in seconds and a maximum count of current topics. Each setting has a
 * DEFAULT_ constant, but the constructors store exactly what they are given, so an unset setting
 * is null in the message. Values go from the Builder's public fields or setters through build()
 * into a package-private constructor, with no required-field check. equals compares all twelve
 * values, and hashCode folds them in tag order with a multiplier of 37, caching the result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.UINT32;

public final class BetSystemInfo extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Only the version default is 0; reading an unset setting from its field gives null, not any
     * of these values.
     */
    public static final Integer DEFAULT_VERSIONNUMBER = 0;
    /**
     * The defaults pair up as bounds: win 600 to 5000 silver, lose 10 to 50 silver, chest quantity
     * 10 to 9999. Nothing in this class checks that a Min value stays at or below its Max.
     */
    public static final Integer DEFAULT_WINAMTMAXSILVER = 5000;
    public static final Integer DEFAULT_WINAMTMINSILVER = 600;
    public static final Integer DEFAULT_CHESTCOSTSILVER = 500;
    public static final Integer DEFAULT_LOSEAMTMAXSILVER = 50;
    public static final Integer DEFAULT_LOSEAMTMINSILVER = 10;
    /**
     * The default percentages add up to 95 (90 + 5); nothing here checks that values set by a
     * caller stay within 0 to 100, or that their sum does.
     */
    public static final Integer DEFAULT_WINNINGSPERCENT = 90;
    public static final Integer DEFAULT_STREAMERPERCENT = 5;
    public static final Integer DEFAULT_CHESTQUANTITYMAX = 9999;
    public static final Integer DEFAULT_CHESTQUANTITYMIN = 10;
    /**
     * A count of seconds, going by the name; the default of 600 seconds is 10 minutes.
     */
    public static final Integer DEFAULT_RESULTCONFIRMSECS = 600;
    public static final Integer DEFAULT_MAXCURRENTTOPICS = 1;

    /**
     * Tags run from 1 to 12 in declaration order. The tag, not the field name, identifies a
     * setting on the wire, so existing tags must stay as they are when a setting is added.
     */
    @ProtoField(tag = 1, type = UINT32)
    public final Integer VersionNumber;

    /**
     * As with every uint32 here, a value above 2147483647 arrives as a negative Integer; for
     * example 4294967295 becomes -1.
     */
    @ProtoField(tag = 2, type = UINT32)
    public final Integer WinAmtMaxSilver;

    @ProtoField(tag = 3, type = UINT32)
    public final Integer WinAmtMinSilver;

    @ProtoField(tag = 4, type = UINT32)
    public final Integer ChestCostSilver;

    @ProtoField(tag = 5, type = UINT32)
    public final Integer LoseAmtMaxSilver;

    @ProtoField(tag = 6, type = UINT32)
    public final Integer LoseAmtMinSilver;

    @ProtoField(tag = 7, type = UINT32)
    public final Integer WinningsPercent;

    @ProtoField(tag = 8, type = UINT32)
    public final Integer StreamerPercent;

    @ProtoField(tag = 9, type = UINT32)
    public final Integer ChestQuantityMax;

    @ProtoField(tag = 10, type = UINT32)
    public final Integer ChestQuantityMin;

    @ProtoField(tag = 11, type = UINT32)
    public final Integer ResultConfirmSecs;

    @ProtoField(tag = 12, type = UINT32)
    public final Integer MaxCurrentTopics;

    /**
     * Takes twelve positional Integer arguments of the same type, so the compiler cannot catch two
     * swapped values such as a Max and its Min; the Builder's named setters avoid that.
     */
    public BetSystemInfo(Integer VersionNumber, Integer WinAmtMaxSilver, Integer WinAmtMinSilver, Integer ChestCostSilver, Integer LoseAmtMaxSilver, Integer LoseAmtMinSilver, Integer WinningsPercent, Integer StreamerPercent, Integer ChestQuantityMax, Integer ChestQuantityMin, Integer ResultConfirmSecs, Integer MaxCurrentTopics) {
        this(new Builder(), VersionNumber, WinAmtMaxSilver, WinAmtMinSilver, ChestCostSilver, LoseAmtMaxSilver, LoseAmtMinSilver, WinningsPercent, StreamerPercent, ChestQuantityMax, ChestQuantityMin, ResultConfirmSecs, MaxCurrentTopics);
    }

    /**
     * Stores each argument as it is; no bound, percentage or null is checked here.
     */
    private BetSystemInfo(Builder builder, Integer VersionNumber, Integer WinAmtMaxSilver, Integer WinAmtMinSilver, Integer ChestCostSilver, Integer LoseAmtMaxSilver, Integer LoseAmtMinSilver, Integer WinningsPercent, Integer StreamerPercent, Integer ChestQuantityMax, Integer ChestQuantityMin, Integer ResultConfirmSecs, Integer MaxCurrentTopics) {
        super(builder);
        this.VersionNumber = VersionNumber;
        this.WinAmtMaxSilver = WinAmtMaxSilver;
        this.WinAmtMinSilver = WinAmtMinSilver;
        this.ChestCostSilver = ChestCostSilver;
        this.LoseAmtMaxSilver = LoseAmtMaxSilver;
        this.LoseAmtMinSilver = LoseAmtMinSilver;
        this.WinningsPercent = WinningsPercent;
        this.StreamerPercent = StreamerPercent;
        this.ChestQuantityMax = ChestQuantityMax;
        this.ChestQuantityMin = ChestQuantityMin;
        this.ResultConfirmSecs = ResultConfirmSecs;
        this.MaxCurrentTopics = MaxCurrentTopics;
    }

    /**
     * Called by Builder.build(); it reads the builder's fields at that moment, so later changes to
     * the builder do not reach the built message.
     */
    BetSystemInfo(Builder builder) {
        this(builder, builder.VersionNumber, builder.WinAmtMaxSilver, builder.WinAmtMinSilver, builder.ChestCostSilver, builder.LoseAmtMaxSilver, builder.LoseAmtMinSilver, builder.WinningsPercent, builder.StreamerPercent, builder.ChestQuantityMax, builder.ChestQuantityMin, builder.ResultConfirmSecs, builder.MaxCurrentTopics);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BetSystemInfo)) {
            return false;
        }
        BetSystemInfo o = (BetSystemInfo) other;
        // All twelve values must match, so two configurations that differ only in VersionNumber
        // are unequal.
        return equals(VersionNumber, o.VersionNumber)
                && equals(WinAmtMaxSilver, o.WinAmtMaxSilver)
                && equals(WinAmtMinSilver, o.WinAmtMinSilver)
                && equals(ChestCostSilver, o.ChestCostSilver)
                && equals(LoseAmtMaxSilver, o.LoseAmtMaxSilver)
                && equals(LoseAmtMinSilver, o.LoseAmtMinSilver)
                && equals(WinningsPercent, o.WinningsPercent)
                && equals(StreamerPercent, o.StreamerPercent)
                && equals(ChestQuantityMax, o.ChestQuantityMax)
                && equals(ChestQuantityMin, o.ChestQuantityMin)
                && equals(ResultConfirmSecs, o.ResultConfirmSecs)
                && equals(MaxCurrentTopics, o.MaxCurrentTopics);
    }

    @Override
    public int hashCode() {
        // 0 marks "not computed yet"; a message whose settings are all null or all 0 hashes to 0
        // and is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = VersionNumber != null ? VersionNumber.hashCode() : 0;
            result = result * 37 + (WinAmtMaxSilver != null ? WinAmtMaxSilver.hashCode() : 0);
            result = result * 37 + (WinAmtMinSilver != null ? WinAmtMinSilver.hashCode() : 0);
            result = result * 37 + (ChestCostSilver != null ? ChestCostSilver.hashCode() : 0);
            result = result * 37 + (LoseAmtMaxSilver != null ? LoseAmtMaxSilver.hashCode() : 0);
            result = result * 37 + (LoseAmtMinSilver != null ? LoseAmtMinSilver.hashCode() : 0);
            result = result * 37 + (WinningsPercent != null ? WinningsPercent.hashCode() : 0);
            result = result * 37 + (StreamerPercent != null ? StreamerPercent.hashCode() : 0);
            result = result * 37 + (ChestQuantityMax != null ? ChestQuantityMax.hashCode() : 0);
            result = result * 37 + (ChestQuantityMin != null ? ChestQuantityMin.hashCode() : 0);
            result = result * 37 + (ResultConfirmSecs != null ? ResultConfirmSecs.hashCode() : 0);
            // Multiplying by 37 across twelve fields overflows int for typical values such as the
            // defaults; Java wraps silently, and equal messages still get equal hashes.
            result = result * 37 + (MaxCurrentTopics != null ? MaxCurrentTopics.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<BetSystemInfo> {

        public Integer VersionNumber;
        public Integer WinAmtMaxSilver;
        public Integer WinAmtMinSilver;
        public Integer ChestCostSilver;
        public Integer LoseAmtMaxSilver;
        public Integer LoseAmtMinSilver;
        public Integer WinningsPercent;
        public Integer StreamerPercent;
        public Integer ChestQuantityMax;
        public Integer ChestQuantityMin;
        public Integer ResultConfirmSecs;
        public Integer MaxCurrentTopics;

        public Builder() {
        }

        /**
         * Copies all twelve settings so one can be changed on a copy, as in new
         * Builder(info).StreamerPercent(10).build(); a null message gives an empty builder.
         */
        public Builder(BetSystemInfo message) {
            super(message);
            if (message == null) return;
            this.VersionNumber = message.VersionNumber;
            this.WinAmtMaxSilver = message.WinAmtMaxSilver;
            this.WinAmtMinSilver = message.WinAmtMinSilver;
            this.ChestCostSilver = message.ChestCostSilver;
            this.LoseAmtMaxSilver = message.LoseAmtMaxSilver;
            this.LoseAmtMinSilver = message.LoseAmtMinSilver;
            this.WinningsPercent = message.WinningsPercent;
            this.StreamerPercent = message.StreamerPercent;
            this.ChestQuantityMax = message.ChestQuantityMax;
            this.ChestQuantityMin = message.ChestQuantityMin;
            this.ResultConfirmSecs = message.ResultConfirmSecs;
            this.MaxCurrentTopics = message.MaxCurrentTopics;
        }

        /**
         * Each setter only assigns the value and returns this for chaining, and passing null
         * clears the setting.
         */
        public Builder VersionNumber(Integer VersionNumber) {
            this.VersionNumber = VersionNumber;
            return this;
        }

        public Builder WinAmtMaxSilver(Integer WinAmtMaxSilver) {
            this.WinAmtMaxSilver = WinAmtMaxSilver;
            return this;
        }

        public Builder WinAmtMinSilver(Integer WinAmtMinSilver) {
            this.WinAmtMinSilver = WinAmtMinSilver;
            return this;
        }

        public Builder ChestCostSilver(Integer ChestCostSilver) {
            this.ChestCostSilver = ChestCostSilver;
            return this;
        }

        public Builder LoseAmtMaxSilver(Integer LoseAmtMaxSilver) {
            this.LoseAmtMaxSilver = LoseAmtMaxSilver;
            return this;
        }

        public Builder LoseAmtMinSilver(Integer LoseAmtMinSilver) {
            this.LoseAmtMinSilver = LoseAmtMinSilver;
            return this;
        }

        public Builder WinningsPercent(Integer WinningsPercent) {
            this.WinningsPercent = WinningsPercent;
            return this;
        }

        public Builder StreamerPercent(Integer StreamerPercent) {
            this.StreamerPercent = StreamerPercent;
            return this;
        }

        public Builder ChestQuantityMax(Integer ChestQuantityMax) {
            this.ChestQuantityMax = ChestQuantityMax;
            return this;
        }

        public Builder ChestQuantityMin(Integer ChestQuantityMin) {
            this.ChestQuantityMin = ChestQuantityMin;
            return this;
        }

        public Builder ResultConfirmSecs(Integer ResultConfirmSecs) {
            this.ResultConfirmSecs = ResultConfirmSecs;
            return this;
        }

        public Builder MaxCurrentTopics(Integer MaxCurrentTopics) {
            this.MaxCurrentTopics = MaxCurrentTopics;
            return this;
        }

        @Override
        public BetSystemInfo build() {
            // No setting is REQUIRED, so build() skips checkRequiredFields and never fails over
            // missing values.
            return new BetSystemInfo(this);
        }
    }
}
