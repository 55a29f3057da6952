package com.veltenex.media;

import java.util.Comparator;

/**
 * Orders least recently used first, then own-country entries, then option flag 2, then random
 * priority, and otherwise by index.
 */
final class ServerInfoComparator implements Comparator {

	final ServerInfoManager owner;
	
	ServerInfoComparator(ServerInfoManager owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final int compare(Object lhs, Object rhs) {
		ServerEntry o1 = (ServerEntry) lhs;
		ServerEntry o2 = (ServerEntry) rhs;
		
		if (o1.lastUsedTime > o2.lastUsedTime) {
			return 1;
		}
		if (o2.lastUsedTime > o1.lastUsedTime) {
			return -1;
		}
		// if same country, we compare priority
		if (o1.getName().contains(owner.countryCode)) {
			// both item has same country
			if (o2.getName().contains(owner.countryCode)) {
				if (o1.hasOptionFlag() && !o2.hasOptionFlag()) {
					return -1;
				}
				if (!o1.hasOptionFlag() && o2.hasOptionFlag()) {
					return 1;
				}
				if (o1.priority == o2.priority) {
					return 0;
				}
				return o1.priority >= o2.priority ? 1 : -1;
			}
			
			// the entry of the own country goes first
			return -1;
		} else if (!o2.getName().contains(owner.countryCode)
				&& o1.index < o2.index) {
			return -1;
		} else if (!o2.getName().contains(owner.countryCode)
				&& o1.index <= o2.index) {
			return 0;
		}
		// Two foreign entries with higher index, or a foreign entry against a local one,
		// compare as greater.
		return 1;
	}

}
