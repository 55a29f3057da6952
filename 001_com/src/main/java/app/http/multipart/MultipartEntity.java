/*
 * Writes form parts as a multipart body. Each part gets a "--boundary" line, its headers, a blank
 * line, the body and a CRLF, and a closing "--boundary--" line ends the body. writeParts does all
 * of the framing. writeTo runs it with the bodies; getContentLength runs it into memory without
 * the bodies and adds their lengths, so both paths share one layout. The mode chooses each part's
 * headers through ModeSwitchMap's case numbers.
 */
package app.http.multipart;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.util.ByteArrayBuffer;

public final class MultipartEntity {
	private static final ByteArrayBuffer colonSpace = encodeText(MimeConstants.DEFAULT_CHARSET, ": ");
	private static final ByteArrayBuffer crlf = encodeText(MimeConstants.DEFAULT_CHARSET, "\r\n");
	private static final ByteArrayBuffer twoDashes = encodeText(MimeConstants.DEFAULT_CHARSET, "--");
	private final String subType;
	private final Charset charset;
	private final String boundary;
	private final List<FormBodyPart> parts;
	private final HttpMultipartMode mode;

	/**
	 * Charset.encode returns a heap buffer whose array may be longer than the text, so only the
	 * bytes from position through remaining are copied.
	 */
	private static ByteArrayBuffer encodeText(Charset charset, String text) {
		ByteBuffer encoded = charset.encode(CharBuffer.wrap(text));
		ByteArrayBuffer buffer = new ByteArrayBuffer(encoded.remaining());
		buffer.append(encoded.array(), encoded.position(), encoded.remaining());
		return buffer;
	}

	private static void writeBytes(ByteArrayBuffer buffer, OutputStream out) throws IOException {
		out.write(buffer.buffer(), 0, buffer.length());
	}

	private static void writeString(String text, Charset charset, OutputStream out) throws IOException {
		writeBytes(encodeText(charset, text), out);
	}

	private static void writeText(String text, OutputStream out) throws IOException {
		writeBytes(encodeText(MimeConstants.DEFAULT_CHARSET, text), out);
	}

	private static void writeHeader(Header header, Charset charset, OutputStream out) throws IOException {
		writeString(header.getName(), charset, out);
		writeBytes(colonSpace, out);
		writeString(header.getValue(), charset, out);
		writeBytes(crlf, out);
	}

	public MultipartEntity(String subType, Charset charset, String boundary, HttpMultipartMode mode) {
		if(boundary == null) {
			throw new IllegalArgumentException("Multipart boundary may not be null");
		} else {
			this.subType = subType;
			// A null charset falls back to the default one, which then encodes the boundary and
			// the browser-compatible headers.
			this.charset = charset == null?MimeConstants.DEFAULT_CHARSET:charset;
			this.boundary = boundary;
			this.parts = new ArrayList<FormBodyPart>();
			this.mode = mode;
		}
	}

	/**
	 * Returns the live list, so changes made through it alter what is written and measured.
	 */
	public final List<FormBodyPart> getParts() {
		return this.parts;
	}

	public final void addPart(FormBodyPart part) {
		if(part != null) {
			this.parts.add(part);
		}

	}

	private void writeParts(HttpMultipartMode mode, OutputStream out, boolean writeContent) throws IOException {
		ByteArrayBuffer boundaryBytes = encodeText(this.charset, this.boundary);
		Iterator<FormBodyPart> partIterator = this.parts.iterator();

		while(partIterator.hasNext()) {
			FormBodyPart part = partIterator.next();
			writeBytes(twoDashes, out);
			writeBytes(boundaryBytes, out);
			writeBytes(crlf, out);
			HeaderGroup headerGroup = part.getHeader();
			Iterator<Header> headerIterator;
			Header header;
			// A mode not set in ModeSwitchMap reads 0 and hits default, which writes no headers
			// for the part; a null mode fails at ordinal().
			switch(ModeSwitchMap.modeOrdinals[mode.ordinal()]) {
			case 1:
				headerIterator = headerGroup.iterator();

				while(headerIterator.hasNext()) {
					header = headerIterator.next();
					writeText(header.getName(), out);
					writeBytes(colonSpace, out);
					writeText(header.getValue(), out);
					writeBytes(crlf, out);
				}
				break;
			// Expects each part to carry Content-Disposition, plus Content-Type when its body has
			// a filename; a FileBody always has a filename.
			case 2:
				writeHeader(part.getHeader().getHeader("Content-Disposition"), this.charset, out);
				if(part.getBody().getFilename() != null) {
					writeHeader(part.getHeader().getHeader("Content-Type"), this.charset, out);
				}
				break;
			default:
				break;
			}

			// This CRLF ends the header block. The CRLF after the body is written even when the
			// body is skipped, so the measured framing matches the real output.
			writeBytes(crlf, out);
			if(writeContent) {
				part.getBody().writeTo(out);
			}

			writeBytes(crlf, out);
		}

		writeBytes(twoDashes, out);
		writeBytes(boundaryBytes, out);
		writeBytes(twoDashes, out);
		writeBytes(crlf, out);
	}

	public final void writeTo(OutputStream out) {
		try {
			this.writeParts(this.mode, out, true);
		} catch(IOException e) {
			throw MultipartEntity.<RuntimeException>sneakyThrow(e);
		}
	}

	public final long getContentLength() {
		long total = 0L;
		Iterator<FormBodyPart> partIterator = this.parts.iterator();

		while(partIterator.hasNext()) {
			FormBodyPart part = partIterator.next();
			long length = part.getBody().getContentLength();
			// A negative length means the body's size is unknown, which makes the whole total
			// unknown.
			if(length < 0L) {
				return -1L;
			}
			total = length + total;
		}

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		long result = -1L;

		try {
			this.writeParts(this.mode, out, false);
			// Example: bodies of 10 and 5 bytes with 120 bytes of framing give 135; an IOException
			// leaves the result at -1.
			result = out.toByteArray().length + total;
		} catch(IOException e) { }

		return result;
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased, so the original exception propagates unchanged; the RuntimeException
		// return type only lets callers write throw.
		throw (T) thrown;
	}
}
