package wheel.support;

/**
 * The range of wheel items in view: count items from first. The empty range has count 0.
 */
public class ItemsRange {
    public int first;
    public int count;

    public ItemsRange() {
        this(0, 0);
    }

    public ItemsRange(int first, int count) {
        this.first = first;
        this.count = count;
    }

    public int getLast() {
        return first + count - 1;
    }

    public boolean contains(int index) {
        return index >= first && index <= getLast();
    }
}
