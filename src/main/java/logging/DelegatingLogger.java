/*
 * Passes each logging call to the logger that delegate() picks at that moment. That is the
 * assigned delegate, NopLogger in direct mode, or a LogEvent built on first need and tied to this
 * logger's name and queue. Identity rests on the name alone through equals and hashCode.
 * probeLogMethod checks, once, whether the delegate offers a public log(LogLevel) method.
 */
package logging;

import logapi.LoggerApi;

import events.LogEvent;
import events.LogLevel;

import java.lang.reflect.Method;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Logger that forwards to a delegate, or records into the queue while none is set.
 */
public final class DelegatingLogger implements LoggerApi {

    public final String name;

    public final Queue eventQueue;

    public final boolean directMode;

    /**
     * Volatile, so an assignment made on another thread is seen by the next delegate() call; once
     * set, it takes precedence over both other choices.
     */
    public volatile LoggerApi delegate;

    public Method logMethod;

    /**
     * Null means not yet probed; TRUE or FALSE is the cached answer.
     */
    public Boolean logMethodFound;

    public LogEvent eventLogger;

    public DelegatingLogger(String name, LinkedBlockingQueue eventQueue1, boolean directMode) {
        this.name = name;
        this.eventQueue = eventQueue1;
        this.directMode = directMode;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void trace() {
        delegate().trace();
    }

    @Override
    public void debug() {
        delegate().debug();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DelegatingLogger other = (DelegatingLogger) o;
        // Two instances with the same name are equal even if their delegates or queues differ.
        return name.equals(other.name);
    }

    @Override
    public void warn(Object... msg) {
        delegate().warn(msg);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public void warn(Object first, String message, Object second) {
        delegate().warn(first, message, second);
    }

    @Override
    public void trace(String message) {
        delegate().trace(message);
    }

    @Override
    public void info(String format, Object... msg) {
        delegate().info(format, msg);
    }

    @Override
    public void debug(Object message) {
        delegate().debug(message);
    }

    @Override
    public void error(Object... msg) {
        delegate().error(msg);
    }

    @Override
    public void error(String message, Exception e) {
        delegate().error(message, e);
    }

    @Override
    public void debug(String message, Object param, Integer index) {
        delegate().debug(message, param, index);
    }

    @Override
    public void info() {
        delegate().info();
    }

    /**
     * The delegate if set, otherwise the NOP logger in direct mode or a logger recording into the queue.
     */
    public LoggerApi delegate() {
        if (delegate != null) {
            return delegate;
        }

        if (directMode) {
            return NopLogger.INSTANCE;
        }

        // Built on first need and reused afterwards; it is no longer returned once a delegate is
        // set.
        if (eventLogger == null) {
            LogEvent logEvent = new LogEvent();
            logEvent.logger = this;
            logEvent.name = name;
            logEvent.eventQueue = eventQueue;
            eventLogger = logEvent;
        }
        return eventLogger;
    }

    /**
     * Whether the delegate has a public log method; the result is cached.
     */
    public boolean probeLogMethod() {
        // The cached answer is kept even if the delegate is replaced later.
        if (logMethodFound != null) {
            return logMethodFound;
        }
        try {
            // The delegate must be set first, or getClass throws NullPointerException. getMethod
            // finds only public methods, including inherited ones, whose single parameter is
            // exactly LogLevel.
            logMethod = delegate.getClass().getMethod("log", LogLevel.class);
            logMethodFound = Boolean.TRUE;
        } catch (NoSuchMethodException e) {
            logMethodFound = Boolean.FALSE;
        }
        return logMethodFound;
    }
}
