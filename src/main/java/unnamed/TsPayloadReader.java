package unnamed;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.util.Collections;
import java.util.List;

/**
 * Consumes individual media samples from a sequence of TS packet payloads.
 */
public interface TsPayloadReader {

    final class EsInfo {

        public final int pid;
        @Nullable
        public final String language;
        public final List<SchemeData> descriptors;
        public final byte[] payload;

        /**
         * A null descriptors argument is accepted. payload is stored as given.
         */
        public EsInfo(int pid, @Nullable String language, @Nullable List<SchemeData> descriptors, byte[] payload) {
            this.pid = pid;
            this.language = language;
            // A null list becomes an empty list. Otherwise this is a read-only view, so later
            // changes to the caller's list still show through.
            this.descriptors = descriptors == null ? Collections.emptyList() : Collections.unmodifiableList(descriptors);
            this.payload = payload;
        }

    }

    final class SchemeData {

        public final String identifier;
        public final int version;
        public final byte[] data;

        public SchemeData(String identifier, int version, byte[] data) {
            this.identifier = identifier;
            this.version = version;
            this.data = data;
        }

    }

    final class TrackIdGenerator {

        /**
         * Integer.MIN_VALUE means both "no prefix" for the offset and "nothing generated yet" for
         * id, so it cannot serve as a real offset or ID.
         */
        private static final int ID_UNSET = Integer.MIN_VALUE;
        public final String prefix;
        public final int firstId;
        public final int step;

        public int id;
        public String idString;

        /**
         * No prefix here, so each ID string is just the number.
         */
        public TrackIdGenerator(int firstId, int step) {
            this(ID_UNSET, firstId, step);
        }

        /**
         * Creates a generator with the specified {@code trackIdOffset}.
         *
         * @param trackIdOffset Prefix of the ID strings, or {@link Integer#MIN_VALUE} for none.
         * @param firstTrackId The first track ID value.
         * @param trackIdIncrement The increment added to a sequentially incrementing track ID.
         */
        public TrackIdGenerator(int trackIdOffset, int firstTrackId, int trackIdIncrement) {
            // Example: offset 2 gives the prefix "2/", so ID strings read "2/1", "2/2" and so on.
            prefix = trackIdOffset != ID_UNSET ? (trackIdOffset + "/") : "";
            this.firstId = firstTrackId;
            this.step = trackIdIncrement;
            id = ID_UNSET;
            idString = "";
        }

        /** Generates a new track ID. */
        public void generateNewId2() {
            // Example: firstId 1 and step 2 yield 1, 3, 5. If id + step ever lands on
            // Integer.MIN_VALUE, the getters throw until the next call restarts at firstId.
            id = (id == ID_UNSET) ? firstId : (id + step);
            idString = prefix + id;
        }

        /**
         * Returns the last generated ID.
         *
         * @throws IllegalStateException If {@link #generateNewId2()} has not been called.
         */
        public int getId() {
            ensureIdGenerated();
            return id;
        }

        /**
         * Returns the last generated ID string.
         *
         * @throws IllegalStateException If {@link #generateNewId2()} has not been called.
         */
        public String getIdString() {
            ensureIdGenerated();
            return idString;
        }

        /**
         * Both getters throw until generateNewId2 has run at least once.
         */
        public final void ensureIdGenerated() {
            if (id == ID_UNSET) {
                throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
            }
        }

    }

    interface Factory {

        @Nullable
        TsPayloadReader createReader(int pid, EsInfo esInfo);

        SparseArray<TsPayloadReader> getReaders();

    }

    /**
     * Initializes the reader.
     *
     * @param timestampAdjuster The timestamp adjuster.
     * @param extractorOutput The output to which output media tracks should be set.
     * @param idsToAssign Generates the ids assigned to the output media tracks.
     */
    void init(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, TrackIdGenerator idsToAssign);

    /** Notifies the reader that a seek occurred. */
    void seek();

    /**
     * Consumes the next chunk of the packet's payload.
     *
     * @param data The data.
     * @param pesStart Flags for this chunk.
     * @throws ParserException If subclass methods throw it
     */
    void consume(ParsableByteArray data, int pesStart) throws ParserException;

}
