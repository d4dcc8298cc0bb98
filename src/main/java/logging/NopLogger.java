/*
 * Every overridden method here has an empty body, so calls through this logger have no effect. The
 * shared INSTANCE is what DelegatingLogger returns in direct mode while no delegate is set.
 */
package logging;

/**
 * Logger that discards everything.
 */
public final class NopLogger extends NamedLogger {

    private static final long serialVersionUID = -517220405410904473L;

    public static final NopLogger INSTANCE = new NopLogger();

    @Override
    public String getName() {
        // The name is fixed, so deserialization resolves through LoggerFactory under NOP, and
        // toString gives logging.NopLogger(NOP).
        return "NOP";
    }

    @Override
    public void trace() {}

    @Override
    public void debug() {}

    @Override
    public void warn(Object... msg) {}

    @Override
    public void warn(Object first, String message, Object second) {}

    @Override
    public void trace(String message) {}

    @Override
    public void info(String format, Object... msg) {}

    @Override
    public void debug(Object message) {}

    @Override
    public void error(Object... msg) {}

    @Override
    public void error(String message, Exception e) {}

    @Override
    public void debug(String message, Object param, Integer index) {}

    @Override
    public void info() {}
}
