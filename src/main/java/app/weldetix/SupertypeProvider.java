/*
 * A TypeAdapter that also lists its supertypes, which LazyInitializer kind 0 reads.
 */
package app.weldetix;

import adapters.TypeAdapter;

public interface SupertypeProvider extends TypeAdapter {

    TypeAdapter[] getSupertypes();
}
