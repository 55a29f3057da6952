/*
 * Mutable builder for ContactUpdateResponse, holding the request_id bytes, a version number and
 * four lists of Buddy entries. Values arrive through public fields, chained setters or the copy
 * constructor. build() checks the required fields, then hands this builder to the message
 * constructor, which reads each field.
 */
package AccountBinding;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class ContactUpdateResponse$Builder extends Message.Builder<ContactUpdateResponse> {

    public ByteString request_id;
    public Integer version;
    public List<Buddy> added_buddies;
    public List<Buddy> buddy_requests;
    public List<Buddy> buddy_recommendation;
    public List<Buddy> existing_buddies;

    public ContactUpdateResponse$Builder() {}

    public ContactUpdateResponse$Builder(ContactUpdateResponse message) {
	// The null check comes after super(message); when message is null, every field here is left
	// unset.
	super(message);
	if (message == null) {
	    return;
	}
        request_id = message.request_id;
        version = message.version;
        // Each list is copied into a new ArrayList, or left null when the message's list is null,
        // so edits here never alter the source message.
        added_buddies = (message.added_buddies == null ? null : new java.util.ArrayList<>(message.added_buddies));
        buddy_requests = (message.buddy_requests == null ? null : new java.util.ArrayList<>(message.buddy_requests));
        buddy_recommendation = (message.buddy_recommendation == null ? null : new java.util.ArrayList<>(message.buddy_recommendation));
        existing_buddies = (message.existing_buddies == null ? null : new java.util.ArrayList<>(message.existing_buddies));
    }

    public final ContactUpdateResponse$Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
    }

    public final ContactUpdateResponse$Builder version(Integer version) {
        this.version = version;
        return this;
    }

    /**
     * The setters store the caller's list itself; the message constructor copies it only when
     * build() runs.
     */
    public final ContactUpdateResponse$Builder added_buddies(List<Buddy> added_buddies) {
        this.added_buddies = added_buddies;
        return this;
    }

    public final ContactUpdateResponse$Builder buddy_requests(List<Buddy> buddy_requests) {
        this.buddy_requests = buddy_requests;
        return this;
    }

    public final ContactUpdateResponse$Builder buddy_recommendation(List<Buddy> buddy_recommendation) {
        this.buddy_recommendation = buddy_recommendation;
        return this;
    }

    public final ContactUpdateResponse$Builder existing_buddies(List<Buddy> existing_buddies) {
        this.existing_buddies = existing_buddies;
        return this;
    }

    @Override
    public final ContactUpdateResponse build() {
        // Fails when request_id or version is null; the four lists are optional.
        checkRequiredFields();
        return new ContactUpdateResponse(this);
    }
}
