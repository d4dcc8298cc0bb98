/*
 * Receives AppsFlyer attribution callbacks. Both success callbacks walk every key of the data map
 * and read its value, and both failure callbacks do nothing.
 */
package app.support;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AttributionListener implements AppsFlyerConversionListener {

    @Override
    public final void onAppOpenAttribution(Map data) {
        Set<String> str = data.keySet();
        for (String info : str) {
            // Unlike onConversionDataSuccess, which uses Objects.toString, this cast throws
            // ClassCastException on any value that is neither a String nor null.
            String hash = (String) data.get(info);
        }
    }

    @Override
    public final void onAttributionFailure(String channel) {
    }

    @Override
    public final void onConversionDataFail(String error) {
    }

    @Override
    public final void onConversionDataSuccess(Map data) {
        Set<String> str = data.keySet();
        for (String info : str) {
            Objects.toString(data.get(info));
        }
    }

}
