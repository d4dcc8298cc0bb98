/*
 * Tests whether a candidate equals a stored string; the mode affects only toString.
 */
package app.util;

import app.functions.Predicate;

public final class EqualityPredicate implements Predicate {

    public String value;

    public final int mode;

    /**
     * Mode 2 with no value, so test matches only null and toString falls back to the default.
     */
    public EqualityPredicate() {
        this.mode = 2;
    }

    public EqualityPredicate(String value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public boolean test(Object candidate) {
        // The identity check covers null == null; otherwise equals decides, so a null candidate
        // against a non-null value gives false.
        return candidate == this.value || candidate != null && candidate.equals(this.value);
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 1:
                return this.value;
            default:
                return super.toString();
        }
    }
}
