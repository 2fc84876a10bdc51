package com.calbeno.xm.sdk.surveymanagement.util;

/**
 * Paths of the survey service, as format strings.
 */
public class SurveyPathBuilder {
    /**
     * Filled with the group id, the project id and the invite's hash.
     */
    public String getInvitePath() {
        return "/invites/groups/%s/projects/%s/%s";
    }
}
