/*
 * Base for a Guava hasher that gathers input in a little-endian byte buffer and feeds it to
 * subclasses one block at a time. processFullBlocks hands each complete block to encodeBlock and
 * moves the leftover bytes to the buffer's front. hash then passes any tail to encodeRemainder and
 * returns buildResult.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.hash.AbstractHasher;
import com.google.common.hash.HashCode;
import com.google.common.hash.Java8Compatibility;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BufferedBlockEncoder extends AbstractHasher {
    public final ByteBuffer buffer;
    public final int capacity;
    public final int blockSize;

    public abstract HashCode buildResult();

    public abstract void encodeBlock(ByteBuffer byteBuffer);

    public abstract void encodeRemainder(ByteBuffer byteBuffer);

    public BufferedBlockEncoder(int blockSize) {
        this(blockSize, blockSize);
    }

    public BufferedBlockEncoder(int blockSize, int capacity) {
        // Throws IllegalArgumentException unless capacity is a multiple of blockSize, e.g.
        // blockSize 8 allows 16 but not 12.
        Preconditions.checkArgument(capacity % blockSize == 0);
        this.buffer = ByteBuffer.allocate(capacity + 7).order(ByteOrder.LITTLE_ENDIAN);
        this.capacity = capacity;
        this.blockSize = blockSize;
    }

    // 处理缓冲区中所有完整的块，剩余字节移到开头
    public final void processFullBlocks() {
        Java8Compatibility.flip(this.buffer);
        // encodeBlock must move the position forward or this loop never ends; blockSize 8 with 20
        // bytes buffered runs it twice and leaves 4 bytes.
        while (this.buffer.remaining() >= this.blockSize) {
            encodeBlock(this.buffer);
        }
        this.buffer.compact();
    }

    @Override // com.google.common.hash.Hasher
    public final HashCode hash() {
        processFullBlocks();
        Java8Compatibility.flip(this.buffer);
        if (this.buffer.remaining() > 0) {
            encodeRemainder(this.buffer);
            Buffer byteBuffer = this.buffer;
            // Marks the tail as read, whatever encodeRemainder did with the position.
            Java8Compatibility.position(byteBuffer, byteBuffer.limit());
        }
        return buildResult();
    }
}
