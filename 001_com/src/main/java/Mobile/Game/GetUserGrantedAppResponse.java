/*
 * Holds an immutable Wire protobuf response made of a request id, a success flag and a repeated
 * list of AppInfo entries. Instances come only from GetUserGrantedAppResponse$Builder. equals
 * compares all three fields, and hashCode caches its result in the inherited hashCode field.
 */
package Mobile.Game;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetUserGrantedAppResponse extends Message
{

    /**
     * The constructor does not apply these DEFAULT_ constants, so an unset field stays null on the
     * instance.
     */
    public static final String DEFAULT_REQID = "";
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final List<AppInfo> DEFAULT_GRANTED_APP = Collections.emptyList();
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String reqid;

    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public final Boolean success;

    /**
     * The tag numbers identify the fields on the wire and must stay unchanged for peers to decode
     * them.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 3)
    public final List<AppInfo> granted_app;

    GetUserGrantedAppResponse(GetUserGrantedAppResponse$Builder builder)
    {
        super(builder);
        reqid = builder.reqid;
        success = builder.success;
        granted_app = immutableCopyOf(builder.granted_app);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
            return true;
        if (!(obj instanceof GetUserGrantedAppResponse))
        {
            return false;
        } else
        {
            GetUserGrantedAppResponse obj1 = (GetUserGrantedAppResponse)obj;
            return equals(reqid, obj1.reqid) && equals(success, obj1.success) && equals(granted_app, obj1.granted_app);
        }
    }

    @Override
    public final int hashCode()
    {
        // A zero in the cached field means the hash has not been computed yet, so a hash that
        // really comes out as zero is recomputed on every call.
        int i = hashCode;
        if (i == 0)
        {
            i = 0;
            if (reqid != null)
                i = reqid.hashCode();
            i = i * 37;
            int j;
            if (success != null)
                j = success.hashCode();
            else
                j = 0;
            i = (i + j) * 37;
            j = 0;
            if (granted_app != null)
                j = granted_app.hashCode();
            // Example: reqid and success null with an empty list gives 0*37 = 0, then (0+0)*37 =
            // 0, then 0 + 1 (the hash of an empty list) = 1.
            i += j;
            hashCode = i;
        }
        return i;
    }
}
