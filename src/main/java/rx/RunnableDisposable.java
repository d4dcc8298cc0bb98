/*
 * Subclass of ReferenceBase that wraps the object passed to its constructor and reports
 * isDisposed() and get() in toString, as in "RunnableDisposable(disposed=false, ...)".
 */
package rx;

public final class RunnableDisposable extends ReferenceBase {
    private static final long serialVersionUID = -8219729196779211169L;

    public final String toString() {
        StringBuilder sb = new StringBuilder("RunnableDisposable(disposed=");
        sb.append(isDisposed());
        sb.append(", ");
        sb.append(get());
        sb.append(")");
        return sb.toString();
    }

    public RunnableDisposable(Object obj) {
        super(obj);
    }
}
