package Auth.Buddy.S2C;

import com.squareup.wire.ProtoEnum;

/**
 * A single-constant enum; the constructor ignores its int argument.
 */
public enum ExistenceStatusA {
    @ProtoEnum(value = 1) NOT_EXISTS(0);

    ExistenceStatusA(int value) {
    }
}
