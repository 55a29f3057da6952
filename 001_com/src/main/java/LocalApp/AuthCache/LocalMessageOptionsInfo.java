/*
 * Immutable Wire message of optional per-message options: an INT32 whisper duration, an INT32
 * animation id and an app key string. It is created through the nested Builder, which has no
 * required fields to check. equals and hashCode compare and combine all three fields.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalMessageOptionsInfo extends Message {
    /**
     * Defaults for the three optional fields. The constructor leaves unset fields null rather than
     * applying these.
     */
    public static final Integer DEFAULT_WHISPERDURATION = 0;
    public static final Integer DEFAULT_ANIMATIONID = 0;
    public static final String DEFAULT_APPKEY = "";
	
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer WhisperDuration;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer AnimationId;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String AppKey;

    LocalMessageOptionsInfo(Builder builder) {
        super(builder);
        WhisperDuration = builder.WhisperDuration;
        AnimationId = builder.AnimationId;
        AppKey = builder.AppKey;
    }	
	
    @Override
    public final boolean equals(Object o) {
        boolean flag = true;
        if(o != this){
            if(!(o instanceof LocalMessageOptionsInfo)){
                flag = false;
            }else{
                LocalMessageOptionsInfo localMessageOptionsInfo = (LocalMessageOptionsInfo)o;
                // One differing field, including null against a set value, makes the result false;
                // fields that are null on both sides match.
                if(!equals(WhisperDuration, localMessageOptionsInfo.WhisperDuration) || !equals(AnimationId, localMessageOptionsInfo.AnimationId) || !equals(AppKey, localMessageOptionsInfo.AppKey)){
                    flag = false;
                }
            }
        }
        return flag;
    }
	
    @Override
    public final int hashCode() {
        int pos = this.hashCode;
        if(pos != 0){
            pos = this.hashCode;
        } else{
            // Builds (WhisperDuration*37+AnimationId)*37+AppKey with nulls as 0: WhisperDuration 1
            // and AnimationId 2 with no AppKey gives (37+2)*37 = 1443. All fields null or zero
            // yield 0, which the cache treats as uncomputed.
            int hash = WhisperDuration != null ? WhisperDuration.hashCode() : 0;
            hash = (hash*37 + (AnimationId != null ? AnimationId.hashCode() : 0)) * 37;
            int appKeyHash = AppKey != null ? AppKey.hashCode() : 0;
            this.hashCode = appKeyHash + hash;
            pos = this.hashCode;
        }
        return pos;
    }

    public static final class Builder extends Message.Builder<LocalMessageOptionsInfo> {
        public Integer WhisperDuration;
        public Integer AnimationId;
        public String AppKey;

        public Builder() {}

        /**
         * Starts from an existing options message so that single fields can be changed. A null
         * source leaves all three fields null.
         */
        public Builder(LocalMessageOptionsInfo opt) {
            super(opt);
            if (opt != null) {
                WhisperDuration = opt.WhisperDuration;
                AnimationId = opt.AnimationId;
                AppKey = opt.AppKey;
            }
        }

        public final Builder WhisperDuration(Integer i) {
            WhisperDuration = i;
            return this;
        }

        public final Builder AnimationId(Integer i) {
            AnimationId = i;
            return this;
        }

        public final Builder AppKey(String s) {
            AppKey = s;
            return this;
        }

        @Override
        public final LocalMessageOptionsInfo build() {
            // All fields are optional, so build() does no required-field check.
            return new LocalMessageOptionsInfo(this);
        }
    }
}
