package com.renvemex.network;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import com.renvemex.network.client.ConnectionManager;
import com.renvemex.network.dispatch.PacketDispatcher;
import com.renvemex.network.dispatch.PacketReceiver;
import com.renvemex.network.dispatch.PushHandler;
import com.renvemex.network.dispatch.ResponseHandler;
import com.renvemex.network.file.manager.TransferManager;
import com.renvemex.network.file.protocol.ImageUploadRequestHeader;
import com.renvemex.network.file.protocol.ImageUploadRequestHeaderAck;
import com.renvemex.network.file.protocol.ImageUploadRequestPart;
import com.renvemex.network.file.protocol.ImageUploadRequestPartAck;
import com.renvemex.network.file.transfer.TransferListener;
import com.renvemex.network.request.Request;
import com.renvemex.network.request.ResponseMode;
import com.renvemex.network.transport.Packet;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Packet dispatch by id, request timeouts, and file uploads through the file client. */
@RunWith(RobolectricTestRunner.class)
public class NetworkIoTest {

    /** The application's start ends on the main thread, as on a phone (its club chat queue is set there). */
    @Before
    public void startEnds() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static final class Receiver implements PacketReceiver {
        final int id;
        final List<byte[]> received = Collections.synchronizedList(new ArrayList<byte[]>());
        final CountDownLatch got;

        Receiver(int id, int expected) {
            this.id = id;
            this.got = new CountDownLatch(expected);
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public void receive(byte[] data, int size) {
            received.add(data);
            got.countDown();
        }
    }

    @Test
    public void aPacketReachesTheReceiverOfItsIdOnlyWithAPayloadAndAResponseHandlerComesFirst() throws Exception {
        PacketDispatcher dispatcher = PacketDispatcher.getInstance();
        Receiver receiver = new Receiver(201, 1);
        dispatcher.registerReceiver(receiver);

        dispatcher.onReceivePacket(201, new byte[0], 0);
        dispatcher.onReceivePacket(201, new byte[] {7, 8}, 2);
        assertTrue(receiver.got.await(2, TimeUnit.SECONDS));
        assertEquals("the empty packet is dropped", 1, receiver.received.size());
        assertArrayEquals(new byte[] {7, 8}, receiver.received.get(0));

        Receiver shadowed = new Receiver(202, 1);
        final CountDownLatch handled = new CountDownLatch(1);
        dispatcher.registerReceiver(shadowed);
        dispatcher.registerResponseHandler(new ResponseHandler() {
            @Override
            public void handle(byte[] data, int size) {
                handled.countDown();
            }

            @Override
            public int getId2() {
                return 202;
            }
        });
        dispatcher.onReceivePacket(202, new byte[] {1}, 1);
        assertTrue(handled.await(2, TimeUnit.SECONDS));
        assertFalse(shadowed.got.await(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void aPacketSentAfterSendingIsResumedOnALiveConnectionReachesTheServer() throws Exception {
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        server.setSoTimeout(10000);
        ConnectionManager client = new ConnectionManager();
        client.connect("127.0.0.1:" + server.getLocalPort(), false);
        client.open();
        try (Socket peer = server.accept()) {
            peer.setSoTimeout(10000);
            client.resumeSending();
            Packet packet = new Packet(12, new byte[] {1, 2, 3});
            client.send(packet);
            byte[] got = new byte[packet.toBytes().length];
            new DataInputStream(peer.getInputStream()).readFully(got);
            assertArrayEquals(packet.toBytes(), got);
        } finally {
            client.close();
            server.close();
        }
    }

    private static Request request(final int id, final long timeout) {
        return new Request() {
            @Override
            public int getId() {
                return id;
            }

            @Override
            public long getTimeout() {
                return timeout;
            }

            @Override
            public ResponseMode getMode() {
                return ResponseMode.REQUEST_AND_RESPONSE;
            }
        };
    }

    @Test
    public void aRequestThatTimesOutPushesItsKeyUnlessCancelledAndOneKeyKeepsOneId() throws Exception {
        PacketDispatcher dispatcher = PacketDispatcher.getInstance();
        final List<String> pushed = Collections.synchronizedList(new ArrayList<String>());
        final CountDownLatch timedOut = new CountDownLatch(1);
        dispatcher.registerPushHandler(new PushHandler() {
            @Override
            public int getId() {
                return 301;
            }

            @Override
            public void handle(byte[] data) {
                pushed.add(new String(data));
                timedOut.countDown();
            }
        });

        int first = dispatcher.sendRequest(request(301, 50), "net-test-a");
        assertEquals(first, dispatcher.sendRequest(request(301, 50), "net-test-a"));
        dispatcher.sendRequest(request(301, 50), "net-test-b");
        dispatcher.cancelRequest("net-test-b");

        assertTrue(timedOut.await(2, TimeUnit.SECONDS));
        Thread.sleep(200);
        assertEquals(Collections.singletonList("net-test-a"), pushed);
    }

    /** A file server of one connection: acks the header and each part, and keeps what it got. */
    private static final class FileServer extends Thread {
        final ServerSocket server;
        volatile ImageUploadRequestHeader header;
        final ByteArrayOutputStream content = new ByteArrayOutputStream();
        final AtomicInteger parts = new AtomicInteger();

        FileServer() throws IOException {
            server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        }

        @Override
        public void run() {
            Wire wire = new Wire();
            try (Socket socket = server.accept()) {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                OutputStream out = socket.getOutputStream();
                while (true) {
                    int length = Integer.reverseBytes(in.readInt());
                    int type = in.readUnsignedByte();
                    byte[] body = new byte[length - 1];
                    in.readFully(body);
                    if (type == 3) {
                        header = wire.parseFrom(body, ImageUploadRequestHeader.class);
                        send(out, 5, new ImageUploadRequestHeaderAck.Builder().Name(header.Name).Exists(false).build());
                    } else if (type == 4) {
                        ImageUploadRequestPart part = wire.parseFrom(body, ImageUploadRequestPart.class);
                        content.write(part.Content.toByteArray());
                        parts.incrementAndGet();
                        send(out, 4, new ImageUploadRequestPartAck.Builder().RequestId(part.RequestId)
                                .PartId(part.PartId).build());
                    }
                }
            } catch (IOException end) {
                // the client closed the connection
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
    }

    @Test
    public void anUploadSendsAHeaderThenEachPartAfterItsAckAndReportsTheEnd() throws Exception {
        FileServer server = new FileServer();
        server.start();
        byte[] data = new byte[5000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 31);
        }
        final CountDownLatch finished = new CountDownLatch(1);
        final List<Integer> errors = Collections.synchronizedList(new ArrayList<Integer>());
        TransferManager.getInstance().upload("127.0.0.1:" + server.server.getLocalPort(), "file-1", data, "token-1",
                new TransferListener() {
                    @Override
                    public void onProgress(int total, int complete) {
                    }

                    @Override
                    public void onFinished() {
                        finished.countDown();
                    }

                    @Override
                    public void onPartSent(int errno) {
                        errors.add(errno);
                    }
                });

        assertTrue("the upload ends", finished.await(10, TimeUnit.SECONDS));
        assertEquals(Collections.emptyList(), errors);
        assertEquals("file-1", server.header.Name);
        assertEquals("token-1", server.header.Token);
        assertEquals(Integer.valueOf(2), server.header.TotalBlock);
        assertEquals(2, server.parts.get());
        assertArrayEquals(data, server.content.toByteArray());
        server.server.close();
    }

    @Test
    public void anUploadOfAFileThatCannotBeReadFailsAtOnceWithTheNoDataCode() {
        final List<Integer> errors = new ArrayList<Integer>();
        TransferManager.getInstance().upload("127.0.0.1:1", "file-2", "/no/such/file", "token",
                new TransferListener() {
                    @Override
                    public void onProgress(int total, int complete) {
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onPartSent(int errno) {
                        errors.add(errno);
                    }
                });
        assertEquals(Collections.singletonList(TransferManager.ERROR_NO_DATA), errors);
    }

    @Test
    public void anUploadOfNoBytesFailsAtOnceWithTheNoDataCode() {
        final List<Integer> errors = new ArrayList<Integer>();
        TransferManager.getInstance().upload("127.0.0.1:1", "thumb-1", (byte[]) null, "token", new TransferListener() {
            @Override
            public void onProgress(int total, int complete) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onPartSent(int errno) {
                errors.add(errno);
            }
        });
        assertEquals(Collections.singletonList(TransferManager.ERROR_NO_DATA), errors);
    }
    @Test
    public void twoUploadsStartedAtOnceFromTwoThreadsBothReachTheFileServer() throws Exception {
        fileserver.FileServer files = new fileserver.FileServer(0);
        final CountDownLatch finished = new CountDownLatch(2);
        final CountDownLatch go = new CountDownLatch(1);
        for (final String id : new String[] {"picture", "picture_tn"}) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        go.await();
                    } catch (InterruptedException e) {
                        return;
                    }
                    TransferManager.getInstance().upload(files.address(), id, id.getBytes(), "token", new TransferListener() {
                        @Override
                        public void onProgress(int total, int complete) {
                        }

                        @Override
                        public void onFinished() {
                            finished.countDown();
                        }

                        @Override
                        public void onPartSent(int errno) {
                        }
                    });
                }
            }).start();
        }
        go.countDown();
        assertTrue("both uploads end", finished.await(10, TimeUnit.SECONDS));
        assertArrayEquals("picture".getBytes(), files.file("picture"));
        assertArrayEquals("picture_tn".getBytes(), files.file("picture_tn"));
        files.close();
    }

    @Test
    public void anEmptyFileEndsAfterItsHeaderAndTheUploadsAfterItStillRun() throws Exception {
        fileserver.FileServer files = new fileserver.FileServer(0);
        // as many empty files as uploads run at once, then a picture
        String[] ids = {"empty-1", "empty-2", "empty-3", "picture"};
        for (String id : ids) {
            final CountDownLatch finished = new CountDownLatch(1);
            byte[] data = id.startsWith("empty") ? new byte[0] : id.getBytes();
            TransferManager.getInstance().upload(files.address(), id, data, "token", new TransferListener() {
                @Override
                public void onProgress(int total, int complete) {
                }

                @Override
                public void onFinished() {
                    finished.countDown();
                }

                @Override
                public void onPartSent(int errno) {
                }
            });
            assertTrue(id + " ends", finished.await(10, TimeUnit.SECONDS));
        }
        assertArrayEquals("picture".getBytes(), files.file("picture"));
        files.close();
    }
}
