/*
 * Keeps a bounded history of items in a fixed array, addressed by an ever-increasing absolute
 * index taken modulo the array length. Push writes at the cursor and discards anything after it,
 * while prev and next move the cursor between bottomPointer and topPointer.
 */
package com.torrenor.sketcher.util;

public final class CircularQueue<T> {

    private int pointer = -1;
    private int bottomPointer = 0;
    private int topPointer = 0;
    
    private final T[] history;
    
    @SuppressWarnings("unchecked")
    public CircularQueue(int size) {
        history = (T[]) new Object[size];
    }
    
    public void clear() {
        pointer = -1;
        bottomPointer = 0;
        topPointer = 0;
    }

    public boolean isEmpty() {
        return pointer == -1;
    }

    /**
     * The cursor moves without any bound check, so callers test isPrevAvailable first.
     */
    public T prev() {
        --pointer;
        return get(pointer);
    }
    
    public T next() {
        ++pointer;
        return get(pointer);
    }

    public T get(int pointer) {
        return history[pointer % history.length];
    }

    private void set(int pointer, T state) {
        history[pointer % history.length] = state;
    }
    
    public int getCurrentIndex() {
        return pointer % history.length;
    }
    public void push(T item) {
        ++pointer;
        set(pointer, item);
        topPointer = pointer;

        // With size 3, five pushes leave top at 4, so bottom becomes 2 and only indices 2 to 4
        // stay reachable.
        if ((topPointer - bottomPointer + 1) > history.length) {
            bottomPointer = topPointer - history.length + 1;
        }
    }
    
    public boolean isPrevAvailable() {
        return pointer > bottomPointer;
    }
    
    public boolean isNextAvailable() {
        return pointer >= 0 && pointer < topPointer;
    }
}
