package logging;

import logapi.LoggerApi;
import logapi.LoggerFactory;

import java.io.ObjectStreamException;
import java.io.Serializable;

/**
 * Common logger operations.
 */
public abstract class LoggerBase implements LoggerApi, Serializable {

    private static final long serialVersionUID = 7535258609338176893L;

    /**
     * Subclasses such as NopLogger override getName and do not read this field.
     */
    public String name;

    /**
     * Resolves to the logger registered under this name after deserialization.
     */
    public Object readResolve() throws ObjectStreamException {
        // The deserialized object is replaced by whatever the factory returns for the name.
        return LoggerFactory.getLogger(getName());
    }

    @Override
    public String getName() {
        return name;
    }

}
