package Auth.Buddy.C2S;

import com.squareup.wire.ProtoEnum;

public enum BuddyImportSource
{
  /**
   * Wire values 0–10 are fixed by the annotations, so reordering or renaming constants must keep
   * each number unchanged.
   */
  @ProtoEnum(0)
  MobileImport,  @ProtoEnum(1)
  FaceBookImport,  @ProtoEnum(2)
  LookAround,  @ProtoEnum(3)
  ShareContact,  @ProtoEnum(4)
  Search,  @ProtoEnum(5)
  QRCode,  @ProtoEnum(6)
  Shake,  @ProtoEnum(7)
  MobileRequest,  @ProtoEnum(8)
  Others,  @ProtoEnum(9)
  Like,  @ProtoEnum(10)
  LikeRequest;
  
  private BuddyImportSource() {}
}
