// Stand-in for the analytics SDK (com.umeng.commonsdk): nothing is sent anywhere.
package com.umeng.commonsdk.listener;

/** Receives the device's OAID, or null when there is none. */
public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
