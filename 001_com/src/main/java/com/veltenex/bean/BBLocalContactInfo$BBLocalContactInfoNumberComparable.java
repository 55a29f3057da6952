/*
 * Orders contacts by number string, and by display name when the numbers are equal;
 * filterDuplicated's merge depends on this order.
 */
package com.veltenex.bean;

import java.util.Comparator;

public class BBLocalContactInfo$BBLocalContactInfoNumberComparable
  implements Comparator<BBLocalContactInfo>
{
  public int compare(BBLocalContactInfo left, BBLocalContactInfo right)
  {
    if (left.number.equals(right.number)) {
      return left.displayname.compareTo(right.displayname);
    }
    return left.number.compareTo(right.number);
  }
}
