package unnamed;

import com.google.common.collect.CompactHashMap;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * CompactHashMap variant that keeps its entries linked in insertion order, or in access
 * order when requested, like LinkedHashMap.
 */
public class CompactLinkedHashMap<K, V>
    extends CompactHashMap<K, V> {
  // Marks a missing neighbour at either end of the linked entries.
  private static final int ENDPOINT = -2;

  // Stores the predecessor and successor entry indices for each entry.
  // The lower 32 bits of each 64-bit entry stores the 1-based successor
  // index, with 0 indicating no successor.  The upper 32 bits store
  // the 1-based predecessor index, with 0 indicating no predecessor.
  public transient long[] links;

  /**
   * Both hold 0-based entry indices, or ENDPOINT when there are no entries.
   */
  public transient int firstIndex;
  public transient int lastIndex;

  public final boolean accessOrder;

  /**
   * Creates an empty map with the default expected size.
   */
  public static <K, V> CompactLinkedHashMap<K, V> create() {
    return new CompactLinkedHashMap<K, V>();
  }

  /**
   * Creates an empty map sized for the given number of entries.
   */
  public static <K, V> CompactLinkedHashMap<K, V> create(int expectedSize) {
    return new CompactLinkedHashMap<K, V>(expectedSize);
  }

  public CompactLinkedHashMap() {
    this(3);
  }

  public CompactLinkedHashMap(int expectedSize) {
    this(expectedSize, false);
  }

  public CompactLinkedHashMap(int expectedSize, boolean accessOrder) {
    super(expectedSize);
    this.accessOrder = accessOrder;
  }

  @Override
  public int firstEntryIndex() {
    return firstIndex;
  }

  @Override
  public int getSuccessor(int entryIndex) {
    // Links store index + 1. ENDPOINT is stored as 0xFFFFFFFF and reads back as -2, and an unset 0
    // reads back as -1. For example, successor 5 is stored as 6.
    return ((int) (getLink(entryIndex))) - 1;
  }

  public final int getPredecessor(int entryIndex) {
    return ((int) (getLink(entryIndex) >>> 32)) - 1;
  }

  @Override
  public void insertEntry(
      int entryIndex,
      K key,
      V value,
      int hash,
      int mask) {
    super.insertEntry(entryIndex, key, value, hash, mask);
    // A new entry always goes to the tail. When the map is empty, lastIndex is ENDPOINT, so this
    // call sets firstIndex.
    linkNodes(lastIndex, entryIndex);
    linkNodes(entryIndex, ENDPOINT);
  }

  @Override
  public void moveLastEntry(int oldIndex, int newIndex) {
    // This is read before super.replaceEntry moves the entry in the last slot into oldIndex.
    int lastIndex = size() - 1;
    super.moveLastEntry(oldIndex, newIndex);

    // Unlink the removed entry first. Then, if another entry was moved, point its neighbours at
    // its new slot oldIndex.
    linkNodes(getPredecessor(oldIndex), getSuccessor(oldIndex));
    if (oldIndex < lastIndex) {
      linkNodes(getPredecessor(lastIndex), oldIndex);
      linkNodes(oldIndex, getSuccessor(lastIndex));
    }
    // Zero the vacated slot so a reused slot starts with no links.
    setLink(lastIndex, 0L);
  }

  @Override
  public Map<K, V> createHashFloodingResistantDelegate(int capacity) {
    // Keeps accessOrder, so the LinkedHashMap iterates in the same mode.
    return new LinkedHashMap<K, V>(capacity, 1.0f, accessOrder);
  }

  @Override
  public void resizeEntries(int newCapacity) {
    super.resizeEntries(newCapacity);
    // Arrays.copyOf pads the new slots with 0, meaning no links.
    links = Arrays.copyOf(getLinks(), newCapacity);
  }

  @Override
  public int adjustAfterRemove(int indexBeforeRemove, int indexRemoved) {
    // When the old last slot was moved into indexRemoved, an index pointing at that slot continues
    // there. For example, with size 5, removing 1 moves entry 4 to 1, so 4 becomes 1.
    return (indexBeforeRemove >= size()) ? indexRemoved : indexBeforeRemove;
  }

  @Override
  public void clear() {
    // Nothing has been allocated, so there is nothing to clear.
    if (needsAllocArrays()) {
      return;
    }
    firstIndex = ENDPOINT;
    lastIndex = ENDPOINT;
    if (links != null) {
      // This must run before super.clear(), while size() still counts the used slots; slots past
      // it are already 0.
      Arrays.fill(links, 0, size(), 0L);
    }
    super.clear();
  }

  @Override
  public int allocArrays() {
    int expectedSize = super.allocArrays();
    links = new long[expectedSize];
    return expectedSize;
  }

  @Override
  public void accessEntry(int index) {
    // In access order, a touched entry is unlinked and relinked at the tail, and this counts as a
    // modification.
    if (accessOrder) {
      linkNodes(getPredecessor(index), getSuccessor(index));
      linkNodes(lastIndex, index);
      linkNodes(index, ENDPOINT);
      incrementModCount();
    }
  }

  @Override
  public Map<K, V> convertToHashFloodingResistantImplementation() {
    Map<K, V> result = super.convertToHashFloodingResistantImplementation();
    // links is dropped once the entries live in the plain map; getLinks then throws.
    links = null;
    return result;
  }

  public final long[] getLinks() {
    long[] links = this.links;
    // This throws NullPointerException before allocArrays or after toHashMap.
    Objects.requireNonNull(links);
    return links;
  }

  public final long getLink(int i) {
    return getLinks()[i];
  }

  public final void setLink(int i, long value) {
    getLinks()[i] = value;
  }

  /** Sets the {@code pred} as the entry {@code succ}'s predecessor. */
  public final void setPredecessor(int succ, int pred) {
    long succLink = getLink(succ);
    long newSuccLink =
        (succLink & 0xffffffffL) | ((long) (pred + 1) << 32);
    setLink(succ, newSuccLink);
  }

  /** Sets the {@code succ} as the entry {@code pred}'s successor. */
  public final void setSuccessor(int pred, int succ) {
    long predLink = getLink(pred);
    long newPredLink =
        (predLink & ~0xffffffffL) | ((succ + 1) & 0xffffffffL);
    setLink(pred, newPredLink);
  }

  /** Sets {@code succ} and {@code pred} as adjacent nodes in order. */
  public final void linkNodes(int pred, int succ) {
    // ENDPOINT on either side updates firstIndex or lastIndex instead of a stored link.
    if (pred == ENDPOINT) {
      firstIndex = succ;
    } else {
      setSuccessor(pred, succ);
    }
    if (succ == ENDPOINT) {
      lastIndex = pred;
    } else {
      setPredecessor(succ, pred);
    }
  }

  @Override
  public void init(int expectedSize) {
    super.init(expectedSize);
    this.firstIndex = ENDPOINT;
    this.lastIndex = ENDPOINT;
  }
}
