package com.calbeno.xm.sdk.common.configuration;

/**
 * How a respondent can be contacted. Unknown is what contact details of no recognised form give.
 */
public enum ContactType {
    Email,
    PhoneNumber,
    Unknown
}
