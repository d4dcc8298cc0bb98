package standin;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowPendingIntent;

/**
 * The home screen's part for the widgets under Robolectric: an update sent to a provider reaches
 * each of its widgets, as the launcher's widget host does (Robolectric's AppWidgetManager only
 * applies updates sent by widget id). A run uses
 * {@code @Config(shadows = {WidgetHostShadow.class, WidgetHostShadow.Pending.class})}.
 */
@Implements(AppWidgetManager.class)
public class WidgetHostShadow extends ShadowAppWidgetManager {

    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        updateAppWidget(getAppWidgetIds(provider), views);
    }

    /**
     * The widgets' PendingIntents as the platform makes them: made again with FLAG_UPDATE_CURRENT, an
     * existing one takes the new intent's extras in place of its own (Robolectric's keeps the old
     * ones beside the new, so a widget's switch stays at its first action).
     */
    @Implements(PendingIntent.class)
    public static class Pending extends ShadowPendingIntent {

        @Implementation
        protected static PendingIntent getService(Context context, int requestCode, Intent intent, int flags) {
            return updated(ShadowPendingIntent.getService(context, requestCode, intent, flags), intent, flags);
        }

        @Implementation
        protected static PendingIntent getActivity(Context context, int requestCode, Intent intent, int flags) {
            return updated(ShadowPendingIntent.getActivity(context, requestCode, intent, flags), intent, flags);
        }

        private static PendingIntent updated(PendingIntent pending, Intent intent, int flags) {
            if (pending != null && (flags & PendingIntent.FLAG_UPDATE_CURRENT) != 0) {
                Shadow.<ShadowPendingIntent>extract(pending).getSavedIntent().replaceExtras(intent);
            }
            return pending;
        }
    }
}
