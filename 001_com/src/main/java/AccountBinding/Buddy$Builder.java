/*
 * Chaining builder for Buddy that holds a user id and optional account, name and provider strings.
 * It can start empty or from an existing Buddy, and build checks the required user id first.
 */
package AccountBinding;

import com.squareup.wire.Message;

public final class Buddy$Builder extends Message.Builder<Buddy> {

    public Integer userId;
    public String account;
    public String name;
    public String provider;

    public Buddy$Builder() {}

    /**
     * A null message leaves all four fields null.
     */
    public Buddy$Builder(Buddy message) {
        super(message);
        if (message != null) {
            this.userId = message.userId;
            this.account = message.account;
            this.name = message.name;
            this.provider = message.provider;
        }
    }

    public final Buddy$Builder userId(Integer userId) {
        this.userId = userId;
        return this;
    }

    public final Buddy$Builder account(String account) {
        this.account = account;
        return this;
    }

    public final Buddy$Builder name(String name) {
        this.name = name;
        return this;
    }

    public final Buddy$Builder provider(String provider) {
        this.provider = provider;
        return this;
    }

    @Override
    public final Buddy build() {
        // Fails if userId is null; the three strings may be absent.
        checkRequiredFields();
        return new Buddy(this);
    }
}
