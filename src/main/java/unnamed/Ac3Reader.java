/*
 * Ac3Reader turns a continuous AC-3 stream, delivered in chunks, into one sample per sync frame,
 * using a small state machine whose progress (state, bytesRead, lastByteWasSync) is kept in fields
 * so a frame may span any number of consume calls. createTracks must run before consume, because
 * consume writes to the track output it sets up. Each frame goes through three states: scanning
 * for the two sync bytes, collecting a fixed-size header that is parsed to update the format and
 * frame size, then copying the rest of the frame. packetStarted supplies timestamps, and seek
 * resets all progress.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.Ac3Util;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

/**
 * Parses a continuous ac-3 byte stream and extracts individual frames. 解析ac-3包数据
 */
public final class Ac3Reader implements ElementaryStreamReader {

    // 数据state
    private static final int STATE_FINDING_SYNC = 0;
    /**
     * Reached after the two sync bytes are found; the header buffer is filled up to HEADER_SIZE
     * bytes, counting the sync bytes.
     */
    private static final int STATE_READING_HEADER = 1;
    /**
     * Reached after the header has been written out; frame bytes are copied until bytesRead
     * reaches frameSize.
     */
    private static final int STATE_READING_SAMPLE = 2;

    /**
     * Length of the header buffer; the full buffer must be filled before it is parsed.
     */
    private static final int HEADER_SIZE = 128;

    public final @Nullable
    String language;

    public final ParsableBitArray headerBits;
    public final ParsableByteArray headerBytes;

    public String formatId;

    // 音频轨道输出
    public TrackOutput output;

    public Format format;

    // 帧时长
    public long sampleDurationUs;

    // 帧长度
    public int frameSize;

    public int state;

    public int bytesRead;

    // 最后一个字节就是同步
    public boolean lastByteWasSync;

    public long timeUs;

    /**
     * 创建一个ac3的解析器
     *
     * @param language Track的语言
     */
    public Ac3Reader(@Nullable String language) {
        // headerBits and headerBytes wrap the same byte array, so bytes written through
        // headerBytes are what parseHeaderAndSetFormat reads bit by bit.
        headerBits = new ParsableBitArray(new byte[HEADER_SIZE]);
        headerBytes = new ParsableByteArray(headerBits.data);
        state = STATE_FINDING_SYNC;
        // This sentinel means no timestamp is known; while timeUs holds it, frames are written
        // without sample metadata.
        timeUs = -9223372036854775807L;
        this.language = language;
    }

    /**
     * 创建一个Ac3解析器
     */
    public Ac3Reader() {
        this(null);
    }

    @Override
    public void packetFinished() {
    }

    @Override
    public void consume(ParsableByteArray data) {
        // createTracks must run first.
        Assertions.checkStateNotNull(output);
        // Every pass through a state reads at least one byte or finishes a step, so the loop ends
        // when the chunk runs out, whatever state is current.
        while (data.bytesLeft() > 0) {
            switch (state) {
                case STATE_FINDING_SYNC:
                    if (findSyncHeader(data)) {
                        state = STATE_READING_HEADER;
                        // findSyncHeader has already consumed the sync bytes, so they are put back
                        // at the start of the header buffer, and bytesRead = 2 makes fillBuffer
                        // resume at offset 2.
                        headerBytes.getData()[0] = 0x0B;
                        headerBytes.getData()[1] = 0x77;
                        bytesRead = 2;
                    }
                    break;
                case STATE_READING_HEADER:
                    // Returns false when the chunk ends early; bytesRead keeps the partial count
                    // for the next consume call.
                    if (fillBuffer(data, headerBytes.getData(), HEADER_SIZE)) {
                        parseHeaderAndSetFormat();
                        headerBytes.setPosition(0);
                        // 写入帧头
                        output.sampleData(headerBytes, HEADER_SIZE);
                        state = STATE_READING_SAMPLE;
                    }
                    break;
                case STATE_READING_SAMPLE:
                    // For example, with frameSize 1536 and bytesRead 128, at most 1408 more bytes
                    // are taken, fewer if the chunk is shorter.
                    int bytesToRead = Math.min(data.bytesLeft(), frameSize - bytesRead);
                    // 写入帧数据
                    output.sampleData(data, bytesToRead);
                    bytesRead += bytesToRead;
                    if (bytesRead == frameSize) {
                        // 已经读完一帧
                        if (timeUs != -9223372036854775807L) {
                            // Flag 1 marks each frame as a key frame; the size covers the whole
                            // frame including the header, and the offset 0 ties the metadata to
                            // the bytes just written.
                            output.sampleMetadata(timeUs, 1, frameSize, 0, null);
                            // Later frames in the same PES packet get timestamps extrapolated from
                            // the packet timestamp.
                            timeUs += sampleDurationUs;
                        }
                        // bytesRead is not cleared here; it is set to 2 again when the next sync
                        // word is found.
                        state = STATE_FINDING_SYNC;
                    }
                    break;
            }
        }
    }

