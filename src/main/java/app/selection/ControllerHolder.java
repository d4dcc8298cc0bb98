/*
 * Bridges a six-argument callback to RangeController. Both positions are converted against the
 * same layout coordinates, then the start-handle flag is set. Finally the selection is updated
 * with the converted start and end, and that result is returned.
 */
package app.selection;

public final class ControllerHolder implements callbacks.SixArgCallback {
    public final RangeController controller;

    public ControllerHolder(RangeController controller) {
        this.controller = controller;
    }

    @Override // callbacks.SixArgCallback
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        layout.LayoutCoordinates coordinates = (layout.LayoutCoordinates) p2;
        long packed = ((geometry.PackedOffset) p3).packedValue;
        long start = this.controller.convertPosition(coordinates, packed);
        long packed_2 = ((geometry.PackedOffset) p4).packedValue;
        long end = this.controller.convertPosition(coordinates, packed_2);
        // The handle flag is set after both conversions but before updateSelection runs.
        this.controller.setStartHandle(((Boolean) p1).booleanValue());
        RangeController rangeController = this.controller;
        return rangeController.updateSelection(start, end, ((Boolean) p5).booleanValue(), (LifecycleStateHolder) p6);
    }
}
