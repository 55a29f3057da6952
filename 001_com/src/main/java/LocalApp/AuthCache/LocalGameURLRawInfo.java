/*
 * Immutable Wire protobuf message holding a game link: title, caption, thumbnail URL, target URL,
 * an INT32 service id and a nested LocalGameExtraInfo message. Instances come from the nested
 * Builder, whose build() passes itself to the package-private constructor, which copies each
 * builder field across. No field is marked required, so build() runs no required-field check.
 * equals compares all six fields null-safely, and hashCode folds the same six into one value and
 * caches it in the base class's hashCode field.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalGameURLRawInfo extends Message
{
    /**
     * Defaults for the optional fields. The constructor does not apply them, so an unset field
     * stays null and callers decide whether to fall back to these.
     */
    public static final Integer DEFAULT_SERVICEID = Integer.valueOf(0);
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_CAPTION = "";
    public static final String DEFAULT_THUMBURL = "";
    public static final String DEFAULT_URL = "";
	
    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public final String Title;
    @ProtoField(tag=2, type=Message.Datatype.STRING)
    public final String Caption;
    @ProtoField(tag=3, type=Message.Datatype.STRING)
    public final String ThumbURL;
    @ProtoField(tag=4, type=Message.Datatype.STRING)
    public final String URL;
    @ProtoField(tag=5, type=Message.Datatype.INT32)
    public final Integer ServiceId;
    /**
     * The type attribute is left at its default, which Wire uses for nested message fields such as
     * this one.
     */
    @ProtoField(tag=6)
    public final LocalGameExtraInfo GameExtra;
	
    LocalGameURLRawInfo(Builder builder)
    {
        // The base constructor gets the builder first so it can take over whatever state
        // Message.Builder holds, before this class's own fields are copied.
        super(builder);
        Title = builder.Title;
        Caption = builder.Caption;
        ThumbURL = builder.ThumbURL;
        URL = builder.URL;
        ServiceId = builder.ServiceId;
        GameExtra = builder.GameExtra;
    }
	
    @Override
    public final boolean equals(Object obj)
    {
        boolean flag1 = true;
        if(obj != this){
            if(!(obj instanceof LocalGameURLRawInfo))
                flag1 = false;
            else{
                LocalGameURLRawInfo localGameURLRawInfo = (LocalGameURLRawInfo)obj;
                // Message.equals(a, b) is null-safe, so two messages whose Title is null on both
                // sides still match, while one differing field is enough to give false.
                if(!(equals(Title, localGameURLRawInfo.Title) && equals(Caption, localGameURLRawInfo.Caption) && equals(ThumbURL, localGameURLRawInfo.ThumbURL) && equals(URL, localGameURLRawInfo.URL) && equals(ServiceId, localGameURLRawInfo.ServiceId) && equals(GameExtra, localGameURLRawInfo.GameExtra))){
                    flag1 = false;
                }
            }
        }
        return flag1;
    }
	
    @Override
    public final int hashCode()
    {
        int i = 0;
        // A cached value of 0 means not yet computed, so a message whose fields all hash to 0,
        // such as one with every field null, is recomputed on each call. The result never changes
        // because every field is final.
        if(hashCode != 0)
            i = hashCode;
        else{
            int j;
            int k;
            int l;
            int i1;
            int j1;
            int l1;
            if(Title != null)
                j = Title.hashCode();
            else
                j = i;
            // Each step multiplies the running total by 37 before adding the next field, giving
            // (((((Title*37+Caption)*37+ThumbURL)*37+URL)*37+ServiceId)*37+GameExtra) with null as
            // 0 and int overflow wrapping. For example, ServiceId 2 with the rest null traces to
            // (2+0)*37 = 74.
            l = j * 37;
            if(Caption != null)
                k = Caption.hashCode();
            else
                k = i;
            i1 = (l + k) * 37;
            if(ThumbURL != null)
                l = ThumbURL.hashCode();
            else
                l = i;
            j1 = (i1 + l) * 37;
            if(URL != null)
                i1 = URL.hashCode();
            else
                i1 = i;
            l1 = (j1 + i1) * 37;
            if(ServiceId != null)
                j1 = ServiceId.hashCode();
            else
                j1 = i;
            i1 = (j1 + l1) * 37;
            if(GameExtra != null)
                j1 = GameExtra.hashCode();
            else
                j1 = i;
            hashCode = j1 + i1;
            i = hashCode;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<LocalGameURLRawInfo> {
        public String Title;
        public String Caption;
        public String ThumbURL;
        public Integer ServiceId;
        public String URL;
        public LocalGameExtraInfo GameExtra;

        public Builder() {}

        /**
         * Seeds a builder from an existing message so fields can be changed and rebuilt. A null
         * source leaves every field null, and GameExtra is shared by reference rather than
         * rebuilt.
         */
        public Builder(LocalGameURLRawInfo info) {
            super(info);
            if (info != null) {
                Title = info.Title;
                Caption = info.Caption;
                ThumbURL = info.ThumbURL;
                URL = info.URL;
                ServiceId = info.ServiceId;
                GameExtra = info.GameExtra;
            }
        }

        public final Builder Title(String s) {
            Title = s;
            return this;
        }

        public final Builder Caption(String s) {
            Caption = s;
            return this;
        }

        public final Builder ThumbURL(String s) {
            ThumbURL = s;
            return this;
        }

        public final Builder URL(String s) {
            URL = s;
            return this;
        }

        public final Builder ServiceId(Integer i) {
            ServiceId = i;
            return this;
        }

        public final Builder GameExtra(LocalGameExtraInfo info) {
            GameExtra = info;
            return this;
        }

        @Override
        public final LocalGameURLRawInfo build() {
            // No field is required, so unlike the location and media builders this build() skips
            // checkRequiredFields and accepts any mix of null fields.
            return new LocalGameURLRawInfo(this);
        }
    }
}
