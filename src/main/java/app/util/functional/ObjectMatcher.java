/*
 * A Subscriber that can also report whether a given object matches.
 */
package app.util.functional;

import reactive.Subscriber;

public interface ObjectMatcher extends Subscriber
{

	boolean matches(Object obj);
}
