/*
 * Gives loggers a fixed toString made of the runtime class name and the logger name, such as
 * logging.NopLogger(NOP).
 */
package logging;

/**
 * 基底クラス
 */
public abstract class NamedLogger extends LoggerBase {

    private static final long serialVersionUID = 9044267456635152283L;

    /**
     * 文字列表現
     */
    @Override
    public final String toString() {
        return getClass().getName() + "(" + getName() + ")";
    }
}
