/*
 * Holds the ID of the XML resource named preferences, 0x7F050000.
 */
package com.zalsabex.buzz;

public final class R$xml {
    public static final int preferences = 2131034112;
}
