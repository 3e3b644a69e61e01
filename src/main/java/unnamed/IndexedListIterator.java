package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.UnmodifiableListIterator;

import java.util.NoSuchElementException;

/**
 * Skeletal list iterator across a fixed number of elements that are retrieved by
 * position.
 */
public abstract class IndexedListIterator<E> extends UnmodifiableListIterator<E> {
    /**
     * Fixed when constructed; hasNext and next rely on it never changing, so get sees only indexes
     * 0 to size - 1.
     */
    public final int size;
    public int position;

    /**
     * Returns the element with the specified index. This method is called by {@link #next()}.
     */
    public abstract E get(int index);

    /**
     * Constructs an iterator across a sequence of the given size whose initial position is 0. That
     * is, the first call to {@link #next()} will return the first element (or throw NoSuchElementException if {@code size} is zero).
     */
    public IndexedListIterator(int size) {
        this(size, 0);
    }


    /**
     * position may range from 0 to size. A value equal to size starts the cursor after the last
     * element, so hasNext is false and only previous() yields elements.
     */
    public IndexedListIterator(int size, int position) {
        Preconditions.checkPositionIndex(position, size);
        this.size = size;
        this.position = position;
    }

    @Override
    public final boolean hasNext() {
        return (position < size);
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Post-increment hands get the current index before advancing; from position 0 this calls
        // get(0) and leaves position 1.
        return get(position++);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Pre-decrement makes previous() return the element just before the cursor, which is the
        // one the last next() returned.
        return get(--position);
    }

    @Override
    public final int previousIndex() {
        // This is -1 at the start, as ListIterator requires.
        return position - 1;
    }
}
