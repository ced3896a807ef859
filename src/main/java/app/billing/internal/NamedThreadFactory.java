/*
 * Thread factory that creates threads with the default factory and renames each one with a fixed
 * prefix followed by a counter.
 */
package app.billing.internal;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

    private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    private final AtomicInteger threadCount = new AtomicInteger(1);

    public NamedThreadFactory(BillingClientImpl helper) {
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.defaultFactory.newThread(runnable);
        // The counter starts at 1 and getAndIncrement is atomic, so the first thread gets suffix 1
        // and the second gets 2, even when threads are created at the same time.
        int threadNumber = threadCount.getAndIncrement();
        StringBuilder stringBuilder = new StringBuilder(30);
        stringBuilder.append("PlayBillingLibrary-");
        stringBuilder.append(threadNumber);
        newThread.setName(stringBuilder.toString());
        return newThread;
    }
}
