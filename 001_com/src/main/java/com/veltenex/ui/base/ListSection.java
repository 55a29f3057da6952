package com.veltenex.ui.base;

import java.util.ArrayList;
import java.util.List;

/**
 * List-backed section; after onDestroy the list is null and every other method throws.
 */
public class ListSection<T> implements Section<T> {

	protected List<T> m_hostList = new ArrayList();

	@Override
	public int getCount() {
		return this.m_hostList.size();
	}

	@Override
	public T getItem(int index) {
		return this.m_hostList.get(index);
	}

	public void reset() {
		this.m_hostList.clear();
	}

	public void onDestroy() {
		this.m_hostList = null;
	}

	/**
	 * The filter string is ignored here; the base just empties the list.
	 */
	public void performFilter(String s) {
		this.m_hostList.clear();
	}

	public void insert(T obj, int index) {
		this.m_hostList.add(index, obj);
	}

	public T remove(int index) {
		return this.m_hostList.remove(index);
	}

}
