package com.baidu.mapapi.search.geocode;

/**
 * Stand-in for Baidu's reverse geocode result (the Baidu map SDK can't be had). The app ignores
 * its content.
 */
public class ReverseGeoCodeResult {
}
