/*
 * One callback that takes untyped data, so each implementer must cast what it receives.
 */
package com.example.administrator.learningdrops.f;

/**
 * 接收宿主传来数据的Fragment
 */
public interface FragmentDataReceiver {

    void onDataChanged(Object data);
}
