/*
 * Handles one-argument callbacks picked by kind. The actions are copying the selection on a copy
 * key, resuming a task, setting an immersive flag, recording coordinates for the current
 * selectable entry, or applying a transform matrix through the coordinates' owner. Only kind 0
 * returns a Boolean, which tells the caller whether the key event was handled; the other kinds
 * return Unit.
 */
package app.selection;

import android.view.KeyEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiActionCallback implements Function1 {
    // Selects which action runs for the received value.
    public final int kind;
    public Object owner;

    public MultiActionCallback(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    /**
     * The no-argument form fixes kind 2 and leaves owner null, which is why the immersive case
     * checks for null before writing.
     */
    public MultiActionCallback() {
        this.kind = 2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                KeyEvent key_event = ((keys.KeyEventHolder) obj).event;
                // Any key that the default mapping does not turn into COPY is reported as
                // unhandled, and nothing is copied.
                if (app.coroutine.KeyMappings.defaultMapping.map(key_event) != app.coroutine.KeyCommand.COPY) {
                    return Boolean.FALSE;
                }
                ((RangeController) this.owner).copy();
                return Boolean.TRUE;
            case 1:
                Throwable th = (Throwable) obj;
                ((concurrent.CancellableTask) this.owner).resumeWith(Unit.INSTANCE);
                break;
            case 2:
                boolean immersive = ((Boolean) obj).booleanValue();
                pointer.ImmersiveState immersiveState = (pointer.ImmersiveState) this.owner;
                if (immersiveState != null) {
                    immersiveState.immersive = immersive;
                }
                break;
            case 3:
                layout.LayoutCoordinates coords = (layout.LayoutCoordinates) obj;
                // Only the entry returned by current receives the coordinates; when there is no
                // current entry they are dropped.
                app.coroutine.SelectableEntry entry = ((app.coroutine.SelectableRegistry) this.owner).current();
                if (entry != null) {
                    entry.coordinates = coords;
                }
                break;
            default:
                float[] matrix = ((app.graphics.TransformMatrix) obj).values;
                layout.LayoutCoordinates layoutCoordinates = (layout.LayoutCoordinates) this.owner;
                // The matrix is applied only while the coordinates are attached; otherwise the
                // call has no effect.
                if (layoutCoordinates.isAttached()) {
                    layout.LayoutUtils.ownerOf(layoutCoordinates).applyTransform(layoutCoordinates, matrix);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
