/*
 * Passes a finished login response holding a LoginBean to a LoginCallback, chosen by status.
 */
package cn.com.minofen.store.request.login;

import cn.com.minofen.store.model.login.LoginBean;
import cn.com.minofen.store.net.callback.login.LoginCallback;
import cn.com.minofen.store.request.BaseRequest;

public class LoginRequest extends BaseRequest<LoginBean>{

    public LoginRequest(String customBody) {
        super(customBody);
    }
    //登录后台验证请求的处理
    public void accept(LoginCallback callback) {
        // Only "true" calls onLoginSuccess with the bean. Any other non-null status reports the
        // message through onSuccess, and a null status throws NullPointerException.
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
