/*
 * Responds to the policy dialog's confirm button by handing a p_2 task built with action 2 to the
 * application's shared executor, so that work runs off the click handler; which button was pressed
 * is not looked at.
 */
package ui.main.async;

import android.content.DialogInterface;

import com.appsflyer.internal.p_2;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.ui.main.MainActivity;

public final class PolicyConfirmListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface di, int which) {
		int MainValue = MainActivity.NO_VALUE;

		int action = 2;
		MainApplication.instance.executor.execute(new p_2(action));
	}
}
