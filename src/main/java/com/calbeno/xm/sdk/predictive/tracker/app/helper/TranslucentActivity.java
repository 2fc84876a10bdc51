/*
 * Sets the exp_translucent layout and then calls finish inside onCreate. Android therefore goes
 * straight to onDestroy without resuming the activity.
 */
package com.calbeno.xm.sdk.predictive.tracker.app.helper;

import android.app.Activity;
import android.os.Bundle;

import com.calbeno.xm.sdk.predictive.R;

/**
 * Shows the translucent layout and finishes immediately.
 */
public class TranslucentActivity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.exp_translucent);
      finish();
    }
}
