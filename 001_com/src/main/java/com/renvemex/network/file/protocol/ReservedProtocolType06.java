/*
 * Declares an empty final class visible only inside this protocol package.
 */
package com.renvemex.network.file.protocol;

final class ReservedProtocolType06
{
}
