/*
 * Declares an empty package-private final class with no members.
 */
package com.sellevel.phone;

final class PhoneHolder {
}
