package ir.tapsell.plus;

import java.util.ArrayDeque;

/** Keeps up to maxSize offered objects for reuse and drops the rest. */
public final class ObjectPool {
    final ArrayDeque<Object> items = new ArrayDeque<>();
    private final int maxSize;

    public ObjectPool(int maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized void offer(Object item) {
        if (items.size() < maxSize) {
            items.offer(item);
        }
    }
}
