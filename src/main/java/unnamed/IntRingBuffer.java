package unnamed;

import java.util.NoSuchElementException;

/** Ring buffer of ints that doubles its capacity when full. */
public final class IntRingBuffer {

  public int size;

  // Maintain a circular FIFO structure.
  public int[] elements;
  /**
   * Capacity is always a power of two (16, then doubled), so "& mask" wraps an index, e.g. 16 & 15
   * = 0.
   */
  public int mask;
  public int head;
  public int tail;

  public IntRingBuffer() {
    head = 0;
    // -1 makes the first addLast land at index 0.
    tail = -1;
    size = 0;
    elements = new int[16];
    mask = elements.length - 1;
  }

  /** Removes all elements from this buffer. */
  public void clear() {
    head = 0;
    tail = -1;
    // Old values stay in the array; only the indices and count are reset.
    size = 0;
  }

  /**
   * Returns true if this buffer contains no elements.
   */
  public boolean isEmpty() {
    return size == 0;
  }

  /**
   * Removes the first element from this buffer.
   */
  public int removeFirst() {
    if (size == 0) {
      throw new NoSuchElementException();
    }
    int result = elements[head];
    head = (head + 1) & mask;
    size--;
    return result;
  }

  /**
   * Doubles the capacity of the ring buffer.
   */
  public final void grow() {
    int newCapacity = elements.length << 1;
    // Doubling past 2^30 overflows to a negative int, which is rejected here.
    if (newCapacity < 0) {
      throw new IllegalStateException();
    }
    int[] newElements = new int[newCapacity];
    // grow runs only when full, so copying head..end and then 0..head-1 keeps FIFO order; e.g.
    // capacity 16, head 5: 11 values, then 5.
    int headSplitIndex = elements.length - head;
    System.arraycopy(elements, head, newElements, 0, headSplitIndex);
    System.arraycopy(elements, 0, newElements, headSplitIndex, head);
    head = 0;
    tail = size - 1;
    elements = newElements;
    mask = newElements.length - 1;
  }

  /**
   * Adds an element to the end of this buffer.
   */
  public void addLast(int value) {
    if (size == elements.length) {
      grow();
    }
    tail = (tail + 1) & mask;
    elements[tail] = value;
    size++;
  }
}
