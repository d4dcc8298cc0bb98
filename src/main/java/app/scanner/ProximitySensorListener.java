/*
 * Turns proximity readings into a boolean posted on the handler's thread: a near reading posts
 * true and a far reading posts false. handler must be assigned before the first event, or post
 * throws.
 */
package app.scanner;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

import com.google.android.material.internal.z_2;

import sensor.SensorCallback;

public final class ProximitySensorListener implements SensorEventListener {

    public Handler handler;
    public SensorCallback callback;

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) { }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        var values = event.values;
        var distance = values[0];
        var handler = this.handler;
        // Example: 30 posts true, 500 posts false, and 200 posts nothing, since the 45 to 450 band
        // is a dead zone.
        if (distance <= 45.0F) {
            handler.post(new z_2(2, this, true));
        }
        else if (distance >= 450.0F) {
            handler.post(new z_2(2, this, false));
        }
    }
}
