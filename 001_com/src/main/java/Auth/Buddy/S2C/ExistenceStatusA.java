package Auth.Buddy.S2C;

import com.squareup.wire.ProtoEnum;

/**
 * A single-constant enum; the constructor ignores its int argument.
 */
public enum ExistenceStatusA implements ProtoEnum {
    @ProtoEnum(value = 1) NOT_EXISTS(0);

    private final int value;

    private ExistenceStatusA(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }

    ExistenceStatusA(int value) {
    }
}
