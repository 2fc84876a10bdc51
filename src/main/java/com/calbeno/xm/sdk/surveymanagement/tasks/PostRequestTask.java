package com.calbeno.xm.sdk.surveymanagement.tasks;

import com.calbeno.xm.sdk.common.storyEngine.tasks.HttpAsyncTask;

/**
 * A request that sends a JSON body.
 */
public abstract class PostRequestTask<T> extends HttpAsyncTask<T> {
    public PostRequestTask(RequestMethod method, String userAgent) {
        super(method, userAgent);
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }
}
