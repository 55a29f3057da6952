/*
 * Lists the kinds of promotion and demotion, each tied through getValue() to the fixed number used
 * on the wire. Here each number equals the constant's position in the list.
 */
package com.zalsabex.bars.protocol.noti;

import com.squareup.wire.ProtoEnum;

public enum PromotionType
  implements ProtoEnum
{
  unknownPromotion(0), 
  ownerPromotion(1), 
  adminPromotion(2), 
  ownerDemotion(3), 
  adminDemotion(4), 
  newBarApproval(5), 
  threadEditorChoice(6);

  private final int value;

  private PromotionType(int value) { this.value = value; }

  @Override
  public final int getValue()
  {
    return this.value;
  }
}
