/*
 * IllegalStateException subclass that wraps a cause; its message comes from the cause's toString.
 */
package composite;

public final class CompositeWrapperException extends IllegalStateException {

    private static final long serialVersionUID = 1644750035281290266L;

    public CompositeWrapperException(final Throwable cause) {
        super(cause);
    }
}
