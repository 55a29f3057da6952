/*
 * Stand-in for the program's file server (AppConfig.fileServerAddress and fileServerBackup, the setting
 * zalsabex.fileserver), which is not had here. It keeps in memory the files the program uploads and serves
 * them back. One port speaks both things the program sends:
 * - the upload of com.renvemex.network.file.transfer.Uploader over TCP, in the main server's framing (4-byte
 *   little-endian length, a type byte, the Wire body): a header (3) is answered by its ack (5) naming the
 *   file's id, each part (4) by its ack (4); the file is kept once all its blocks are in. A part of an upload
 *   it has no header of gets error 130 (send the header again). A download request (2) gets the file (3), or
 *   error 1 (2) when there is none.
 * - the download of com.veltenex.download.AvatarDownloader over HTTP: GET /<file id> gives the kept bytes,
 *   or 404.
 * Run alone: java fileserver.FileServer <port>, with the setting zalsabex.fileserver at 127.0.0.1:<port>; in a
 * test: new FileServer(TestMainServer.port("zalsabex.fileserver")).
 */
package fileserver;

import com.renvemex.network.file.protocol.FSGeneralError;
import com.renvemex.network.file.protocol.ImageDownloadRequest;
import com.renvemex.network.file.protocol.ImageDownloadResult;
import com.renvemex.network.file.protocol.ImageUploadRequestHeader;
import com.renvemex.network.file.protocol.ImageUploadRequestHeaderAck;
import com.renvemex.network.file.protocol.ImageUploadRequestPart;
import com.renvemex.network.file.protocol.ImageUploadRequestPartAck;
import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public final class FileServer extends Thread {

    /** An upload whose header came: the file's id, its block count and the blocks received so far. */
    private static final class Upload {
        final String name;
        final int total;
        final Map<Integer, byte[]> parts = new TreeMap<Integer, byte[]>();

        Upload(String name, int total) {
            this.name = name;
            this.total = total;
        }
    }

    private final ServerSocket server;
    private final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
    private final Map<String, Upload> uploads = new ConcurrentHashMap<String, Upload>();
    /** The program's open connections, which end with the server. */
    private final Set<Socket> connections = ConcurrentHashMap.newKeySet();
    private final Wire wire = new Wire();

    /** Listens on this machine's loopback address; port 0 takes a free one. */
    public FileServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        setDaemon(true);
        start();
    }

    public static void main(String[] args) throws Exception {
        FileServer fileServer = new FileServer(Integer.parseInt(args[0]));
        System.out.println("file server at " + fileServer.address());
        fileServer.join();
    }

    /** host:port, the form the setting takes. */
    public String address() {
        return "127.0.0.1:" + server.getLocalPort();
    }

    /** The bytes kept under the file id, or null. */
    public byte[] file(String id) {
        return files.get(id);
    }

    /** Keeps bytes under a file id, as another user's upload would. */
    public void put(String id, byte[] data) {
        files.put(id, data);
    }

    public void close() throws IOException {
        server.close();
        for (Socket connection : connections) {
            connection.close();
        }
    }

    @Override
    public void run() {
        try {
            while (true) {
                final Socket socket = server.accept();
                connections.add(socket);
                Thread connection = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        serve(socket);
                    }
                }, "file-server-connection");
                connection.setDaemon(true);
                connection.start();
            }
        } catch (IOException closed) {
            // the server closed
        }
    }

    private void serve(Socket socket) {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            byte[] first = new byte[4];
            in.readFully(first);
            if ("GET ".equals(new String(first, StandardCharsets.ISO_8859_1))) {
                serveHttp(in, out);
                return;
            }
            int length = (first[0] & 0xff) | (first[1] & 0xff) << 8 | (first[2] & 0xff) << 16 | (first[3] & 0xff) << 24;
            while (true) {
                int type = in.readUnsignedByte();
                byte[] body = new byte[length - 1];
                in.readFully(body);
                answer(type, body, out);
                length = Integer.reverseBytes(in.readInt());
            }
        } catch (IOException end) {
            // the program closed the connection
        } finally {
            connections.remove(socket);
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    private void answer(int type, byte[] body, OutputStream out) throws IOException {
        switch (type) {
            case 3: {
                ImageUploadRequestHeader header = wire.parseFrom(body, ImageUploadRequestHeader.class);
                boolean exists = files.containsKey(header.Name);
                if (!exists) {
                    uploads.put(header.RequestId, new Upload(header.Name, header.TotalBlock == null ? 0 : header.TotalBlock));
                }
                send(out, 5, new ImageUploadRequestHeaderAck.Builder().Name(header.RequestId).Exists(exists).build());
                break;
            }
            case 4: {
                ImageUploadRequestPart part = wire.parseFrom(body, ImageUploadRequestPart.class);
                Upload upload = uploads.get(part.RequestId);
                if (upload == null) {
                    send(out, 2, new FSGeneralError.Builder().RequestId(part.RequestId).ErrorCode(130).build());
                    break;
                }
                upload.parts.put(part.PartId, part.Content.toByteArray());
                if (upload.parts.size() >= upload.total) {
                    ByteArrayOutputStream whole = new ByteArrayOutputStream();
                    for (byte[] block : upload.parts.values()) {
                        whole.write(block);
                    }
                    files.put(upload.name, whole.toByteArray());
                    uploads.remove(part.RequestId);
                }
                send(out, 4, new ImageUploadRequestPartAck.Builder().RequestId(part.RequestId).PartId(part.PartId).build());
                break;
            }
            case 2: {
                ImageDownloadRequest request = wire.parseFrom(body, ImageDownloadRequest.class);
                byte[] data = files.get(request.Name);
                if (data == null) {
                    send(out, 2, new FSGeneralError.Builder().RequestId(request.RequestId).ErrorCode(1).build());
                } else {
                    send(out, 3, new ImageDownloadResult.Builder().RequestId(request.RequestId).Content(ByteString.of(data)).build());
                }
                break;
            }
            default:
                // not a file command
        }
    }

    private static void send(OutputStream out, int type, Message message) throws IOException {
        byte[] body = message.toByteArray();
        int length = body.length + 1;
        out.write(new byte[] {(byte) length, (byte) (length >> 8), (byte) (length >> 16), (byte) (length >> 24),
                (byte) type});
        out.write(body);
        out.flush();
    }

    private void serveHttp(DataInputStream in, OutputStream out) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            line.append((char) c);
        }
        // the headers end at an empty line
        int previous = '\n';
        while ((c = in.read()) != -1 && !(c == '\n' && previous == '\n')) {
            if (c != '\r') {
                previous = c;
            }
        }
        String path = line.toString().trim().split(" ")[0];
        String id = URLDecoder.decode(path.substring(path.indexOf('/') + 1), "UTF-8");
        byte[] data = files.get(id);
        String status = data == null ? "404 Not Found" : "200 OK";
        byte[] content = data == null ? new byte[0] : data;
        out.write(("HTTP/1.1 " + status + "\r\nContent-Length: " + content.length
                + "\r\nContent-Type: application/octet-stream\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(content);
        out.flush();
    }
}
