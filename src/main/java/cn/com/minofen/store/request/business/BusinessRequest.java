/*
 * Passes a finished single-item response to a BusinessDetailCallback, with one BusinessBean as its
 * data.
 */
package cn.com.minofen.store.request.business;

import cn.com.minofen.store.model.fragment.BusinessBean;
import cn.com.minofen.store.net.callback.list.BusinessDetailCallback;
import cn.com.minofen.store.request.BaseRequest;

public class BusinessRequest extends BaseRequest<BusinessBean>{

    public BusinessRequest(String customBody) {
        super(customBody);
    }

    /**
     * "true" passes the bean to onBusinessLoaded. Every other status calls onSuccess with the
     * message, and a null status makes the switch throw NullPointerException.
     */
    public void accept(BusinessDetailCallback callback) {
        switch (status) {
            case "true":
                callback.onBusinessLoaded(data);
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
