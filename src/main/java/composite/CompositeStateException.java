/*
 * IllegalStateException subclass built from a message only, so it stays unchecked.
 */
package composite;

public final class CompositeStateException extends IllegalStateException {

    private static final long serialVersionUID = 1644750035281290266L;

    public CompositeStateException(final String message) {
        super(message);
    }
}
