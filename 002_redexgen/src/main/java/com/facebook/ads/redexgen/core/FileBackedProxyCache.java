/*
 * Caches streamed bytes on disk: RecordStore holds appended data in indexed records, and
 * RecordFile persists a Position (index, offset) as currentPosition. The constructor loads that
 * position and reconciles it with the store before reads start. beginRead walks records from
 * readPosition, gathers DATA reads into a Fetch, registers it in fetches and moves readPosition
 * on. A fetch then leaves the list either through commitFetch, which writes a new position to
 * disk, or through removeFetch, which may move readPosition to the fetch's end. Every operation
 * synchronizes on the instance.
 */
package com.facebook.ads.redexgen.core;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class FileBackedProxyCache<T> implements ProxyStream<T> {
    public static byte[] encodedStrings;
    /**
     * Set only by close; beginRead, getAvailableBytes, appendBytes and commitFetch throw once it
     * is true.
     */
    public boolean closed;
    /**
     * Mirrors the position stored in recordFile. savePosition writes it to disk, and
     * reconcilePositions can also replace it.
     */
    public Position currentPosition;
    /**
     * Fetches returned by beginRead that have not yet been committed or removed.
     */
    public List<Fetch> fetches;
    /**
     * Where the next beginRead starts. It can run ahead of currentPosition, and commit pulls it
     * forward when it lags behind.
     */
    public Position readPosition;
    public final RecordStore recordStore;
    public final RecordFile recordFile;

    public FileBackedProxyCache(CacheLocation location, ProxyLogger logger) throws IOException {
        // The store file and the position file live in the same cache location.
        this.recordStore = new RecordStore(location.openFile(decodeString(440, 4, 106)), logger);
        this.recordFile = new RecordFile(new File(location.getDirectory(), decodeString(84, 6, 95)));
        this.currentPosition = this.recordFile.loadPosition();
        this.fetches = new ArrayList();
        // This must run before readPosition is copied, so that reads start from the reconciled
        // position.
        reconcilePositions(logger);
        this.readPosition = this.currentPosition;
    }

    private void reconcilePositions(ProxyLogger logger) throws IOException {
        // Example: the store is at index 5, unwrapped, and the saved position is (7,2). State 4
        // sees 5 < 7 and goes to 5, then to 7, which resets and persists (5, live offset). Back in
        // state 4, 5 < 5 fails and state 3 returns, so the loop ends.
        Position position = new Position(this.recordStore.getCurrentIndex(), 0);
        // State machine: 2 moves a stale saved position up to the store's current index, 4 checks
        // whether the saved index runs ahead of the store, 5 and 6 keep the saved position when
        // the store has wrapped, 7 resets to the store's live index and offset and persists it,
        // and 3 returns.
        int state = position.compareTo(this.currentPosition) > 0 ? 2 : 4;
        while (true) {
            switch (state) {
                case 2:
                    ProxyLogger proxyLogger = logger;
                    String format = decodeString(119, 102, 123);
                    Object[] args = new Object[4];
                    args[0] = Integer.valueOf(this.currentPosition.getIndex());
                    args[1] = Integer.valueOf(this.currentPosition.getOffset());
                    args[2] = Integer.valueOf(position.getIndex());
                    args[3] = Integer.valueOf(position.getOffset());
                    String log = String.format(Locale.US, format, args);
                    proxyLogger.log(log);
                    this.currentPosition = position;
                    state = 3;
                    break;
                case 3:
                    return;
                case 4:
                    int indexState = 3;
                    if (position.getIndex() < this.currentPosition.getIndex()) {
                        indexState = 5;
                    }
                    state = indexState;
                    break;
                case 5:
                    int wrapState = 6;
                    // With a wrapped store the saved index can legitimately be ahead, so the
                    // saved position is kept as it is.
                    if (!this.recordStore.isWrapped()) {
                        wrapState = 7;
                    }
                    state = wrapState;
                    break;
                case 6:
                    Position restartPosition = new Position(this.recordStore.getCurrentIndex(), 0);
                    state = 3;
                    position = restartPosition;
                    break;
                case 7:
                    logger.log(String.format(Locale.US, decodeString(272, 101, 20), Integer.valueOf(this.currentPosition.getIndex()), Integer.valueOf(this.currentPosition.getOffset()), Integer.valueOf(position.getIndex())));
                    this.currentPosition = new Position(this.recordStore.getCurrentIndex(), this.recordStore.getCurrentOffset());
                    this.recordFile.writePosition(this.currentPosition);
                    state = 4;
                    break;
            }
        }
    }

    public static boolean removeFetch(FileBackedProxyCache fileBackedProxyCache, Fetch fetch) {
        return fileBackedProxyCache.removeFetchInternal(fetch);
    }

    private boolean removeFetchInternal(Fetch fetch) {
        boolean removed;
        synchronized (this) {
            // remove returns false when the fetch was already committed or removed, so a duplicate
            // call reports false and changes nothing.
            removed = this.fetches.remove(fetch);
            if (removed) {
                boolean hasChunks = fetch.getChunkCount() > 0;
                if (hasChunks) {
                    // beginRead leaves readPosition just past the fetch's first chunk. If nothing
                    // has moved it since, it jumps to the fetch's end position.
                    Position afterStart = fetch.getStart().position.advance(fetch.getStart().length);
                    if (afterStart.equals(this.readPosition)) {
                        this.readPosition = fetch.getEnd().position;
                    }
                }
            }
        }
        return removed;
    }

    public static void commitFetch(FileBackedProxyCache fileBackedProxyCache, Fetch fetch) throws ProxyCacheException {
        fileBackedProxyCache.commitFetchLocked(fetch);
    }

    /**
     * Checks run in this order: closed, then registered, then end position. The fetch is removed
     * from the list before the end position is compared, so a mismatch still leaves it
     * unregistered. A fetch with zero chunks is only removed.
     */
    private void commitFetchLocked(Fetch fetch) throws ProxyCacheException {
        synchronized (this) {
            if (this.closed) {
                throw new ProxyCacheException(decodeString(444, 39, 104));
            }
            if (!removeFetchInternal(fetch)) {
                throw new ProxyCacheException(decodeString(373, 43, 26));
            }
            if (!(fetch.getChunkCount() == 0)) {
                if (!(this.currentPosition.compareTo(fetch.getEnd().position) == 0)) {
                    throw new ProxyCacheException(decodeString(0, 54, 113));
                }
                try {
                    List<Chunk> list = fetch.chunks;
                    int i = 0;
                    while (i < list.size()) {
                        Chunk next = list.get(i);
                        // For each chunk whose offset equals the store's current offset while the
                        // store is wrapped, (current index, 0) is saved and the loop continues.
                        // The first chunk that fails this test saves (current index, fetch end
                        // offset) and stops.
                        boolean keepEndOffset = next.offset != this.recordStore.getCurrentOffset() || !this.recordStore.isWrapped();
                        if (keepEndOffset) {
                            savePosition(this.recordStore.getCurrentIndex(), fetch.getEnd().offset);
                            break;
                        }
                        savePosition(this.recordStore.getCurrentIndex(), 0);
                        i++;
                    }
                    // Keeps readPosition from trailing the newly persisted position.
                    boolean readBehind = this.readPosition.compareTo(this.currentPosition) < 0;
                    if (readBehind) {
                        this.readPosition = this.currentPosition;
                    }
                } catch (IOException e) {
                    throw new ProxyCacheException(decodeString(54, 30, 95), e);
                }
            }
        }
    }

    private void savePosition(int index, int offset) throws IOException {
        this.currentPosition = new Position(index, offset);
        this.recordFile.writePosition(this.currentPosition);
    }

    @Override // com.facebook.ads.redexgen.core.ProxyStream
    public final CacheRead beginRead(byte[] b, int[] lengthInfoOut) throws ProxyCacheException {
        Fetch fetch;
        synchronized (this) {
            if (this.closed) {
                throw new ProxyCacheException(decodeString(483, 36, 124));
            }
            try {
                ArrayList reads = new ArrayList();
                int bytesRead = 0;
                int infoStart = 0;
                boolean hasMore = true;
                while (true) {
                    ReadResult read = this.recordStore.read(this.readPosition.getIndex(), this.readPosition.getOffset(), b, infoStart, lengthInfoOut, bytesRead);
                    int end = read.getInfo().getEnd() - read.getInfo().getStart();
                    infoStart += read.getInfo().getLength();
                    bytesRead += end;
                    if (read.getInfo().getType() == ReadType.DATA) {
                        reads.add(read);
                    }
                    boolean notEnd = !(read.getInfo().getType() == ReadType.END);
                    if (!notEnd) {
                        break;
                    }
                    boolean notSkip = !(read.getInfo().getType() == ReadType.SKIP);
                    if (notSkip) {
                        this.readPosition = this.readPosition.advance(end);
                    } else {
                        boolean atLastIndex = (this.recordStore.getCurrentIndex() + this.recordStore.getCount()) - this.readPosition.getIndex() == 1;
                        if (atLastIndex) {
                            hasMore = false;
                            break;
                        }
                        this.readPosition = new Position(this.readPosition.getIndex() + 1, 0);
                    }
                }
                fetch = new Fetch(this, reads, hasMore);
                this.fetches.add(fetch);
                if (!reads.isEmpty()) {
                    // With DATA reads, readPosition is reset to just past the first chunk, which
                    // replaces the advances made in the loop. With none, it stays where the loop
                    // left it.
                    this.readPosition = fetch.getStart().position.advance(fetch.getStart().length);
                }
            } catch (IOException e) {
                throw new ProxyCacheException(decodeString(90, 29, 47), e);
            }
        }
        return fetch;
    }

    @Override // com.facebook.ads.redexgen.core.ProxyStream
    public final int getAvailableBytes() throws ProxyCacheException {
        int size;
        synchronized (this) {
            if (this.closed) {
                throw new ProxyCacheException(decodeString(444, 39, 104));
            }
            try {
                size = this.recordStore.getSize();
                if (this.currentPosition.getIndex() == this.recordStore.getCurrentIndex()) {
                    size -= this.currentPosition.getOffset();
                }
            } catch (IOException e) {
                throw new ProxyCacheException(decodeString(246, 26, 118), e);
            }
        }
        return size;
    }

    @Override // com.facebook.ads.redexgen.core.ProxyStream
    public final void appendBytes(byte[] data) throws ProxyCacheException {
        synchronized (this) {
            if (this.closed) {
                throw new ProxyCacheException(decodeString(444, 39, 104));
            }
            try {
                this.recordStore.append(data);
            } catch (IOException e) {
                throw new ProxyCacheException(decodeString(221, 25, 109), e);
            }
        }
    }

    @Override // com.facebook.ads.redexgen.core.ProxyStream
    public final void clear() throws ProxyCacheException {
        synchronized (this) {
            try {
                this.recordStore.clearStore();
                savePosition(this.recordStore.getCurrentIndex(), 0);
                this.readPosition = this.currentPosition;
                this.fetches.clear();
            } catch (IOException e) {
                throw new ProxyCacheException(decodeString(416, 24, 4), e);
            }
        }
    }

    @Override // com.facebook.ads.redexgen.core.ProxyStream
    public final void close() throws IOException {
        synchronized (this) {
            if (!this.closed) {
                this.closed = true;
                this.fetches.clear();
                this.recordFile.close();
                this.recordStore.close();
            }
        }
    }

    /**
     * Same scheme as in the ad container, but subtracts key + 107 from each byte of the copied
     * slice before building the String with the default charset.
     */
    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        int index = 0;
        int state = 2;
        while (true) {
            switch (state) {
                case 2:
                    int nextState = 4;
                    if (index < bytes.length) {
                        nextState = 3;
                    }
                    state = nextState;
                    break;
                case 3:
                    bytes[index] = (byte) (bytes[index] - (key + 107));
                    index++;
                    state = 2;
                    break;
                case 4:
                    byte[] result = bytes;
                    return new String(result);
            }
        }
    }

    /**
     * Runs from the static block, so the table is filled before the constructor's decodeString
     * calls.
     */
    public static void initEncodedStrings() {
        encodedStrings = new byte[]{31, 61, 74, -4, 75, 74, 72, 85, -4, 64, 65, 72, 65, 80, 65, -4, 63, 81, 78, 79, 75, 78, 79, -4, 76, 75, 69, 74, 80, 69, 74, 67, -4, 61, 80, -4, 80, 68, 65, -4, 64, 61, 80, 61, 62, 61, 79, 65, -4, 79, 80, 61, 78, 80, 16, 43, 51, 54, 47, 46, -22, 62, 57, -22, 63, 58, 46, 43, 62, 47, -22, 48, 51, 54, 47, -22, 61, 47, 59, 63, 47, 56, 45, 47, 45, 63, 60, 61, 57, 60, -32, -5, 3, 6, -1, -2, -70, 14, 9, -70, 0, -1, 14, -3, 2, -70, -2, -5, 14, -5, -70, 0, 12, 9, 7, -70, 6, 9, 1, 41, 91, 88, 89, 85, 88, 6, 86, 85, 89, 79, 90, 79, 85, 84, 6, 79, 89, 6, 71, 90, 6, 14, 11, 74, 18, 11, 74, 15, 18, 6, 71, 84, 74, 6, 88, 75, 73, 85, 88, 74, 6, 76, 79, 82, 75, 6, 89, 75, 87, 91, 75, 84, 73, 75, 6, 89, 90, 71, 88, 90, 89, 6, 71, 90, 6, 14, 11, 74, 18, 11, 74, 15, 32, 6, 74, 71, 90, 71, 6, 78, 71, 89, 6, 86, 88, 85, 72, 71, 72, 82, 95, 6, 72, 75, 75, 84, 6, 82, 85, 89, 90, 30, 57, 65, 68, 61, 60, -8, 76, 71, -8, 57, 60, 60, -8, 60, 57, 76, 57, -8, 76, 71, -8, 68, 71, 63, 39, 66, 74, 77, 70, 69, 1, 85, 80, 1, 72, 70, 85, 1, 83, 70, 68, 80, 83, 69, 1, 68, 80, 86, 79, 85, -62, -12, -15, -14, -18, -15, -97, -17, -18, -14, -24, -13, -24, -18, -19, -97, -24, -14, -97, -32, -13, -97, -89, -92, -29, -85, -92, -29, -88, -85, -97, -31, -12, -13, -97, -15, -28, -30, -18, -15, -29, -97, -27, -24, -21, -28, -97, -14, -28, -16, -12, -28, -19, -30, -28, -97, -18, -19, -21, -8, -97, -25, -32, -14, -97, -27, -24, -21, -28, -97, -92, -29, -71, -97, -29, -32, -13, -32, -97, -25, -32, -14, -97, -17, -15, -18, -31, -32, -31, -21, -8, -97, -31, -28, -28, -19, -97, -21, -18, -14, -13, -38, -13, -16, -13, -12, -4, -13, -91, -41, -22, -24, -12, -9, -23, -53, -18, -15, -22, -57, -26, -8, -22, -23, -41, -22, -24, -12, -9, -23, -55, -26, -7, -26, -25, -26, -8, -22, -91, -21, -22, -7, -24, -19, -75, -48, -40, -37, -44, -45, -113, -29, -34, -113, -46, -37, -44, -48, -31, -113, -45, -48, -29, -48, -47, -48, -30, -44, 57, 54, 73, 54, 37, 56, 54, 66, 69, 55, 25, 60, 63, 56, 21, 52, 70, 56, 55, 37, 56, 54, 66, 69, 55, 23, 52, 71, 52, 53, 52, 70, 56, -13, 60, 70, -13, 54, 63, 66, 70, 56, 55, 57, 76, 74, 86, 89, 75, 45, 80, 83, 76, 41, 72, 90, 76, 75, 57, 76, 74, 86, 89, 75, 43, 72, 91, 72, 73, 72, 90, 76, 7, 74, 83, 86, 90, 76, 75};
    }

    static {
        initEncodedStrings();
    }
}
