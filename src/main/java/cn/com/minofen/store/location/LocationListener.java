/*
 * Single-method callback type; implementers receive a Baidu BDLocation object.
 */
package cn.com.minofen.store.location;

import com.baidu.location.BDLocation;

/**
 * 客户端请求位置，后台处理完将位置返回处理函数，
 */
public interface LocationListener   {
    public void onReceiveLocation(BDLocation location);
}
