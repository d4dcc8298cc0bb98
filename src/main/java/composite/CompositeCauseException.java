/*
 * Unchecked exception whose getMessage always returns one fixed header for a chain of causes.
 */
package composite;

public final class CompositeCauseException extends RuntimeException {

    private static final long serialVersionUID = 3875212506787802066L;

    @Override
    public String getMessage() {
        return "Chain of Causes for CompositeException In Order Received =>";
    }
}
