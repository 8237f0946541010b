/*
 * Handler bound to an activity that acts only on message 1002, rerunning setJPushAlias with the
 * current login user id; every other code is ignored.
 */
package cn.com.minofen.store.base;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {
    final BaseActivity activity;

    MainHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            // retry setting the push alias
            case 1002:
                activity.setJPushAlias(activity.app.getLoginUserId());
                break;

            default:
                break;
        }
    }
}
