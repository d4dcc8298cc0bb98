/*
 * Publicly exposes SecurityManager's protected getClassContext, the classes on the current call
 * stack.
 */
package logging;

public final class ClassContextSecurityManager extends SecurityManager {

    /**
     * スタックトレースを取得する.
     */
    @Override
    public Class[] getClassContext() {
        return super.getClassContext();
    }
}
