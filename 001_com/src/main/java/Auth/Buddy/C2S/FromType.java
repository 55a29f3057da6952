/*
 * Protobuf enum of eleven constants numbered 0 to 10. Wire encodes getValue(), the stored number,
 * so reordering the constants leaves the encoded values unchanged.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.ProtoEnum;

public enum FromType implements ProtoEnum {
    MobileImport(0),
    FaceBookImport(1),
    LookAround(2),
    ShareContact(3),
    Search(4),
    QRCode(5),
    Shake(6),
    MobileRequest(7),
    Others(8),
    Like(9),
    LikeRequest(10);

    private final int value;

    private FromType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
