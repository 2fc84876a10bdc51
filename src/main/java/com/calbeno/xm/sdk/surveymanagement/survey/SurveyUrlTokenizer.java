package com.calbeno.xm.sdk.surveymanagement.survey;

import android.net.Uri;

import java.util.Map;

/**
 * Fills the tokens "${name}" of a survey URL with the custom parameter of that name, URL-encoded.
 * Tokens without a parameter are left as they are.
 */
class SurveyUrlTokenizer {
    String replaceTokens(String url, Map<String, String> parameters) {
        if (url == null || parameters == null) {
            return url;
        }
        String result = url;
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            if (entry.getValue() != null) {
                result = result.replace("${" + entry.getKey() + "}", Uri.encode(entry.getValue()));
            }
        }
        return result;
    }
}
