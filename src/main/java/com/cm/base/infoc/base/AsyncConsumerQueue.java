/*
 * Buffers items and hands them, one at a time, to a single background thread that passes each one
 * to the consumer. enqueue adds an item under the queue's lock, starts a thread if none is
 * running, and notifies the queue. The first thread waits 3000 ms before it starts draining. A
 * thread exits once the queue stays empty for idleTimeout, and the next enqueue then starts a
 * fresh one. The queue object is the lock that guards both the queue and consumerThread.
 */
package com.cm.base.infoc.base;

import com.cm.base.infoc.log.Log;
import java.util.LinkedList;
import java.util.Queue;

public final class AsyncConsumerQueue<E> {
    public interface Consumer<E> {
        void accept(E item);
    }

    /**
     * The consumer defaults to null, and build hands the builder to the private constructor, which
     * copies only the consumer.
     */
    static final class Builder<E> {
        Consumer<E> consumer;

        Builder() {
            this.consumer = null;
        }

        AsyncConsumerQueue<E> build() {
            return new AsyncConsumerQueue<E>(this);
        }
    }

    /**
     * The first thread to run sets this to false, so only it takes the 3000 ms start delay.
     */
    boolean firstRun;
    // Milliseconds the consumer thread waits on an empty queue before it exits.
    int idleTimeout;
    final Consumer<E> consumer;
    /**
     * Non-null while a consumer thread is live; it is set and cleared only while holding the queue
     * lock, so at most one thread is started at a time.
     */
    Thread consumerThread;
    final Queue<E> queue;

    private AsyncConsumerQueue(final Builder<E> builder) {
        this.queue = new LinkedList<E>();
        this.idleTimeout = 17000;
        this.firstRun = true;
        this.consumerThread = null;
        this.consumer = builder.consumer;
    }

    public final void enqueue(final E item) {
        // Null items are ignored: nothing is queued and no thread is started.
        if (item == null) {
            return;
        }
        synchronized (this.queue) {
            this.queue.offer(item);
            // The thread starts while the lock is held, so it cannot read the queue until this
            // enqueue returns, and it then sees the new item.
            if (this.consumerThread == null) {
                (this.consumerThread = new Thread() {
                    @Override
                    public final void run() {
                        Log.log("\u521b\u5efa\u6d88\u8d39\u961f\u5217\u7ebf\u7a0b");
                        if (AsyncConsumerQueue.this.firstRun) {
                            AsyncConsumerQueue.this.firstRun = false;
                            try {
                                sleep(3000L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        while (true) {
                            E item;
                            synchronized (AsyncConsumerQueue.this.queue) {
                                if (AsyncConsumerQueue.this.queue.isEmpty()) {
                                    try {
                                        AsyncConsumerQueue.this.queue.wait(AsyncConsumerQueue.this.idleTimeout);
                                        // wait returns on notify or on timeout. If the queue is
                                        // still empty after 17000 ms, the thread clears its
                                        // reference under the lock, so any later enqueue sees null
                                        // and starts a new thread.
                                        if (AsyncConsumerQueue.this.queue.isEmpty()) {
                                            AsyncConsumerQueue.this.consumerThread = null;
                                            return;
                                        }
                                    } catch (InterruptedException e) {
                                        AsyncConsumerQueue.this.consumerThread = null;
                                        return;
                                    }
                                }
                                item = AsyncConsumerQueue.this.queue.poll();
                            }
                            // The consumer runs outside the lock, so enqueue is not blocked while
                            // an item is processed. With a null consumer, items are drained and
                            // dropped. A runtime exception from the consumer is printed and the
                            // thread goes on with the next item.
                            if (AsyncConsumerQueue.this.consumer != null) {
                                try {
                                    AsyncConsumerQueue.this.consumer.accept(item);
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }).start();
            }
            // Wakes the consumer thread if it is waiting on an empty queue; with no waiter this
            // has no effect.
            this.queue.notify();
        }
    }
}
