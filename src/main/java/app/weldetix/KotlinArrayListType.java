/*
 * Describes a list-like type whose reported class name is kotlin.collections.ArrayList, built on a
 * receiver descriptor.
 */
package app.weldetix;

import descriptors.TypeDescriptor;

public final class KotlinArrayListType extends ListLikeType {
    @Override
    public final String getClassName() {
        return "kotlin.collections.ArrayList";
    }

    public KotlinArrayListType(TypeDescriptor receiver) {
        super(receiver);
    }
}
