/*
 * Passes a finished response holding one UserAndCompanyBean to a UserAndCompanyCallback, chosen by
 * status.
 */
package cn.com.minofen.store.request.address;

import cn.com.minofen.store.model.main.UserAndCompanyBean;
import cn.com.minofen.store.net.callback.address.UserAndCompanyCallback;
import cn.com.minofen.store.request.BaseRequest;

public class UserAndCompanyRequest extends BaseRequest<UserAndCompanyBean>{

    public UserAndCompanyRequest(String customBody) {
        super(customBody);
    }

    //用户和公司信息的返回处理
    public void accept(UserAndCompanyCallback callback) {
        // On "true" the bean goes to onUserCompanyLoaded. Any other non-null status, "false"
        // included, delivers only the message string through onSuccess, so the bean is not passed.
        switch (status) {
            case "true":
                callback.onUserCompanyLoaded(data);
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
