/*
 * Mutable holder for nearby-search filter values; every field starts at -1 until NearbyCache
 * assigns it.
 */
package com.veltenex.media;

final class FilterState {
	public int gender;
	public int ageMin;
	public int ageMax;
	public int relationship;
	
	FilterState() {
		this.gender = -1;
		this.ageMin = -1;
		this.ageMax = -1;
		this.relationship = -1;
	}
}
