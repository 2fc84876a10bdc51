package com.calbeno.xm.sdk.surveymanagement.listener;

public interface KeyboardVisibilityListener {
    void onVisibilityChanged(boolean visible);
}
