/*
 * Wire protobuf message holding a single optional int32 id at tag 1, built through its nested
 * Builder and compared and hashed on that id alone.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ClubSphinx extends Message
{

    public static final Integer DEFAULT_ID = Integer.valueOf(0);
    @ProtoField(tag=1, type=Message.Datatype.INT32)
    public final Integer id;

    ClubSphinx(Builder builder)
    {
        super(builder);
        id = builder.id;
    }

    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof ClubSphinx))
            return false;
        ClubSphinx clubSphinx = (ClubSphinx)obj;
        return equals(id, clubSphinx.id);
    }

    public final int hashCode()
    {
        int i = hashCode;
        // With one field the hash is just id.hashCode(), so id = 5 gives 5. A null id or id = 0
        // gives 0, which never sticks in the cache and is recomputed each call.
        if(i == 0)
        {
            int j;
            if(id != null)
                j = id.hashCode();
            else
                j = 0;
            i = j;
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<ClubSphinx>
    {

        public Integer id;

        public Builder id(Integer integer)
        {
            id = integer;
            return this;
        }

        public ClubSphinx build()
        {
            return new ClubSphinx(this);
        }

        public Builder()
        {
        }

        /**
         * A null message leaves id null.
         */
        public Builder(ClubSphinx clubSphinx)
        {
            super(clubSphinx);
            if(clubSphinx != null)
                id = clubSphinx.id;
        }
    }

}
