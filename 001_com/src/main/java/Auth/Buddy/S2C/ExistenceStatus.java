package Auth.Buddy.S2C;

import com.squareup.wire.ProtoEnum;

/**
 * A single-constant enum; NOT_EXISTS goes on the wire as 1.
 */
public enum ExistenceStatus implements ProtoEnum {
    NOT_EXISTS(1);

    private final int value;

    ExistenceStatus(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
