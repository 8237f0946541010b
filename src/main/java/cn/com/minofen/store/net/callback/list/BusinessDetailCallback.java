/*
 * Delivers a single BusinessBean, in addition to the base success and error methods.
 */
package cn.com.minofen.store.net.callback.list;

import cn.com.minofen.store.model.fragment.BusinessBean;
import cn.com.minofen.store.net.callback.BaseCallback;

public interface BusinessDetailCallback extends BaseCallback {
    void onBusinessLoaded(BusinessBean data);

}
