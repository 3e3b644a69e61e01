/*
 * SeekIndexTrack tracks one stream's samples read in blocks, stamping each completed block with a
 * time derived from a running frame index and marking frames found in its index. The index is a
 * pair of parallel arrays: addEntry records a value in timesUs and the current pendingCount in
 * sizes. getSeekPoints and getSeekPoint read sizes as frame indices to compute times and timesUs
 * as positions, and seekTo maps a position back to a frame index. A block is started with
 * setBlockSize and then fed through consumeBlock until it returns true.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.Arrays;

/**
 * 按块写出单条轨道的样本，并维护可跳转的帧索引
 */
public final class SeekIndexTrack {

    /**
     * Tags are built by buildTag; the secondary tag is TAG_UNSET unless the header value is 2.
     */
    public final int tagPrimary;
    public final int tagSecondary;

    public int currentIndex;

    public int remaining;
    public int blockSize;

    // 索引总数
    public final int totalSamples;
    // 存放索引
    public int entryCount;

    /**
     * Kept in step with sizes: entry i of each array belongs to the same index point.
     */
    public long[] timesUs;
    public int[] sizes;

    public final long durationUs;
    public int pendingCount;

    public final TrackOutput output;

    public void incrementCounter() {
        pendingCount++;
    }

    public void addEntry(long durationUs) {
        // Grows both arrays by half when full, for example 512 to 768.
        if (entryCount == sizes.length) {
            // 扩容
            timesUs = Arrays.copyOf(timesUs, timesUs.length * 3 / 2);
            sizes = Arrays.copyOf(sizes, sizes.length * 3 / 2);
        }

        timesUs[entryCount] = durationUs;
        sizes[entryCount] = pendingCount;
        entryCount++;
    }

    /**
     * Cuts the arrays to entryCount so the searches below see no unused zero slots.
     */
    public void trimToSize() {
        timesUs = Arrays.copyOf(timesUs, entryCount);
        sizes = Arrays.copyOf(sizes, entryCount);
    }

    /**
     * For example, durationUs 10000000 over 250 totalSamples gives 40000 µs per frame.
     */
    public long getFrameDurationUs() {
        return indexToTimeUs(1);
    }

    public SeekIndexTrack(int trackId, int header, long durationUs, int totalSamples,
                          TrackOutput output) {
        Assertions.checkArgument(header == 1 || header == 2);
        this.durationUs = durationUs;
        this.totalSamples = totalSamples;
        this.output = output;

        final int trackType = header == 2 ? TAG_VIDEO_TYPE : TAG_AUDIO_TYPE;
        tagPrimary = buildTag(trackId, trackType);
        tagSecondary = header == 2 ? buildTag(trackId, TAG_UNCOMPRESSED_VIDEO_TYPE) : TAG_UNSET;

        timesUs = new long[512];
        sizes = new int[512];
    }

    /**
     * 根据帧长度设置帧blockSize
     */
    public void setBlockSize(int durationUs) {
        blockSize = durationUs;
        remaining = durationUs;
    }

    /**
     * 获取对应起始时间块的帧索引
     */
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // Integer division picks the frame at or before timeUs, for example 100000 / 40000 = 2.
        long v = getFrameDurationUs();
        int frameIndex = (int) (timeUs / v);
        // Finds the last entry whose frame index is at most frameIndex.
        int ceilIndex = Util.binarySearchFloor(sizes, frameIndex, true, true);
        // An exact match needs only one seek point; otherwise the next entry, when it exists, is
        // added as the later bound.
        if (sizes[ceilIndex] == frameIndex) {
            return new SeekMap.SeekPoints(getSeekPoint(ceilIndex));
        }

        SeekPoint point1 = getSeekPoint(ceilIndex);
        if (ceilIndex + 1 < timesUs.length) {
            return new SeekMap.SeekPoints(point1, getSeekPoint(ceilIndex + 1));
        } else {
            return new SeekMap.SeekPoints(point1);
        }
    }

    public final SeekPoint getSeekPoint(int ceilIndex) {
        // The time is the entry's frame index times the frame duration; the position is the
        // matching timesUs value.
        return new SeekPoint(getFrameDurationUs() * sizes[ceilIndex], timesUs[ceilIndex]);
    }

    public boolean containsCurrent() {
        // Current frames that appear in the index are written with flag 1 in consumeBlock.
        return Arrays.binarySearch(sizes, currentIndex) >= 0;
    }

    public void advance() {
        currentIndex++;
    }

    public void seekTo(long positionUs) {
        // With an empty index the track restarts from frame 0.
        if (entryCount == 0) {
            // 未知索引
            currentIndex = 0;
        } else {
            // 根据偏移拿到索引
            int tagSize = Util.binarySearchFloor(timesUs, positionUs, true, true);
            currentIndex = sizes[tagSize];
        }
    }

    public boolean matchesTag(int tag) {
        return tagPrimary == tag || tagSecondary == tag;
    }


    /**
     * 块完成返回true
     */
    public boolean consumeBlock(ExtractorInput input) throws IOException {
        // sampleData may take fewer bytes than asked, so remaining counts down across calls until
        // the block is done.
        remaining -= output.sampleData(input, remaining, false);
        if (remaining == 0) {
            // A zero-size block writes no metadata but still advances the frame index.
            if (blockSize > 0) {
                // 按当前帧索引的时间写出样本信息
                output.sampleMetadata(
                        getCurrentTimeUs(), (containsCurrent() ? 1 : 0), blockSize, 0, null);
            }
            advance();
            return true;
        }
        return false;
    }

    public final long indexToTimeUs(int frameIndex) {
        // The multiplication is done first, so the division truncates only once.
        return durationUs * frameIndex / totalSamples;
    }

    public long getCurrentTimeUs() {
        return indexToTimeUs(currentIndex);
    }

    static final int TAG_AUDIO_TYPE = 1651965952;
    static final int TAG_VIDEO_TYPE = 1667497984;
    static final int TAG_UNCOMPRESSED_VIDEO_TYPE = 1650720768;
    static final int TAG_UNSET = -1;

    public static int buildTag(int trackNumber, int trackType) {
        // For example, trackNumber 1 gives the characters '0' (48) and '1' (49), so the tag is 48
        // | (49 << 8) | trackType; numbers above 99 do not give a single digit in track1.
        final int track1 = (trackNumber / 10) + '0';
        final int track2 = (trackNumber % 10) + '0';
        return track1 | (track2 << 8) | trackType;
    }

}
