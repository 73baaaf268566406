/*
 * Drives the asynchronous queue through its builder with a consumer that throws for "bad" and
 * otherwise records the item and its thread and counts down a latch. The tests expect in-order
 * delivery on a thread other than the caller's, with a null item never delivered and a failing
 * item not stopping later ones; an idle consumer thread that ends and is replaced promptly on the
 * next enqueue; and items removed even when no consumer is set.
 */
package com.cm.base.infoc.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class AsyncConsumerQueueTest {
    /**
     * Synchronized because the consumer thread appends while the test thread reads.
     */
    private final List<String> consumed = Collections.synchronizedList(new ArrayList<String>());
    private final List<Thread> threads = Collections.synchronizedList(new ArrayList<Thread>());

    private AsyncConsumerQueue<String> queue(final CountDownLatch latch) {
        final AsyncConsumerQueue.Builder<String> builder = new AsyncConsumerQueue.Builder<String>();
        builder.consumer = new AsyncConsumerQueue.Consumer<String>() {
            @Override
            public void accept(final String item) {
                if ("bad".equals(item)) {
                    throw new IllegalStateException(item);
                }
                AsyncConsumerQueueTest.this.consumed.add(item);
                AsyncConsumerQueueTest.this.threads.add(Thread.currentThread());
                latch.countDown();
            }
        };
        return builder.build();
    }

    /**
     * Polls up to 400 times, 25 ms apart, roughly 10 s in all, holding the queue field's lock, for
     * consumerThread to become null; false means it never did.
     */
    private static boolean threadEnds(final AsyncConsumerQueue<?> queue) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            synchronized (queue.queue) {
                if (queue.consumerThread == null) {
                    return true;
                }
            }
            Thread.sleep(25);
        }
        return false;
    }

    @Test
    public void itemsReachTheConsumerInOrderOnAnotherThreadPastNullsAndAFailingItem() throws InterruptedException {
        // Three counts for three good items: bad throws before its countdown, and a null reaching
        // the consumer would be recorded and counted.
        final CountDownLatch latch = new CountDownLatch(3);
        final AsyncConsumerQueue<String> queue = queue(latch);
        queue.enqueue("one");
        queue.enqueue(null);
        queue.enqueue("bad");
        queue.enqueue("two");
        queue.enqueue("three");
        assertTrue(latch.await(10, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("one", "two", "three"), this.consumed);
        for (final Thread thread : this.threads) {
            assertNotSame(Thread.currentThread(), thread);
        }
    }

    @Test
    public void anIdleThreadEndsAndTheNextEnqueueStartsOneWithoutTheFirstRunWait() throws InterruptedException {
        final CountDownLatch first = new CountDownLatch(1);
        final AsyncConsumerQueue<String> queue = queue(first);
        queue.idleTimeout = 100;
        queue.enqueue("one");
        assertTrue(first.await(10, TimeUnit.SECONDS));
        assertTrue(threadEnds(queue));

        final long start = System.nanoTime();
        queue.enqueue("two");
        // At most 80 sleeps of 25 ms, about 2 s; the next assert then fails if the second item
        // took that long to arrive.
        for (int i = 0; i < 80 && this.consumed.size() < 2; i++) {
            Thread.sleep(25);
        }
        assertTrue(System.nanoTime() - start < TimeUnit.MILLISECONDS.toNanos(2000));
        assertEquals(Arrays.asList("one", "two"), this.consumed);
        // Different recording threads show the first thread ended and a new one handled the second
        // item.
        assertNotSame(this.threads.get(0), this.threads.get(1));
    }

    @Test
    public void withNoConsumerItemsAreDrained() throws InterruptedException {
        final AsyncConsumerQueue<String> queue = new AsyncConsumerQueue.Builder<String>().build();
        queue.idleTimeout = 100;
        queue.enqueue("one");
        queue.enqueue("two");
        assertTrue(threadEnds(queue));
        synchronized (queue.queue) {
            assertTrue(queue.queue.isEmpty());
        }
    }
}
