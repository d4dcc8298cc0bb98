package app.util;

/** String-building helper shared by the tab and history lists. */
public abstract class ConstantValue {

    /** A new builder that starts with the given text. */
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
