/*
 * Handles the result of setting the JPush alias. Code 0 logs success and posts message 1001 to the
 * activity handler after two seconds; code 6002 schedules message 1002 after five seconds; any
 * other code is dropped.
 */
package cn.com.minofen.store.base;

import cn.com.minofen.store.log.Logger;
import cn.com.minofen.store.util.CommonUtils;
import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class PushCallback implements TagAliasCallback {
    final BaseActivity activity;

    PushCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int responseCode, String alias, Set<String> tags) {
        switch (responseCode) {
            case 0:
                //极光获得设置成功
                Logger.debug(
                        new StringBuilder().append("initJPush:")
                        .append(responseCode)
                        .append("-alias:-")
                        .append(alias)
                        .toString());
                // The tags travel as the message object.
                activity.handler.sendMessageDelayed(activity.handler.obtainMessage(1001,
                        tags), 2000);
                break;

            case 6002:
                //极光获得设置超时，5秒后再次请求设置
                if (!CommonUtils.isEmpty(alias)) {
                    activity.handler.sendMessageDelayed(activity.handler.obtainMessage(1002,
                            tags), 5000);
                }

                break;

            default:
                break;
        }
    }
}
