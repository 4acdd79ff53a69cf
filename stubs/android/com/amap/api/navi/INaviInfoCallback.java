/*
 * Plain stand-in for the AMap navigation SDK (com.amap.api.navi): the only served version bundles a
 * newer map and location SDK that clash with the served ones the app is written for, and
 * navigation is a program of the device.
 * Listener of the route page; the stand-in's page reports nothing back.
 */
package com.amap.api.navi;

public interface INaviInfoCallback {
}
