/*
 * Delivers a loaded CompanyQualifiBean on top of the base success and error methods.
 */
package cn.com.minofen.store.net.callback.company;

import cn.com.minofen.store.model.register.CompanyQualifiBean;
import cn.com.minofen.store.net.callback.BaseCallback;

public interface CompanyQualifiCallback extends BaseCallback {
    void onQualificationLoaded(CompanyQualifiBean data);
}
