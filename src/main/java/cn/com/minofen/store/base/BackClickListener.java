/*
 * Handles the title-bar back button: it finishes whatever activity is on top of ActivityStack,
 * then plays the backward slide transition.
 */
package cn.com.minofen.store.base;

import android.view.View;

class BackClickListener implements  View.OnClickListener {
    final BaseActivity activity;

    BackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeTopActivity();
        activity.animatePrevious();
    }
}
