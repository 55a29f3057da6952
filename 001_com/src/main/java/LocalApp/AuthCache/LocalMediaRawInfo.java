/*
 * Immutable Wire message for a media item given as a required thumbnail string and an optional
 * path string. It is created through the nested Builder, whose build() checks for the thumbnail.
 * equals and hashCode cover both fields, and the hash is cached after its first nonzero
 * computation.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalMediaRawInfo extends Message {
    public static final String DEFAULT_THUMB = "";
    public static final String DEFAULT_PATH = "";
	
    /**
     * Unlike LocalMediaNetInfo, which holds the thumbnail as BYTES, this Thumb is a STRING field.
     * The tags and names line up but the encodings differ.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
    public final String Thumb;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String Path;

    LocalMediaRawInfo(Builder builder) {
        super(builder);
        Thumb = builder.Thumb;
        Path = builder.Path;
    }

    @Override
    public final boolean equals(Object o) {
        boolean flag = true;
        if(o != this){
            if(!(o instanceof LocalMediaRawInfo)){
                flag = false;
            }else{
                LocalMediaRawInfo localMediaRawInfo = (LocalMediaRawInfo)o;
                if(!equals(Thumb, localMediaRawInfo.Thumb) || !equals(Path, localMediaRawInfo.Path)){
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
            int hash = Thumb != null ? Thumb.hashCode() : 0;
            int pathHash = Path != null ? Path.hashCode() : 0;
            // The hash is Thumb*37+Path with nulls as 0: Thumb "a" (hash 97) with Path null gives
            // 97*37 = 3589.
            this.hashCode = pathHash + hash * 37;
            pos = this.hashCode;
        }
        return pos;
    }

    public static final class Builder extends Message.Builder<LocalMediaRawInfo> {
        public String Thumb;
        public String Path;

        public Builder() {}

        public Builder(LocalMediaRawInfo info) {
            super(info);
            if (info != null) {
                Thumb = info.Thumb;
                Path = info.Path;
            }
        }

        public final Builder Thumb(String s) {
            Thumb = s;
            return this;
        }

        public final Builder Path(String s) {
            Path = s;
            return this;
        }

        @Override
        public final LocalMediaRawInfo build() {
            // Throws if Thumb is null; Path may be left unset.
            checkRequiredFields();
            return new LocalMediaRawInfo(this);
        }
    }
}
