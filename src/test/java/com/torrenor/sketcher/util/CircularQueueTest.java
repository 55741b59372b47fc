/*
 * Tests CircularQueue as a bounded undo history. Each test fills a three-slot queue through
 * pushed, steps it with prev and next, and asserts which states can still be reached.
 */
package com.torrenor.sketcher.util;

import static org.junit.Assert.*;

import java.util.List;
import org.junit.Test;

public class CircularQueueTest {

    /**
     * Pushes 1 through count into a queue holding three entries. With count 5, only 3, 4 and 5
     * should remain, with the cursor on 5.
     */
    private static CircularQueue<Integer> pushed(int count) {
        CircularQueue<Integer> queue = new CircularQueue<>(3);
        for (int i = 1; i <= count; ++i) {
            queue.push(i);
        }
        return queue;
    }

    @Test
    public void undoAndRedoStepThroughTheLastSizeStates() {
        var queue = pushed(5);
        assertFalse(queue.isNextAvailable());
        assertEquals(4, (int) queue.prev());
        assertEquals(3, (int) queue.prev());
        assertFalse(queue.isPrevAvailable());
        assertEquals(4, (int) queue.next());
        assertEquals(4, (int) queue.get(queue.getCurrentIndex()));
        assertTrue(queue.isNextAvailable());
    }

    @Test
    public void pushAfterUndoDropsTheStatesAhead() {
        var queue = pushed(3);
        // Two undos move the cursor from 3 to 1, so pushing 9 is expected to discard 2 and 3.
        queue.prev();
        queue.prev();
        queue.push(9);
        assertFalse(queue.isNextAvailable());
        assertEquals(1, (int) queue.prev());
    }

    @Test
    public void newAndClearedHistoriesHaveNothingToStepTo() {
        var cleared = pushed(3);
        cleared.prev();
        cleared.clear();
        // pushed(0) stands for a never-used queue, set beside one emptied after an undo.
        for (CircularQueue<Integer> queue : List.of(pushed(0), cleared)) {
            assertTrue(queue.isEmpty());
            assertFalse(queue.isPrevAvailable() || queue.isNextAvailable());
        }
    }
}
