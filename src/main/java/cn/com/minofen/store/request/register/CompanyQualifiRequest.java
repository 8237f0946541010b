/*
 * Passes a finished response holding a CompanyQualifiBean to a CompanyQualifiCallback, chosen by
 * status.
 */
package cn.com.minofen.store.request.register;

import cn.com.minofen.store.model.register.CompanyQualifiBean;
import cn.com.minofen.store.net.callback.company.CompanyQualifiCallback;
import cn.com.minofen.store.request.BaseRequest;

public class CompanyQualifiRequest extends BaseRequest<CompanyQualifiBean>{

    public CompanyQualifiRequest(String customBody) {
        super(customBody);
    }

    /**
     * On "true" the bean goes to onQualificationLoaded. Every other status gives the message to
     * onSuccess instead, and a null status makes the switch throw NullPointerException.
     */
    public void accept(CompanyQualifiCallback callback) {
        switch (status) {
            case "true":
                callback.onQualificationLoaded(data);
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
