/*
 * Collects the three fields of a GetUserGrantedAppResponse through chained setters and then passes
 * itself to that message's package-private constructor in build(). Each setter returns the
 * builder, so calls can be chained in any order, and fields that are never set stay null.
 */
package Mobile.Game;

import com.squareup.wire.Message;

import java.util.List;

public final class GetUserGrantedAppResponse$Builder extends Message.Builder<GetUserGrantedAppResponse>
{

    public String reqid;
    public Boolean success;
    public List<AppInfo> granted_app;

    public GetUserGrantedAppResponse$Builder()
    {
    }

    public GetUserGrantedAppResponse$Builder(GetUserGrantedAppResponse message)
    {
        super(message);
        if (message == null)
        {
            return;
        } else
        {
            reqid = message.reqid;
            success = message.success;
            // The new ArrayList keeps later edits on this builder's list from reaching the source
            // message's list.
            granted_app = (message.granted_app == null ? null : new java.util.ArrayList<>(message.granted_app));
            return;
        }
    }

    public final GetUserGrantedAppResponse$Builder reqid(String reqid)
    {
        this.reqid = reqid;
        return this;
    }

    public final GetUserGrantedAppResponse$Builder success(Boolean success)
    {
        this.success = success;
        return this;
    }

    public final GetUserGrantedAppResponse$Builder granted_app(List<AppInfo> granted_app)
    {
        // Stores the caller's list by reference, so changes made to it before build() show up in
        // the built message.
        this.granted_app = granted_app;
        return this;
    }

    @Override
    public final GetUserGrantedAppResponse build()
    {
        // Calling build() again gives another message from the builder's current field values.
        return new GetUserGrantedAppResponse(this);
    }
}
