/*
 * Adapts GestureHandler callbacks to a one-argument function that returns Unit. Kind 0 reads a
 * pointer's position change, hands it to onDelta and then consumes the event. Any other kind
 * unpacks a packed offset and passes it to onOffset.
 */
package app.selection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionConsumer implements Function1 {
    // Selects which handler callback receives the input.
    public final int kind;
    public final app.coroutine.GestureHandler owner;

    public ActionConsumer(app.coroutine.GestureHandler handler, int i) {
        this.kind = i;
        this.owner = handler;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                pointer.IntSizeHolder intSizeHolder = (pointer.IntSizeHolder) obj;
                long intSize = pointer.PointerMath.positionChange(intSizeHolder, false);
                this.owner.onDelta(intSize);
                // The event is consumed only after its change has been read and delivered to the
                // owner.
                intSizeHolder.consume();
                break;
            default:
                // Every kind other than 0 expects a PackedOffset, so a pointer holder here would
                // fail the cast.
                long offset = ((geometry.PackedOffset) obj).packedValue;
                this.owner.onOffset(offset);
                break;
        }
        return Unit.INSTANCE;
    }
}
