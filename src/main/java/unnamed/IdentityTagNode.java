/*
 * IdentityTagNode is a decoder variant whose weight check returns the value unchanged and which
 * writes the fixed text "(3103)" before the weight, whatever the value.
 */
package unnamed;

import com.google.zxing.common.BitArray;
import com.google.zxing.oned.rss.expanded.decoders.AI013x0xDecoder;

/**
 * A node whose value mapping is the identity function.
 */
public final class IdentityTagNode extends AI013x0xDecoder {
    public IdentityTagNode(BitArray valueSet) {
        super(valueSet);
    }

    @Override
    protected int checkWeight(int value) {
        return value;
    }

    @Override
    protected void addWeightCode(StringBuilder builder, int value) {
        builder.append("(3103)");
    }
}
