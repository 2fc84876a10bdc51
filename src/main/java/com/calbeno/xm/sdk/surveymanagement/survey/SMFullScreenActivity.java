/*
 * Full-screen survey activity whose Done button closes the survey through closeRequested.
 */
package com.calbeno.xm.sdk.surveymanagement.survey;

public class SMFullScreenActivity extends SMBaseActivity
{
    @Override
    public void onDoneClicked() {
        closeRequested();
    }
}
