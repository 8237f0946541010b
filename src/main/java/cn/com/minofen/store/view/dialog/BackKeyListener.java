/*
 * Back-key handler for dialogs that finishes every activity held by ActivityStack rather than just
 * closing the dialog.
 */
package cn.com.minofen.store.view.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.com.minofen.store.base.ActivityStack;

class BackKeyListener implements DialogInterface.OnKeyListener{

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Only key events with repeat count 0 act; auto-repeats from a held key return false.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			ActivityStack.getInstance().finishAll();
			return true;
		} else
			return false;
	}

}
