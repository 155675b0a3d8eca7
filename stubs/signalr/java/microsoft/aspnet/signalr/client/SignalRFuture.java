/*
 * The first call to setResult, triggerError or cancel settles it, and later ones do nothing.
 * Unlike the SignalR client's class, this stub has no done, onError or onCancelled callbacks.
 */
package microsoft.aspnet.signalr.client;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Stand-in for the SignalR 1.x Java client's SignalRFuture (microsoft.aspnet.signalr.client): the
 * outcome of a start or an invoke, done once the client sets its result or its error.
 */
public class SignalRFuture<V> implements Future<V> {

    private final CountDownLatch done = new CountDownLatch(1);
    private V result;
    private Throwable error;
    private boolean cancelled;

    public synchronized void setResult(V value) {
        if (isDone()) {
            return;
        }
        result = value;
        done.countDown();
    }

    public synchronized void triggerError(Throwable throwable) {
        if (isDone()) {
            return;
        }
        error = throwable;
        done.countDown();
    }

    @Override
    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        if (isDone()) {
            return false;
        }
        cancelled = true;
        done.countDown();
        return true;
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean isDone() {
        return done.getCount() == 0;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        done.await();
        return outcome();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return outcome();
    }

    private synchronized V outcome() throws ExecutionException {
        if (cancelled) {
            throw new CancellationException();
        }
        if (error != null) {
            throw new ExecutionException(error);
        }
        return result;
    }
}
