/*
 * Computes one of three lazily needed values for a ColorTokens owner, chosen by kind. Kind 0
 * returns the supertypes from the owner's supertypeProvider, and kind 1 returns a compacted list.
 * Any other kind combines the owner with its lazy descriptors.
 */
package app.weldetix;

import adapters.TypeAdapter;

import descriptors.TypeDescriptor;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import lazy.LazyValue;

public final class LazyInitializer implements Function0 {
    public final int kind;
    public final ColorTokens owner;

    public LazyInitializer(ColorTokens owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // 按种类计算延迟初始化的值
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SupertypeProvider supertypeProvider = this.owner.supertypeProvider;
                TypeAdapter[] result;

                if (supertypeProvider != null) {
                    result = supertypeProvider.getSupertypes();
                } else {
                    // Without a provider, the shared empty supertype array is returned instead of
                    // null.
                    result = TypeHelpers.EMPTY_SUPERTYPES;
                }

                return result;
            case 1:
                SupertypeProvider supertypeProvider2 = this.owner.supertypeProvider;
                ArrayList list;
                if (supertypeProvider2 != null) {
                    // The list is empty when a provider exists and null otherwise, and compact
                    // receives either one.
                    list = new ArrayList(0);
                } else {
                    list = null;
                }

                return TypeHelpers.compact(list);
            default:
                ColorTokens owner = this.owner;
                // owner.lazyDescriptors must be a LazyValue that holds a TypeDescriptor array, or
                // these casts throw.
                return TypeHelpers.combine(owner, (TypeDescriptor[]) ((LazyValue) owner.lazyDescriptors).getValue());
        }
    }
}
