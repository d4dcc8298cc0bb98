/*
 * BaseException subclass built from a message only; defaultCode is a public constant 0.
 */
package exception;

import base.BaseException;

public final class AppException extends BaseException {

    private static final long serialVersionUID = 409811126989994864L;
    public static final int defaultCode = 0;

    public AppException(final String message) {
        super(message);
    }
}
