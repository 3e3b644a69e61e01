package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BufferedBlockEncoder extends BlockCoder {
    public final ByteBuffer buffer;
    public final int capacity;
    public final int blockSize;

    public abstract EncodedResult buildResult();

    public abstract void encodeBlock(ByteBuffer byteBuffer);

    public abstract void encodeRemainder(ByteBuffer byteBuffer);

    public BufferedBlockEncoder(int blockSize) {
        this(blockSize, blockSize);
    }

    /**
     * capacity must be a whole number of blocks. Little-endian order applies to multi-byte reads
     * in encodeBlock and encodeRemainder.
     */
    public BufferedBlockEncoder(int blockSize, int capacity) {
        IndexChecks.checkArgument(capacity % blockSize == 0);
        this.buffer = ByteBuffer.allocate(capacity + 7).order(ByteOrder.LITTLE_ENDIAN);
        this.capacity = capacity;
        this.blockSize = blockSize;
    }

    // 处理缓冲区中所有完整的块，剩余字节移到开头
    public final void processFullBlocks() {
        BufferUtils.flip(this.buffer);
        // Each encodeBlock call must advance the position, or this loop never ends.
        while (this.buffer.remaining() >= this.blockSize) {
            encodeBlock(this.buffer);
        }
        this.buffer.compact();
    }

    @Override // unnamed.BlockCoder
    public final EncodedResult finish() {
        // After processFullBlocks, fewer than blockSize bytes remain; they go to encodeRemainder
        // as one tail.
        processFullBlocks();
        BufferUtils.flip(this.buffer);
        if (this.buffer.remaining() > 0) {
            encodeRemainder(this.buffer);
            Buffer byteBuffer = this.buffer;
            // Marks the tail consumed, however much of it encodeRemainder read.
            BufferUtils.position(byteBuffer, byteBuffer.limit());
        }
        return buildResult();
    }
}
