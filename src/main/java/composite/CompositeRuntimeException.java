/*
 * Unchecked exception that carries only a message passed up to RuntimeException.
 */
package composite;

public final class CompositeRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 8517344746016032542L;

    public CompositeRuntimeException(final String message) {
        super(message);
    }
}
