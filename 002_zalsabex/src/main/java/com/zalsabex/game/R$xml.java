/*
 * Holds the integer Android resource ID used to look up the preferences XML resource.
 */
package com.zalsabex.game;

public final class R$xml
{
  public static final int preferences = 2131034112;
}
