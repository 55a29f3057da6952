/*
 * Immutable Wire message carrying a required thumbnail as raw bytes and an optional path string,
 * built through the nested Builder. build() checks that the thumbnail is set before the
 * package-private constructor copies both fields. equals and hashCode use Thumb and Path.
 */
package LocalApp.AuthCache;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalMediaNetInfo extends Message {
    /**
     * The bytes default is the empty ByteString, which is distinct from null. The constructor does
     * not apply it, and a null Thumb is caught by build() instead.
     */
    public static final ByteString DEFAULT_THUMB = ByteString.EMPTY;
    public static final String DEFAULT_PATH = "";
	
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
    public final ByteString Thumb;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String Path;

    LocalMediaNetInfo(Builder builder) {
        super(builder);
        Thumb = builder.Thumb;
        Path = builder.Path;
    }

    @Override
    public final boolean equals(Object o) {
        boolean flag = true;
        if(o != this){
            if(!(o instanceof LocalMediaNetInfo)){
                flag = false;
            }else{
                LocalMediaNetInfo localMediaNetInfo = (LocalMediaNetInfo)o;
                // ByteString equality compares content, so messages holding equal bytes in
                // separate ByteString instances match.
                if(!equals(Thumb, localMediaNetInfo.Thumb) || !equals(Path, localMediaNetInfo.Path)){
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
            // The hash is Thumb*37+Path with null as 0. A Thumb hashing to h with Path "a" (hash
            // 97) gives h*37+97, and the value is cached unless it comes out 0.
            this.hashCode = pathHash + hash * 37;
            pos = this.hashCode;
        }
        return pos;
    }

    public static final class Builder extends Message.Builder<LocalMediaNetInfo> {
        public ByteString Thumb;
        public String Path;

        public Builder() {}

        public Builder(LocalMediaNetInfo info) {
            super(info);
            if (info != null) {
                Thumb = info.Thumb;
                Path = info.Path;
            }
        }

        public final Builder Thumb(ByteString byteString) {
            Thumb = byteString;
            return this;
        }

        public final Builder Path(String s) {
            Path = s;
            return this;
        }

        @Override
        public final LocalMediaNetInfo build() {
            checkRequiredFields();
            return new LocalMediaNetInfo(this);
        }
    }
}
