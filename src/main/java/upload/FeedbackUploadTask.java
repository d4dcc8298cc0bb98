package upload;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.d_2;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import jp.velberia.adblock.R;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a feedback report (the device details and the feedback detail, and its kind) as JSON to
 * the feedback server, on the executor; then closes the progress dialog and says whether it went.
 */
public final class FeedbackUploadTask implements Runnable {
    /**
     * Setting (block_sp) of the server that answers in place of the feedback server,
     * "http://host:port". Empty: the real one.
     */
    public static final String FEEDBACK_SERVER = "feedback_server";

    /** The feedback server's upload address. */
    public static final String FEEDBACK_URL = "https://feedback.example/adcleaner/feedback";

    private static final OkHttpClient client = new OkHttpClient();

    public final String logs;
    public final Activity activity;
    public final ProgressDialog dialog;
    public final int select;

    public FeedbackUploadTask(String logs, Activity activity, ProgressDialog dialog, int select) {
        this.logs = logs;
        this.activity = activity;
        this.dialog = dialog;
        this.select = select;
    }

    @Override
    public void run() {
        boolean sent = false;
        try {
            JSONObject json = new JSONObject();
            json.put("type", select);
            json.put("detail", logs);
            HttpUrl url = HttpUrl.get(FEEDBACK_URL);
            String server = activity.getSharedPreferences("block_sp", Context.MODE_PRIVATE).getString(FEEDBACK_SERVER, "");
            if (!TextUtils.isEmpty(server)) {
                HttpUrl target = HttpUrl.get(server);
                url = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
            }
            Request request = new Request.Builder().url(url)
                    .post(RequestBody.create(json.toString(), MediaType.get("application/json; charset=utf-8"))).build();
            try (Response response = client.newCall(request).execute()) {
                sent = response.isSuccessful();
            }
        } catch (IOException | JSONException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        final boolean ok = sent;
        activity.runOnUiThread(() -> {
            dialog.dismiss();
            d_2.O(activity, activity.getString(ok ? R.string.support_feedback_sent : R.string.support_feedback_failed));
        });
    }
}
