/*
 * Contract for computing a long value from an index within a ScreenHolder's text layout.
 */
package app.selection;

public interface PositionProvider {
    long calculatePosition(ScreenHolder textLayoutResult, int i);
}
