/*
 * Supplies Comparator orderings picked by kind. The orderings are long values by their converted
 * dates, a base comparator with layout-node order as tie-break, an inner ComparatorChain with the
 * semantics order field as tie-break, or depth and then class name. Kinds 1 and 2 let comparators
 * be stacked: each outer layer decides only when the layer beneath returns zero.
 */
package app.selection;

import java.util.Comparator;

public final class ComparatorChain implements Comparator {
    // Selects which ordering this comparator applies.
    public final int kind;
    public final Object target;

    public ComparatorChain(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                long longValue = ((Number) p1).longValue();
                dates.DateConverter converter = (dates.DateConverter) this.target;
                // Both values go through the same converter, so the order follows the converted
                // values rather than the raw longs.
                return comparison.Comparisons.compareValues(converter.convert(longValue), converter.convert(((Number) p2).longValue()));
            case 1:
                Comparator baseComparator = (Comparator) this.target;
                int cmpResult = baseComparator.compare(p1, p2);
                // Only a tie from the base comparator falls through to the layout node comparator.
                if (cmpResult != 0) {
                    return cmpResult;
                }
                node.LayoutNode firstNode = ((semantics.SemanticsInfo) p1).layoutNode;
                node.LayoutNode secondNode = ((semantics.SemanticsInfo) p2).layoutNode;
                return node.LayoutNode.COMPARATOR.compare(firstNode, secondNode);
            case 2:
                ComparatorChain previous = (ComparatorChain) this.target;
                int chainResult = previous.compare(p1, p2);
                if (chainResult != 0) {
                    return chainResult;
                }
                semantics.SemanticsInfo firstInfo = (semantics.SemanticsInfo) p1;
                // The order fields are boxed so that they can be passed to the shared
                // compareValues helper.
                int mainKey = firstInfo.order;
                Integer key = Integer.valueOf(mainKey);
                semantics.SemanticsInfo secondInfo = (semantics.SemanticsInfo) p2;
                int mainKey_2 = secondInfo.order;
                Integer key_2 = Integer.valueOf(mainKey_2);
                return comparison.Comparisons.compareValues(key, key_2);
            default:
                hierarchy.DepthResolver resolver = (hierarchy.DepthResolver) this.target;
                int aDepth = resolver.depthOf(p1);
                int bDepth = resolver.depthOf(p2);
                if (aDepth != bDepth) {
                    // Shallower items sort first: depths 2 and 5 give -3, so the first object
                    // comes before the second.
                    return aDepth - bDepth;
                }
                // Equal depths fall back to the runtime class names, so two objects of the same
                // class and depth compare as equal.
                String p1_class_name = p1.getClass().getName();
                String p2_class_name = p2.getClass().getName();
                return p1_class_name.compareTo(p2_class_name);
        }
    }

    /**
     * Shorthand for kind 1: the given comparator is refined by layout node order.
     */
    public ComparatorChain(Comparator target) {
        this.kind = 1;
        this.target = target;
    }
}
