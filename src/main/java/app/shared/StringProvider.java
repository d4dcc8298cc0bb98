package app.shared;

/** A text given later, e.g. a Remote Config value the policy notice shows. */
public interface StringProvider {
    String get();
}
