package Auth.Buddy.S2C;

import com.squareup.wire.ProtoEnum;

/**
 * A single-constant enum; the constructor ignores its int argument.
 */
public enum ExistenceStatusB implements ProtoEnum {
    @ProtoEnum(value = 1) NOT_EXISTS(0);

    private final int value;

    private ExistenceStatusB(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }

    ExistenceStatusB(int value) {
    }
}
