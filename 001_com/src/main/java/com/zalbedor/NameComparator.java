/*
 * Sorts name-value pairs by name in case-sensitive String order, so "Z" comes before "a". The
 * stored event plays no part.
 */
package com.zalbedor;

import java.util.Comparator;

import org.apache.http.NameValuePair;

final class NameComparator implements Comparator
{
	final BAEvent event;

	NameComparator(BAEvent event)
	{
		this.event = event;
	}

	@Override
	public final int compare(final Object first, final Object second)
	{
		NameValuePair nameValuePair1 = (NameValuePair) first;
		NameValuePair nameValuePair2 = (NameValuePair) second;
		return nameValuePair1.getName().compareTo(nameValuePair2.getName());
	}
}
