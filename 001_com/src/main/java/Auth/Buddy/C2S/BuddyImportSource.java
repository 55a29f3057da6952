package Auth.Buddy.C2S;

import com.squareup.wire.ProtoEnum;

public enum BuddyImportSource implements ProtoEnum
{
  /**
   * Wire values 0–10 are fixed by the values, so reordering or renaming constants must keep
   * each number unchanged.
   */
  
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

    private BuddyImportSource(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
  
}
