/*
 * Passes a finished response holding a LoginBean to a LoginResultCallback, chosen by status.
 */
package cn.com.minofen.store.request.register;

import cn.com.minofen.store.model.login.LoginBean;
import cn.com.minofen.store.net.callback.company.LoginResultCallback;
import cn.com.minofen.store.request.BaseRequest;

public class LoginStateRequest extends BaseRequest<LoginBean>{

    public LoginStateRequest(String customBody) {
        super(customBody);
    }

    /*
    *登录状态的处理
    * */
    public void accept(LoginResultCallback callback) {
        // "true" calls onLoginSuccess with the bean. Any other status, "false" included, calls
        // onSuccess with the message, so callers tell the two outcomes apart only by which method
        // runs.
        switch (status) {
            case "true":
                callback.onLoginSuccess(data);
                break;
            case "false":
                callback.onSuccess(message);
                break;
            default:
                callback.onSuccess(message);
                break;
        }
    }
}
