package com.veltenex.helper;

import com.veltenex.util.Filter;
import com.veltenex.util.ItemMatcher;
import com.veltenex.util.Mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List helpers beside ListUtil: each returns a new ArrayList and leaves its inputs as they are;
 * a null input counts as empty.
 */
public final class CollectionUtils {

	private CollectionUtils() {
	}

	public static boolean isEmpty(Collection<?> items) {
		return items == null || items.isEmpty();
	}

	/** Each item mapped, in order. */
	public static <T, K> List<T> map(Collection<K> items, Mapper<T, K> mapper) {
		List<T> result = new ArrayList<T>();
		if (items != null) {
			for (K item : items) {
				result.add(mapper.map(item));
			}
		}
		return result;
	}

	/** The items the filter includes, in order. */
	public static <T> List<T> filter(Collection<T> items, Filter<T> filter) {
		List<T> result = new ArrayList<T>();
		if (items != null) {
			for (T item : items) {
				if (filter.shouldInclude(item)) {
					result.add(item);
				}
			}
		}
		return result;
	}

	/** The items of first that are not in second (by equals). */
	public static <T> List<T> difference(Collection<T> first, Collection<T> second) {
		List<T> result = new ArrayList<T>();
		if (first != null) {
			for (T item : first) {
				if (second == null || !second.contains(item)) {
					result.add(item);
				}
			}
		}
		return result;
	}

	/** The items that match at least one of others. */
	public static <T, K> List<T> findMatches(Collection<T> items, Collection<K> others, ItemMatcher<T, K> matcher) {
		List<T> result = new ArrayList<T>();
		if (items == null || others == null) {
			return result;
		}
		for (T item : items) {
			for (K other : others) {
				if (matcher.isMatching(item, other)) {
					result.add(item);
					break;
				}
			}
		}
		return result;
	}
}
