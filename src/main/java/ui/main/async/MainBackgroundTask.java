/*
 * Carries out one of several main-screen jobs chosen by the action code, and the jobs that do I/O
 * post new instances of this class to the UI thread when views must change. Action 1 loads pager
 * data and then schedules action 3 to refresh five pages. Action 4 fetches notices and schedules
 * action 0 to swap the bell icon. Action 5 queries the license server and hands the result to a
 * TaskRunnable. Any other value checks installed companion packages for a shared serial and
 * schedules action 2 to refresh the status.
 */
package ui.main.async;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import app.notification.NotificationData;
import app.state.PlaybackState;
import app.tasks.TaskRunnable;

import com.bumptech.glide.c_2;
import com.bumptech.glide.f_2;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import jp.velberia.adblock.BootReceiver;
import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui.main.MainActivity;

import license.LicenseEdition;

import net.galletro.FilterUpdater;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import jp.velberia.adblock.R;

public final class MainBackgroundTask implements Runnable {
	public final int action;
	public final MainActivity activity;

	public MainBackgroundTask(MainActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void run() {
		MainActivity activity = this.activity;

		switch (action) {
			case 0:
				int MainValue = MainActivity.NO_VALUE;
				// Checked so the menu icon is not touched on a destroyed activity.
				if (!activity.isDestroyed()) {
					activity.bellMenuItem.setIcon(R.drawable.bell_new);
				}
				return;
			case 1:
				// The data is assigned before action 3 is posted, so the page updates read the new
				// data.
				activity.pagerAdapter.pagerData = DaoManager.instance.getPagerData();

				Runnable runnable = new MainBackgroundTask(activity, 3);
				activity.runOnUiThread(runnable);
				return;
			case 2:
				int MainValue1 = MainActivity.NO_VALUE;
				activity.refreshStatus();
				return;
			case 3:
				int MainValue2 = MainActivity.NO_VALUE;
				if (!activity.isDestroyed()) {
					int index = 0;
					// Pages 0 through 4 are updated; the count of five is fixed here.
					while (index != 5) {
						activity.pagerAdapter.updatePage(index);
						index++;
					}
				}
				return;
			case 4:
				int MainValue3 = MainActivity.NO_VALUE;
				FilterUpdater updater = FilterUpdater.getInstance();
				boolean hasNotifications = false;
				// Any IOException or JSONException is logged and leaves hasNotifications false, so
				// a failed fetch changes nothing on screen.
				try {
					Request.Builder builder = new Request.Builder();
					String url = "https://notice-api.example/notice.php?platform=android";
					builder.url(url);
					Request request = builder.build();
					Response response = updater.getClient().newCall(request).execute();
					// Only a successful reply with exactly 200 and a non-empty body is parsed; any
					// other reply skips parsing and is then closed.
					if (response.isSuccessful()) {
						if (response.code() == 200) {
							String message = response.body().string();
							if (!TextUtils.isEmpty(message)) {
								JSONObject object = new JSONObject(message);
								JSONArray array = object.getJSONArray("notice_list");
								ArrayList<NotificationData> list = new ArrayList<>();
								// Each notice needs message_id, ctime, message and link; a missing
								// key throws JSONException and drops the whole batch, because the
								// list is stored only after the loop.
								for (int index1 = 0; index1 != array.length(); index1++) {
									JSONObject item = array.getJSONObject(index1);
									long messageId = item.getLong("message_id");
									long time = item.getLong("ctime");
									String text = item.getString("message");
									String linkUrl = item.getString("link");
									NotificationData notification = new NotificationData(text, linkUrl, messageId, true, time);
									list.add(notification);
								}
								DaoManager daoManager = DaoManager.instance;
								// The value returned by storeNotificationList decides whether the
								// bell is updated.
								hasNotifications = daoManager.storeNotificationList(list);
							}
						}
					}
					response.close();
				} catch (IOException | JSONException e) {
					e.printStackTrace();
				}
				if (hasNotifications) {
					f_2.j0(activity, true);
					Runnable bellUpdateTask = new MainBackgroundTask(activity, 0);
					activity.runOnUiThread(bellUpdateTask);
				}
				return;
			case 5:
				int MainValue4 = MainActivity.NO_VALUE;
				FilterUpdater updater1 = FilterUpdater.getInstance();
				String androidId = Settings.System.getString(activity.getContentResolver(), "android_id");
				String serialNumber = f_2.M(activity);
				int edition = f_2.A(activity);
				// Starts disabled with zeros, so a failed or rejected check falls through to the
				// else branch below.
				PlaybackState state = new PlaybackState();
				state.enabled = false;
				state.timestamp = 0;
				state.count = 0;
				state.limit = 0;
				// The product of this edition, as activation and reset ask for it (the build this came
				// from had the edition 3 written in).
				int licenseEdition = LicenseEdition.ordinal(c_2.a_3);
				String productType = null;
				// An ordinal outside 0 to 2 throws IncompatibleClassChangeError before any request
				// is made.
				switch (licenseEdition) {
					case 0:
						productType = "JP-KS-KAD-STD-1000";
						break;
					case 1:
						productType = "JP-KS-ADC-PLUS-1000";
						break;
					case 2:
						productType = "JP-KS-KAC-MASTER-1000";
						break;
					default:
						throw new IncompatibleClassChangeError();
				}
				try {
					// An edition of 1, read from the activity earlier, replaces the product type
					// chosen above.
					if (edition == 1) {
						productType = "JP-KS-KADSB-STD-1000";
					}
					// Serial and hardware id are URL-encoded; String.valueOf turns a null into the
					// text null rather than failing.
					String requestUrl = "https://license-server.example/index.php?act=getLimitDate&serial_number="
							+ URLEncoder.encode(String.valueOf(serialNumber), "UTF-8") + "&hw_id="
							+ URLEncoder.encode(String.valueOf(androidId), "UTF-8") + "&product_version=" + productType;
					Request.Builder builder = new Request.Builder();
					builder.url(requestUrl);
					Request request = builder.build();
					Response response = updater1.getClient().newCall(request).execute();
					if (response.isSuccessful()) {
						if (response.code() == 200) {
							String responseBody = response.body().string();
							if (!TextUtils.isEmpty(responseBody)) {
								JSONObject object = new JSONObject(responseBody);
								// Status 1 marks success; only then are expiry, used count and
								// limit read, and an is_unlimited answer stores 0 as the expiry.
								state.enabled = object.getInt("status") == 1;
								JSONObject dataObject = object.getJSONObject("data");
								if (state.enabled) {
									if (dataObject.getBoolean("is_unlimited")) {
										state.timestamp = 0; // Unlimited
									} else {
										state.timestamp = dataObject.getLong("limit_date");
									}
									state.count = dataObject.getInt("used_times");
									state.limit = dataObject.getInt("limit_times");
								} else {
									String errorMsg = object.getJSONObject("data").getString("errmsg");
								}
							}
						}
					}
					response.close();
				} catch (IOException | JSONException e) {
					e.printStackTrace();
				}
				// On success the three values are saved together in the block_sp preferences;
				// apply writes them asynchronously.
				if (state.enabled) {
					SharedPreferences sharedPrefs = activity.getSharedPreferences("block_sp", Context.MODE_PRIVATE);
					sharedPrefs.edit()
							.putLong("serial_expiration", state.timestamp)
							.putInt("serial_used", state.count)
							.putInt("serial_limit", state.limit)
							.apply();
				} else {
					// Without an answer the line shows what was last stored, as offline (none: -1,
					// an empty line), not the 0 that would read as "no end date".
					state.timestamp = activity.getSharedPreferences("block_sp", Context.MODE_PRIVATE).getLong("serial_expiration", -1);
				}
				// TaskRunnable with code 24 gets the state on the UI thread whether or not the
				// check succeeded.
				Runnable uiUpdate = new TaskRunnable(24, activity, state);
				activity.runOnUiThread(uiUpdate);
				return;
			default:
				int MainValue5 = MainActivity.NO_VALUE;
				// Each installed package is matched against a fixed set of companion package
				// names; any other package is skipped.
				PackageManager packageManager = activity.getPackageManager();
				List<PackageInfo> packages = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS);
				for (PackageInfo packageInfo : packages) {
					String packageName = packageInfo.packageName;
					Uri contentUri = null;
					switch (packageName) {
						case "com.ikingsoftjp.mguard":
							contentUri = Uri.parse("content://jp.velberia.kms.share/serial");
							break;
						case "com.ikingsoftjp.mguardprooem9":
							contentUri = Uri.parse("content://jp.velberia.kms9.share/serial");
							break;
						case "com.ikingsoftjp.mguardprooem5_kms":
							contentUri = Uri.parse("content://jp.velberia.kms5.share/serial");
							break;
						case "com.ikingsoftjp.mguardprooem51":
							contentUri = Uri.parse("content://jp.velberia.kms51.share/serial");
							break;
						case "com.ikingsoftjp.mguardprooem53":
							contentUri = Uri.parse("content://jp.velberia.kms53.share/serial");
							break;
						case "com.ikingsoftjp.security_monster":
							contentUri = Uri.parse("content://jp.velberia.monster.share/serial");
							break;
					}
					if (contentUri == null) {
						continue;
					}
					ContentResolver contentResolver = activity.getContentResolver();
					Cursor cursor = contentResolver.query(contentUri, null, null, null, null);
					if (cursor != null) {
						if (cursor.moveToFirst()) {
							// The first column of the first row is a bit set: bit 2 marks the
							// shared serial active and bit 4 sets the option. Example: 6 sets
							// both, 4 sets only the option.
							int flags = cursor.getInt(0);
							BootReceiver.sharedSerialActive = (flags & 2) == 2;
							BootReceiver.sharedSerialOption = (flags & 4) == 4;
							// The first active serial ends the scan: the cursor is closed and a
							// status refresh is posted before returning.
							if (BootReceiver.sharedSerialActive) {
								Runnable refreshTask = new MainBackgroundTask(activity, 2);
								activity.runOnUiThread(refreshTask);
								cursor.close();
								return;
							}
						}
						cursor.close();
					}
				}
				// Reached only when no package reported an active serial; if the static flag is
				// still true from an earlier run it is cleared and the status refreshed.
				if (BootReceiver.sharedSerialActive) {
					BootReceiver.sharedSerialActive = false;
					Runnable refreshTask = new MainBackgroundTask(activity, 2);
					activity.runOnUiThread(refreshTask);
				}
				return;
		}
	}
}
