/*
 * Immutable protobuf message answering a contact update. It carries a required request_id and
 * version, followed by four repeated Buddy lists for added buddies, buddy requests,
 * recommendations and existing buddies. The constructor reads the fields of a
 * ContactUpdateResponse$Builder and passes each list through immutableCopyOf. equals and hashCode
 * both cover all six fields in declaration order.
 */
package AccountBinding;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ContactUpdateResponse extends Message {

    public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
    /**
     * The constructor never assigns these constants, so a field the builder left null stays null
     * here.
     */
    public static final Integer DEFAULT_VERSION = 0;

    public static final List<Buddy> DEFAULT_ADDED_BUDDIES = Collections.emptyList();
    public static final List<Buddy> DEFAULT_BUDDY_REQUESTS = Collections.emptyList();
    public static final List<Buddy> DEFAULT_BUDDY_RECOMMENDATION = Collections.emptyList();
    public static final List<Buddy> DEFAULT_EXISTING_BUDDIES = Collections.emptyList();


    @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString request_id;

    /**
     * Both request_id and version are REQUIRED, so build() rejects a builder that is missing
     * either one.
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer version;

    @ProtoField(tag = 3, label = Message.Label.REPEATED)
    public final List<Buddy> added_buddies;

    @ProtoField(tag = 4, label = Message.Label.REPEATED)
    public final List<Buddy> buddy_requests;

    @ProtoField(tag = 5, label = Message.Label.REPEATED)
    public final List<Buddy> buddy_recommendation;

    @ProtoField(tag = 6, label = Message.Label.REPEATED)
    public final List<Buddy> existing_buddies;

    ContactUpdateResponse(ContactUpdateResponse$Builder ContactUpdateResponse$Builder) {
        super(ContactUpdateResponse$Builder);
        request_id = ContactUpdateResponse$Builder.request_id;
        version = ContactUpdateResponse$Builder.version;
        added_buddies = immutableCopyOf(ContactUpdateResponse$Builder.added_buddies);
        buddy_requests = immutableCopyOf(ContactUpdateResponse$Builder.buddy_requests);
        buddy_recommendation = immutableCopyOf(ContactUpdateResponse$Builder.buddy_recommendation);
        existing_buddies = immutableCopyOf(ContactUpdateResponse$Builder.existing_buddies);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof ContactUpdateResponse))
            return false;
        ContactUpdateResponse m = (ContactUpdateResponse) o;
        // Only the six declared fields take part in the comparison, each compared with its
        // counterpart in the other message.
        return equals(request_id, m.request_id)
            && equals(version, m.version)
            && equals(added_buddies, m.added_buddies)
            && equals(buddy_requests, m.buddy_requests)
            && equals(buddy_recommendation, m.buddy_recommendation)
            && equals(existing_buddies, m.existing_buddies);
    }

    @Override
    public final int hashCode() {
        // A value of 0 marks the cache as empty, so a real hash of 0 is recomputed on every call.
        // Each later field is added after the running total is multiplied by 37.
        int result = hashCode;
        if (result == 0) {
            result = request_id != null ? request_id.hashCode() : 0;
            result = result * 37 + (version != null ? version.hashCode() : 0);
            result = result * 37 + (added_buddies != null ? added_buddies.hashCode() : 0);
            result = result * 37 + (buddy_requests != null ? buddy_requests.hashCode() : 0);
            result = result * 37 + (buddy_recommendation != null ? buddy_recommendation.hashCode() : 0);
            result = result * 37 + (existing_buddies != null ? existing_buddies.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
