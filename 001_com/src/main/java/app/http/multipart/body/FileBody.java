/*
 * Streams a file's bytes as a part body, named after the file's last path element and typed
 * application/octet-stream through the public constructor. Every charset argument on that path is
 * null, so getCharset returns null.
 */
package app.http.multipart.body;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileBody extends AbstractContentBody {
	private final File file;
	private final String filename;
	private final String charset;

	private FileBody(File file, String name, String mimeType, String charset) {
		super(mimeType);
		if(file == null) {
			throw new IllegalArgumentException("File may not be null");
		} else {
			this.file = file;
			this.filename = this.file.getName();
			this.charset = charset;
		}
	}

	private FileBody(File file, String mimeType, String charset) {
		this(file, (String)null, mimeType, (String)null);
	}

	private FileBody(File file, String mimeType) {
		this(file, (String)mimeType, (String)null);
	}

	public FileBody(File file) {
		this(file, "application/octet-stream");
	}

	@Override
	public final void writeTo(OutputStream out) {
		try {
			if(out == null) {
				throw new IllegalArgumentException("Output stream may not be null");
			} else {
				// The stream is opened on each call, so the body can be written more than once;
				// finally closes it even when a read or write fails.
				InputStream in = new FileInputStream(this.file);

				try {
					byte[] buffer = new byte[4096];

					int read;
					while((read = in.read(buffer)) != -1) {
						out.write(buffer, 0, read);
					}

					out.flush();
				} finally {
					in.close();
				}

			}
		} catch(IOException e) {
			// The IOException leaves undeclared but unwrapped.
			throw FileBody.<RuntimeException>sneakyThrow(e);
		}
	}

	@Override
	public final String getTransferEncoding() {
		return "binary";
	}

	@Override
	public final String getCharset() {
		return this.charset;
	}

	@Override
	public final long getContentLength() {
		// File.length gives 0 for a missing file, so MultipartEntity counts such a part as empty
		// rather than unknown.
		return this.file.length();
	}

	@Override
	public final String getFilename() {
		return this.filename;
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
