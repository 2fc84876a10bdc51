/*
 * Builds the JSON body and the hash key for a survey invite request. The constructor fills its
 * fields from the measure configuration, the contact value, the time, the current CPP map, the
 * device locale and three replay CPP values. The phone number is normalised into an international
 * form. getHash digests the campaign, contact and user-key fields, and toJson2 serialises the
 * object with Gson. The replay URL is derived from the environment's region and prefix once the
 * replay ids are known.
 */
package com.calbeno.xm.sdk.surveymanagement.services;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.calbeno.xm.sdk.Core;
import com.calbeno.xm.sdk.common.CoreContext;
import com.calbeno.xm.sdk.common.configuration.ContactType;
import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal;
import com.calbeno.xm.sdk.common.environment.Environment;
import com.calbeno.xm.sdk.predictive.tracker.TrackingContext;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class SurveyInvitePayload
{
    /**
     * Gson skips static fields, so this constant is only the starting value of culture; a detected
     * locale replaces it.
     */
    private static final String DEFAULT_CULTURE = "en-gb";

    @SerializedName("campaignId")
    private String campaignId;
    @SerializedName("email")
    private String email;
    @SerializedName("mobileNumber")
    private String mobileNumber;
    /**
     * The user keys start as empty strings so that getHash joins "" rather than "null" when a key
     * is never set.
     */
    @SerializedName("userKey1")
    private String userKey1 = "";
    @SerializedName("userKey2")
    private String userKey2 = "";
    @SerializedName("userKey3")
    private String userKey3 = "";
    // SessionReplay
    @SerializedName("replayIdSite")
    private String replaySiteId;
    @SerializedName("replayIdVisitor")
    private String replayVisitorId;
    @SerializedName("replayIdPage")
    private String replayPageId;
    @SerializedName("replayUrl")
    private String replayUrl;
    @SerializedName("replayVersion")
    private String replayVersion;
    @SerializedName("culture")
    private String culture = DEFAULT_CULTURE;
    @SerializedName("preloadData")
    private Map<String, String> preloadData = new HashMap<>();

    /**
     * Only one of email and mobileNumber is filled, chosen by contactType; the other becomes "".
     * Any other contact type leaves both empty.
     */
    public SurveyInvitePayload(String emailAddressOrPhoneNumber,
                               ContactType contactType,
                               String countryCode,
                               MeasureConfigurationInternal config) {
        this.campaignId = config.getCampaignId();

        this.email = contactType.equals(ContactType.Email) ? emailAddressOrPhoneNumber : "";
        this.mobileNumber = contactType.equals(ContactType.PhoneNumber) ?
                formatPhoneNumber(emailAddressOrPhoneNumber, countryCode) : "";

        // Milliseconds since the epoch, so two payloads built for the same contact still differ in
        // userKey1 and therefore in their hash.
        this.userKey1 = String.valueOf(System.currentTimeMillis());
        Map<String, String> cppData = TrackingContext.getInstance().getCurrentConfiguration().getCpps();
        this.preloadData = cppData;
        this.replayVersion = "1";
        // loadCppValues runs last because applyCppValues overwrites userKey2 and builds the replay
        // URL from the ids it has just set.
        loadLocale();
        loadCppValues();
    }

    private static boolean hasUSRegionPrefix(String number) {
        // Tests only the start of the string for +, 00, 011 or 010.
        return Pattern.compile("^(\\+|00|011|010)").matcher(number).find();
    }

    private static boolean isUnsetphoneCode(String code) {
        // Null, empty and "-1" all count as no phone code.
        return (code == null || code.equals("") || code.equals("-1"));
    }

    public String getHash() {
        // Null fields become "null" through string concatenation; for example the campaign "c1"
        // with email "a@b" gives "c1|a@b||<time>||".
        String preHash = this.campaignId + "|" +
                this.email + "|" +
                this.mobileNumber + "|" +
                this.userKey1 + "|" +
                this.userKey2 + "|" +
                this.userKey3;
        return sha256Hex(preHash);
    }

    public String toJson2() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    /**
     * Returns the SHA-256 digest as 64 lowercase hex characters; any failure is rethrown
     * unchecked.
     */
    private String sha256Hex(String data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hashBytes = digest.digest(data.getBytes("UTF-8"));

            StringBuilder hexString = new StringBuilder();
            for (byte b : hashBytes) {
                String hex = Integer.toHexString(0xff & b);
                // Integer.toHexString drops the leading zero, so the byte 0x0a would give "a";
                // padding keeps every byte at two characters.
                if (hex.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Example: "012 345-678" with code "44" is reduced to "012345678", then to "12345678", and
     * becomes "+4412345678". A number starting with "+" or "00", or a code of "-1", leaves the
     * digits as they are.
     */
    public static String formatPhoneNumber(String phoneNumber, String phoneCode) {

        //remove any whitespace or - signs
        String sanitisedPhoneNumber = phoneNumber.replaceAll("(?!^\\+|\\d)\\D", "");

        // Anything that is not +, 00, 010, or 011 and no phone code is included we just use the number and hope
        // it contains the country code
        if (!hasUSRegionPrefix(sanitisedPhoneNumber) && !isUnsetphoneCode(phoneCode)) {

            //cleanup the number a bit
            sanitisedPhoneNumber = sanitisedPhoneNumber.startsWith("0") ? sanitisedPhoneNumber.substring(1) : sanitisedPhoneNumber;
            // A code already starting with +, 00, 010 or 011 (e.g. "0044") is used as given; a
            // bare "44" becomes "+44".
            if (!hasUSRegionPrefix(phoneCode)) {
                phoneCode = "+".concat(phoneCode);
            }

            sanitisedPhoneNumber = phoneCode.concat(sanitisedPhoneNumber);
        }

        return sanitisedPhoneNumber;
    }

    private String getEnvironmentSuffix() {

        String prefix = Environment.instance().getPrefix();

        // A prefix of "qa" yields "-qa"; a null or empty prefix yields no suffix.
        if (prefix == null || prefix.equals("")) {
            return "";
        } else {
            return "-".concat(prefix);
        }
    }

    /**
     * The environment suffix is inserted right after the first host label. Regions other than "US"
     * and "EU" return null, which leaves replayUrl null in the payload.
     */
    public String buildReplayUrl() {
        String region = getRegion();
        String environment = getEnvironmentSuffix();

        if (region.equals("US")) {
            return "https://cxsuite" + environment + ".mitetia.com/mpathy/replay/player?idsite=" + this.replaySiteId + "&idpage=" + this.replayPageId;
        } else if (region.equals("EU")) {
            return "https://eu" + environment + ".calbeno-app.com/dba/replay/player?idsite=" + this.replaySiteId + "&idpage=" + this.replayPageId;
        }
        return null;
    }

    private String getRegion() {
        return Environment.instance().getRegion();
    }

    private void loadLocale() {
        Locale locale = null;

        Context context = CoreContext.getInstance().getApplication();
        if (context != null) {
            locale = context.getResources().getConfiguration().locale;
        }

        if (locale != null) {
            // For example, a locale of en_GB gives "en_gb".
            culture = locale.toString().toLowerCase();
        }
    }

    private void loadCppValues() {
        String mpathyIdPage = Core.getCPPValue("mpathy_idpage");
        String mpathyIdVisitor = Core.getCPPValue("mpathy_idvisitor");
        String mpathyIdSite = Core.getCPPValue("mpathy_idsite");

        // The replay fields are set only when all three CPP values exist; otherwise they stay null
        // and Gson leaves them out of the JSON.
        if (mpathyIdPage != null && mpathyIdVisitor != null && mpathyIdSite != null) {
            applyCppValues(mpathyIdPage, mpathyIdVisitor, mpathyIdSite);
        }
    }

    private void applyCppValues(String pageId, String visitorId, String siteId) {
        this.replayPageId = pageId;
        this.replayVisitorId = visitorId;
        // The visitor id also becomes userKey2, so it is part of the invite hash.
        this.userKey2 = visitorId;
        this.replaySiteId = siteId;
        // Must run after the page and site ids are assigned, because the URL embeds them.
        this.replayUrl = buildReplayUrl();
    }

}
