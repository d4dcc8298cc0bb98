/*
 * Accepts a script result and discards it, for evaluateJavascript calls whose value is not used.
 */
package app.webview;

import android.webkit.ValueCallback;

public final class EmptyValueCallback implements ValueCallback {


	@Override
	public void onReceiveValue(Object ignored) {
		final String s = (String) ignored;
	}
}
