/*
 * Base for content bodies: keeps the MIME type, rejecting null, and splits it at the first slash
 * into a media type and a subtype.
 */
package app.http.multipart.body;

public abstract class AbstractContentBody implements ContentBody {
	private final String mimeType;
	private final String mediaType;
	private final String subType;

	public AbstractContentBody(String mimeType) {
		if(mimeType == null) {
			throw new IllegalArgumentException("MIME type may not be null");
		} else {
			this.mimeType = mimeType;
			// Example: "image/png" gives "image" and "png"; "text" gives "text" and a null
			// subtype.
			int slash = mimeType.indexOf('/');
			if(slash != -1) {
				this.mediaType = mimeType.substring(0, slash);
				this.subType = mimeType.substring(slash + 1);
			} else {
				this.mediaType = mimeType;
				this.subType = null;
			}

		}
	}

	@Override
	public final String getMimeType() {
		return this.mimeType;
	}
}
