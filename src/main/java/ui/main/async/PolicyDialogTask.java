/*
 * Shows a policy dialog only when a database query comes back empty: action 0 runs the query and,
 * on an empty result, posts a copy of itself with action 1 to the UI thread, and any other action
 * builds and shows the dialog. The dialog text comes from the providers, the part matching the
 * policy_dialog_link string is made clickable, and the confirm button is wired to
 * PolicyConfirmListener.
 */
package ui.main.async;

import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import oi.DispatchRunnable;
import app.shared.StringProvider;
import app.text.LinkClickableSpan;

import com.bumptech.glide.f_2;

import java.util.Objects;

import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui.main.MainActivity;

import app.support.ColorIds;
import jp.velberia.adblock.R;

public final class PolicyDialogTask implements Runnable {
	public final MainActivity activity;
	public final StringProvider titleProvider;
	public final StringProvider messageProvider;
	public final StringProvider positiveProvider;
	public final StringProvider negativeProvider;
	public final StringProvider linkProvider;
	public final int action;

	public PolicyDialogTask(MainActivity activity, StringProvider titleProvider, StringProvider messageProvider, StringProvider positiveProvider, StringProvider negativeProvider, StringProvider linkProvider, int action) {
		this.activity = activity;
		this.titleProvider = titleProvider;
		this.messageProvider = messageProvider;
		this.positiveProvider = positiveProvider;
		this.negativeProvider = negativeProvider;
		this.linkProvider = linkProvider;
		this.action = action;
	}

	@Override
	public final void run() {
		switch (action) {
			case 0:
				int MainValue = MainActivity.NO_VALUE;
				DaoManager daoManager = DaoManager.instance;
				long limit = 50000;
				// The query is limited to 50000; TextUtils.isEmpty treats both null and an empty
				// string as empty.
				String installedApps = daoManager.fetchSourceData(limit);
				if (TextUtils.isEmpty(installedApps)) {
					// The same providers are passed on, so the UI-side copy builds the dialog from
					// them.
					Runnable backgroundTask = new PolicyDialogTask(activity, titleProvider, messageProvider, positiveProvider, negativeProvider, linkProvider, 1);
					activity.runOnUiThread(backgroundTask);
				}
				return;
			default:
				int MainValue1 = MainActivity.NO_VALUE;
				// Providers are read at the moment the dialog is built, on the UI thread.
				String title = titleProvider.get();
				String message = messageProvider.get();
				String positiveText = positiveProvider.get();
				String negativeText = negativeProvider.get();
				String link = linkProvider.get();
				DialogInterface.OnClickListener positiveListener = new PolicyConfirmListener();
				int clickableTextResource = R.string.policy_dialog_link;
				MainActivity activity = this.activity;
				String clickableText = activity.getString(clickableTextResource);
				SpannableString spannableMessage = new SpannableString(message);
				// The message must contain the policy_dialog_link text; its first occurrence marks
				// where the span starts.
				int start = message.indexOf(clickableText);
				DispatchRunnable runnableClickListener = new DispatchRunnable(6, activity, link);
				int linkColor = ColorIds.primary;
				int color = activity.getColor(linkColor);
				// The span gets a DispatchRunnable carrying the link, together with the resolved
				// primary color.
				LinkClickableSpan linkClickableSpan = new LinkClickableSpan(runnableClickListener, color);
				int end = start + clickableText.length();
				// SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
				int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
				spannableMessage.setSpan(linkClickableSpan, start, end, flags);
				int style = f_2.U(activity) == 0 ? R.style.TextAlertDialogTheme : R.style.TextAlertDialogThemeNight;
				AlertDialog.Builder builder = new AlertDialog.Builder(activity, style);
				builder.setTitle(title);
				builder.setMessage(spannableMessage);
				builder.setPositiveButton(positiveText, positiveListener);
				// With a null listener the negative button only dismisses the dialog.
				builder.setNegativeButton(negativeText, null);
				AlertDialog dialog = builder.create();
				dialog.show();
				int messageViewId = android.R.id.message;
				// The message view exists only after show, so this lookup must follow it;
				// requireNonNull fails at once if the view is missing.
				View messageView = dialog.findViewById(messageViewId);
				Objects.requireNonNull(messageView);
				TextView messageTextView = (TextView) messageView;
				MovementMethod movementMethod = LinkMovementMethod.getInstance();
				// LinkMovementMethod passes taps on to the clickable span; without it the link
				// text would not respond.
				messageTextView.setMovementMethod(movementMethod);
				return;
		}
	}
}
