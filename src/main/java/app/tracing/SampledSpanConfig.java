/*
 * Runs once when the class loads: it checks an empty map, wraps two HashMap copies of it as
 * unmodifiable maps and null-checks both with field-named messages. Each instance carries its own
 * raw HashSet of spans.
 */
package app.tracing;

import com.bumptech.glide.d_2;

import logging.Checks;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class SampledSpanConfig extends d_2 {

  public final HashSet spans = new HashSet<>();

  // Copies the empty span map into unmodifiable latency and error maps
  static {
    Map map = Collections.EMPTY_MAP;
    Checks.checkNotNull(map, "numbersOfLatencySampledSpans");
    // Wrapping a fresh HashMap copy means later changes to the source map could not show through
    // the unmodifiable view.
    Map latencySpans = Collections.unmodifiableMap(new HashMap<>(map));
    Map errorSpans = Collections.unmodifiableMap(new HashMap<>(map));
    if (latencySpans == null) {
      throw new NullPointerException("Null numbersOfLatencySampledSpans");
    }
    if (errorSpans == null) {
      throw new NullPointerException("Null numbersOfErrorSampledSpans");
    }
  }
}
