/*
 * Passes a finished response typed with a GetVerVodeBean payload to a CompanyStatusCallback,
 * chosen by status.
 */
package cn.com.minofen.store.request.register;

import cn.com.minofen.store.model.register.GetVerVodeBean;
import cn.com.minofen.store.net.callback.company.CompanyStatusCallback;
import cn.com.minofen.store.request.BaseRequest;

public class VerificationCodeRequest extends BaseRequest<GetVerVodeBean>{

    public VerificationCodeRequest(String customBody) {
        super(customBody);
    }

    //获取验证码的请求
    public void accept(CompanyStatusCallback callback) {
        // On "true" the message text goes to onMessage. "false" and any other status send the same
        // message to onSuccess, and a null status throws NullPointerException at the switch.
        switch (status) {
            case "true":
                callback.onMessage(message);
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
