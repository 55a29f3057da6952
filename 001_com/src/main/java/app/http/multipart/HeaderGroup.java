/*
 * Holds a part's headers twice: in a list in the order they were added, and in a map from
 * lowercased name to each header of that name. getHeader therefore ignores case and returns the
 * first header added under that name, or null. Iteration and toString keep the original order and
 * spelling.
 */
package app.http.multipart;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class HeaderGroup implements Iterable<Header> {
	private final List<Header> headers = new LinkedList<Header>();
	private final Map<String, List<Header>> headersByName = new HashMap<String, List<Header>>();

	public final void addHeader(Header header) {
		// Locale.US keeps the lowercasing stable whatever the default locale is.
		String key = header.getName().toLowerCase(Locale.US);
		List<Header> list = this.headersByName.get(key);
		if(list == null) {
			list = new LinkedList<Header>();
			this.headersByName.put(key, list);
		}

		list.add(header);
		this.headers.add(header);
	}

	public final Header getHeader(String name) {
		String key = name.toLowerCase(Locale.US);
		Header result = null;
		List<Header> list = this.headersByName.get(key);
		if(list != null && !list.isEmpty()) {
			result = list.get(0);
		}

		return result;
	}

	@Override
	public final Iterator<Header> iterator() {
		return Collections.unmodifiableList(this.headers).iterator();
	}

	@Override
	public final String toString() {
		return this.headers.toString();
	}
}