    @Override
    public void packetStarted(long pesTimeUs, int flags) {
        // A packet without a timestamp keeps the extrapolated timeUs from the previous frames.
        if (pesTimeUs != -9223372036854775807L) {
            timeUs = pesTimeUs;
        }
    }

    @Override
    public void seek() {
        // Clearing lastByteWasSync stops a stray 0x0B from before the seek from pairing with the
        // first new byte.
        state = STATE_FINDING_SYNC;
        bytesRead = 0;
        lastByteWasSync = false;
        timeUs = -9223372036854775807L;
    }

    @Override
    public void createTracks(ExtractorOutput output, TsPayloadReader.TrackIdGenerator idGenerator) {
        // 创建音频轨道
        idGenerator.generateNewId();
        // formatId is stored so parseHeaderAndSetFormat can tag each Format it builds.
        formatId = idGenerator.getFormatId();
        // 创建输出通道写入帧数据
        this.output = output.track(idGenerator.getTrackId(), 1);
    }

    /**
     * 从source读取数据填充target，填满targetLength时返回true
     */
    public final boolean fillBuffer(ParsableByteArray source, byte[] target, int targetLength) {
        // 拿到需要读取的字节数
        final int bytesToRead = Math.min(source.bytesLeft(), targetLength - bytesRead);
        // Writes at offset bytesRead, so repeated calls append to the partly filled target.
        source.readBytes(target, bytesRead, bytesToRead);
        bytesRead += bytesToRead;
        return bytesRead == targetLength;
    }

    /**
     * 查找ac3的同步字节
     */
    public final boolean findSyncHeader(ParsableByteArray data) {
        // Scans one byte at a time; a 0x0B ending one chunk and a 0x77 starting the next are still
        // matched because lastByteWasSync persists between calls.
        while (true) {
            if (data.bytesLeft() <= 0) {
                return false;
            }
            if (lastByteWasSync) {
                int next = data.readUnsignedByte();
                if (next == 0x77) {
                    lastByteWasSync = false;
                    return true;
                }
                // 输入的数据必须以0x0B开头这个字节是ac3同步字节
                lastByteWasSync = next == 0x0B;
            } else {
                lastByteWasSync = data.readUnsignedByte() == 0x0B;
            }
        }
    }

    /**
     * 解析ac3数据头
     */
    public final void parseHeaderAndSetFormat() {
        // The bit position must be rewound because the buffer is reused for every frame.
        headerBits.setPosition(0);
        final Ac3Util.SyncFrameInfo header = Ac3Util.parseAc3SyncframeInfo(headerBits);
        // A new Format is built and sent only on the first frame or when the channel count, sample
        // rate or MIME type changes; otherwise the existing one is kept.
        if (format == null || header.channelCount != format.channelCount || header.sampleRate != format.sampleRate
                || !Util.areEqual(header.mimeType, format.sampleMimeType)) {
            final Format.Builder builder = new Format.Builder();
            builder.setId(formatId);
            builder.setSampleMimeType(header.mimeType);
            builder.setChannelCount(header.channelCount);
            builder.setSampleRate(header.sampleRate);
            builder.setLanguage(language);
            builder.setPeakBitrate(header.bitrate);
            // The average bitrate is set only for plain AC-3; other MIME types get only the peak
            // bitrate.
            if ("audio/ac3".equals(header.mimeType)) {
                builder.setAverageBitrate(header.bitrate);
            }

            format = builder.build();
            output.format(format);
        }
        frameSize = header.frameSize;
        // For example, 1536 samples at 48000 Hz gives 1536000000 / 48000 = 32000 µs; integer
        // division truncates any remainder.
        sampleDurationUs = (1000000L * header.sampleCount) / format.sampleRate;
    }

}
