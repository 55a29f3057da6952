package com.veltenex.util;

import java.util.ArrayList;
import java.util.List;

/**
 * List Utility class
 */
public final class ListUtil {

    /**
     * Returns filtered and mapped list
     * @param list input list
     * @param filter List filter
     * @param mapper List mapper
     * @param <T> actual type of input list
     * @param <K> new type after mapping
     * @return Filtered and mapped list
     */
    public static <T, K> List<K> filterAndMap(List<T> list, Filter<T> filter, Mapper<K, T> mapper) {
        // Always returns a new list; the input is never modified, and an empty input gives an
        // empty result.
        List<K> resultList = new ArrayList<K>();
        // A null list throws NullPointerException, since only isEmpty accepts null.
        for (T t : list) {
            if (filter.shouldInclude(t)) {
                resultList.add(mapper.map(t));
            }
        }
        return resultList;
    }

    /**
     * @return true if the list is null or empty
     */
    @SuppressWarnings("rawtypes")
    public static boolean isEmpty(List list) {
        // A null list counts as empty, so callers can skip a separate null check.
        return list == null || list.size() == 0;
    }

    /**
     * Return mapped list
     * @param list list to be mapped
     * @param mapper list mapper
     * @param <T> new type after mapping
     * @param <K> input type
     * @return mapped list
     */
    public static <T, K> List<T> map(List<K> list, Mapper<T, K> mapper) {
        List<T> resultList = new ArrayList<T>();
        for (K k : list) {
            resultList.add(mapper.map(k));
        }
        return resultList;
    }

    /**
     * @param list List to be filtered
     * @param filter List filter
     * @param <T> type of the list
     * @return filtered list
     */
    public static <T> List<T> filter(List<T> list, Filter<T> filter) {
        List<T> resultList = new ArrayList<T>();
        for (T t : list) {
            if (filter.shouldInclude(t)) {
                resultList.add(t);
            }
        }
        return resultList;
    }

    /**
     * @param list List to be filtered
     * @param filterBy Exclude those that are pairs of list
     * @param matcher Match Validation
     * @param <T> type of the list
     * @param <K> type of the filter
     * @return list after exclusion
     */
    public static <T, K> List<T> excludeMatching(List<T> list, List<K> filterBy, ItemMatcher<T, K> matcher) {
        List<T> resultList = new ArrayList<T>();
        // Checks every pair, so the cost is list size times filterBy size; each kept item stays in
        // its original order.
        for (T item : list) {
            boolean isMatching = false;
            // An empty filterBy keeps every item.
            for (K filter : filterBy) {
                if (matcher.isMatching(item, filter)) {
                    isMatching = true;
                    break;
                }
            }
            if (!isMatching) {
                resultList.add(item);
            }
        }
        return resultList;
    }


    /**
     * Perform list1 - list2
     * @param list1 List to be filtered
     * @param list2 Exclude entries from list1 that are equal to any entry in list2
     * @param <T> type of the list
     * @return list1 after subtracting list2
     */
    public static <T> List<T> subtract(List<T> list1, List<T> list2) {
        // Duplicates in list1 are all removed when any entry of list2 equals them; list1 entries
        // must not be null.
        return excludeMatching(list1, list2, new EqualityMatcher());
    }
}
