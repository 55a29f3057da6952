/*
 * Wire message with two optional int fields and two optional string fields, built only through
 * DiagnoseNoti$Builder. Equality and a cached hash both cover the four fields in tag order.
 */
package Auth.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DiagnoseNoti extends Message {
   /**
    * These defaults exist only as constants. The constructor keeps nulls from the builder instead
    * of substituting these values.
    */
   public static final String DEFAULT_BRANDNAME = "";
   public static final String DEFAULT_UNIQUESIGN = "";
   public static final Integer DEFAULT_TYPE = Integer.valueOf(0);
   public static final Integer DEFAULT_OSVERSION = Integer.valueOf(0);
   @ProtoField(tag = 1, type = Message.Datatype.INT32)
   public final Integer Type;
   @ProtoField(tag = 2, type = Message.Datatype.INT32)
   public final Integer OSVersion;
   @ProtoField(tag = 3, type = Message.Datatype.STRING)
   public final String BrandName;
   @ProtoField(tag = 4, type = Message.Datatype.STRING)
   public final String UniqueSign;

   /**
    * Package-private, so code outside Auth.C2S must go through DiagnoseNoti$Builder.build().
    */
   DiagnoseNoti(DiagnoseNoti$Builder builder) {
      super(builder);
      this.Type = builder.Type;
      this.OSVersion = builder.OSVersion;
      this.BrandName = builder.BrandName;
      this.UniqueSign = builder.UniqueSign;
   }

   @Override
   public final boolean equals(Object o) {
      boolean result;
      if(o == this) {
         result = true;
      } else if(!(o instanceof DiagnoseNoti)) {
         result = false;
      } else {
         DiagnoseNoti other = (DiagnoseNoti)o;
         if(equals(this.Type, other.Type) && equals(this.OSVersion, other.OSVersion) && equals(this.BrandName, other.BrandName) && equals(this.UniqueSign, other.UniqueSign)) {
            result = true;
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      int hash = this.hashCode;
      if(hash == 0) {
         int fieldHash;
         if(this.Type != null) {
            fieldHash = this.Type.hashCode();
         } else {
            fieldHash = 0;
         }

         // For Type 2 alone: 2*37 = 74, (74+0)*37 = 2738, (2738+0)*37 = 101306, and adding
         // UniqueSign's 0 leaves 101306.
         int accumulated = fieldHash * 37;
         // An OSVersion of 0 contributes the same 0 as a null one, so the two hash alike even
         // though equals tells them apart.
         if(this.OSVersion != null) {
            fieldHash = this.OSVersion.hashCode();
         } else {
            fieldHash = 0;
         }

         accumulated = (accumulated + fieldHash) * 37;
         if(this.BrandName != null) {
            fieldHash = this.BrandName.hashCode();
         } else {
            fieldHash = 0;
         }

         accumulated = (accumulated + fieldHash) * 37;
         if(this.UniqueSign != null) {
            fieldHash = this.UniqueSign.hashCode();
         } else {
            fieldHash = 0;
         }

         // The result is stored in the inherited cache. A total of 0 counts as uncomputed and is
         // recalculated on the next call.
         this.hashCode = accumulated + fieldHash;
         hash = this.hashCode;
      }

      return hash;
   }
}
