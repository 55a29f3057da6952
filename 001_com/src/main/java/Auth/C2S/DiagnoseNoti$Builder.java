/*
 * Mutable builder for DiagnoseNoti, kept as its own top-level class. Four public fields mirror the
 * message, chained setters fill them, and build() passes the builder to DiagnoseNoti's
 * package-private constructor.
 */
package Auth.C2S;

import com.squareup.wire.Message;

public final class DiagnoseNoti$Builder extends Message.Builder<DiagnoseNoti> {
   public Integer Type;
   public Integer OSVersion;
   public String BrandName;
   public String UniqueSign;

   public DiagnoseNoti$Builder() {
   }

   public DiagnoseNoti$Builder(DiagnoseNoti noti) {
      super(noti);
      // A null source leaves all four fields null, and neither this constructor nor build()
      // validates any field.
      if(noti != null) {
         this.Type = noti.Type;
         this.OSVersion = noti.OSVersion;
         this.BrandName = noti.BrandName;
         this.UniqueSign = noti.UniqueSign;
      }

   }

   public final DiagnoseNoti$Builder Type(Integer value) {
      this.Type = value;
      return this;
   }

   public final DiagnoseNoti$Builder OSVersion(Integer value) {
      this.OSVersion = value;
      return this;
   }

   public final DiagnoseNoti$Builder BrandName(String value) {
      this.BrandName = value;
      return this;
   }

   public final DiagnoseNoti$Builder UniqueSign(String value) {
      this.UniqueSign = value;
      return this;
   }

   @Override
   public final DiagnoseNoti build() {
      return new DiagnoseNoti(this);
   }
}
