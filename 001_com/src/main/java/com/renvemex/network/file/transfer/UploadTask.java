/*
 * Holds one file upload whose bytes come either from an array or from a file read by loadFile, cut
 * into 4096-byte blocks. Uploader asks for the header first and then for each part in turn.
 * buildPart also reports progress and completion to the TransferListener, and returns null once
 * the part id is past the last block. currentPart starts at -1 and records the part before the one
 * last built, so that a reconnect can resume from there.
 */
package com.renvemex.network.file.transfer;

import com.renvemex.network.file.protocol.ImageUploadRequestHeader;
import com.renvemex.network.file.protocol.ImageUploadRequestPart;
import com.squareup.wire.ByteString;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class UploadTask implements Task {
    private byte[] data;
    protected String fileId;
    protected String requestId;
    private TransferListener listener;
    private int flags;
    protected String token;
    private int totalBlocks;
    private int currentPart;
    private String filePath;

    public UploadTask(String fileId, int flags, String requestId, String path, String token, TransferListener listener) {
        // totalBlocks stays 0 and data null until loadFile succeeds, so loadFile must run before
        // the task is started.
        this.data = null;
        this.filePath = path;
        init(fileId, flags, requestId, token, listener);
    }

    public UploadTask(String fileId, int flags, String requestId, byte[] data, String token, TransferListener listener) {
        this.data = data;
        // data must not be null here. Example: 10000 bytes gives 10000 / 4096 ≈ 2.44, rounded up
        // to 3 blocks; an empty array gives 0 blocks.
        this.totalBlocks = (int) Math.ceil(this.data.length / 4096.0f);
        init(fileId, flags, requestId, token, listener);
    }

    private void init(String fileId, int flags, String requestId, String token, TransferListener listener) {
        this.requestId = requestId;
        this.token = token;
        this.listener = listener;
        this.fileId = fileId;
        this.flags = flags;
        // -1 means no part has been built yet, which tells Uploader to send the header on hello.
        this.currentPart = -1;
    }

    protected final ImageUploadRequestHeader buildHeader() {
        ImageUploadRequestHeader.Builder header = new ImageUploadRequestHeader.Builder();
        // The header's Name is the requestId, and Uploader matches header acks on it; fileId is
        // not sent.
        header.Name = requestId;
        header.RequestId = requestId;
        header.Timeout = 1000;
        header.Token = token;
        header.TotalBlock = totalBlocks;
        header.Thumb(false);
        header.Type = "f";
        return header.build();
    }

    @Override
    public final int getType() {
        return 1;
    }

    public final String getFileId() {
        return fileId;
    }

    public final int getFlags() {
        return flags;
    }

    protected final int getCurrentPart() {
        return currentPart;
    }

    protected final ImageUploadRequestPart buildPart(int partId) {
        ImageUploadRequestPart part = null;
        // This part is being sent but not yet acknowledged, so the previous one is recorded.
        currentPart = partId - 1;
        int offset = partId * 4096;

        // Past the last block, progress is reported as full and onFinished fires; Uploader also
        // calls this with the largest int when the server already has the file.
        if (partId >= totalBlocks) {
            listener.onProgress(data.length, data.length);
            listener.onFinished();
        } else {
            // Progress counts the bytes before this part, so part 0 reports 0.
            listener.onProgress(data.length, offset);
            // Example: with 10000 bytes, part 2 starts at 8192 and ends at 10000, so the last
            // block holds 1808 bytes.
            int end = (data.length >= offset + 4096) ? (offset + 4096) : data.length;

            byte[] block = new byte[end - offset];
            System.arraycopy(data, offset, block, 0, end - offset);

            ImageUploadRequestPart.Builder builder = new ImageUploadRequestPart.Builder();
            builder.PartId = partId;
            builder.Content = ByteString.of(block);
            builder.RequestId = requestId;
            part = builder.build();
        }
        return part;
    }

    protected final int getTotalBlocks() {
        return totalBlocks;
    }

    protected final void notifyPartSent(int errno) {
        listener.onPartSent(errno);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof UploadTask)) {
            return false;
        }

        UploadTask otherTask = (UploadTask) other;
        // Equality compares fileId, flags, listener and requestId; the token and the bytes play no
        // part.
        return (otherTask.fileId.equals(this.fileId) &&
                otherTask.flags == this.flags &&
                this.listener.equals(otherTask.listener) &&
                this.requestId.equals(otherTask.requestId)
        );
    }

    public final boolean loadFile() {
        boolean success = false;
        // Returns false without reading when data is already set or there is no path, so a second
        // call does not read the file again.
        if (data == null && filePath != null) {
            File f = new File(filePath);
            if (f.exists()) {
                FileInputStream fileStream = null;
                try {
                    fileStream = new FileInputStream(f);

                    byte[] buffer = new byte[4096];
                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

                    int read;
                    // Reads in 4096-byte chunks until end of stream, collecting everything in
                    // memory.
                    while ((read = fileStream.read(buffer)) != -1) {
                        byteStream.write(buffer, 0, read);
                    }

                    data = byteStream.toByteArray();
                    // Recomputed here because the path constructor could not know the size.
                    totalBlocks = (int) Math.ceil(data.length / 4096.0f);
                    success = true;
                } catch (IOException ex) {
                } finally {
                    try {
                        if (fileStream != null) {
                            fileStream.close();
                        }
                    } catch (IOException ex) {
                    }

                }
            }
        }

        return success;
    }
}
