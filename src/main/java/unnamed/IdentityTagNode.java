package unnamed;

/**
 * A node whose value mapping is the identity function.
 */
public final class IdentityTagNode extends TagNode {
    public IdentityTagNode(BitArray valueSet) {
        super(valueSet);
    }

    @Override
    public int transform(int value) {
        return value;
    }

    @Override
    public void appendLabel(StringBuilder builder, int value) {
        // The label ignores the value and is the same fixed text every time.
        builder.append("(3103)");
    }
}
