package com.calbeno.xm.sdk.predictive.tracker;

import com.calbeno.xm.sdk.common.configuration.SignificantEvent;
import com.calbeno.xm.sdk.common.rulesEngine.interfaces.CriteriaDataSource;
import com.calbeno.xm.sdk.common.storyEngine.enums.TrackingStates;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * What the tracker keeps about the respondent across app runs: the tracking state, launches, page
 * views of the session, significant events and the invites shown.
 */
public class PersistedState implements CriteriaDataSource {
    public static final int CURRENT_ENCODING_VERSION = 5;

    @SerializedName("encodingVersion") private int encodingVersion = CURRENT_ENCODING_VERSION;
    @SerializedName("respondentId") private String respondentId;
    @SerializedName("state") private TrackingStates state = TrackingStates.TRACKING;
    @SerializedName("launchCount") private int launchCount;
    @SerializedName("firstLaunchDate") private Date firstLaunchDate;
    @SerializedName("lastLaunchDate") private Date lastLaunchDate;
    @SerializedName("pageViews") private int pageViews;
    @SerializedName("significantEvents") private HashMap<String, SignificantEvent> significantEvents = new HashMap<>();
    @SerializedName("shownInvites") private HashMap<String, Date> shownInvites = new HashMap<>();
    @SerializedName("declineDate") private Date declineDate;
    @SerializedName("exitNotificationDate") private Date exitNotificationDate;

    public PersistedState(String respondentId) {
        this.respondentId = respondentId;
    }

    public int getEncodingVersion() { return encodingVersion; }

    public void setEncodingVersion(int encodingVersion) { this.encodingVersion = encodingVersion; }

    public String getRespondentId() { return respondentId; }

    public TrackingStates getState() { return state; }

    public void setState(TrackingStates state) { this.state = state; }

    /**
     * Counts a launch of the app now.
     */
    public void recordLaunch(Date now) {
        launchCount++;
        if (firstLaunchDate == null) {
            firstLaunchDate = now;
        }
        lastLaunchDate = now;
    }

    @Override public int getLaunchCount() { return launchCount; }

    @Override public Date getFirstLaunchDate() { return firstLaunchDate; }

    @Override public Date getLastLaunchDate() { return lastLaunchDate; }

    @Override public int getPageViews() { return pageViews; }

    public void setPageViews(int pageViews) { this.pageViews = pageViews; }

    @Override
    public Map<String, SignificantEvent> getSignificantEvents() {
        return significantEvents;
    }

    /**
     * The event under this key, created at count 0 when missing.
     */
    public SignificantEvent significantEvent(String key) {
        SignificantEvent event = significantEvents.get(key);
        if (event == null) {
            event = new SignificantEvent(key);
            significantEvents.put(key, event);
        }
        return event;
    }

    @Override
    public HashMap<String, Date> getShownInvites() {
        return shownInvites;
    }

    @Override
    public void logInviteShown(String hash, Date date) {
        shownInvites.put(hash, date);
        TrackingContext.getInstance().persistState(this);
    }

    public void setDeclineDate(Date declineDate) { this.declineDate = declineDate; }

    public void setExitNotificationDate(Date exitNotificationDate) { this.exitNotificationDate = exitNotificationDate; }
}
