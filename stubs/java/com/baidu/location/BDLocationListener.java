package com.baidu.location;

/**
 * Stand-in for Baidu's location callback (the Baidu location SDK can't be had): told each fix
 * {@link LocationClient} gets.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
