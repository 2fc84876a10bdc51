/*
 * Invite screen steps; InviteStateMachine.createState maps each value to the state object that
 * handles it.
 */
package com.calbeno.xm.sdk.predictive.tracker.app.invite.state;

import java.io.Serializable;

public enum InviteStep implements Serializable {
  IN_SESSION_INTRO,

  EXIT_SURVEY_INTRO,

  CONTACT_INTRO,

  CONTACT_INFO_EMAIL,

  CONTACT_INFO_TEXT,

  CONTACT_EMAIL_ONLY_INTRO,

  RE_CONTACT_INTRO,

  RE_CONTACT_INFO_EMAIL,

  RE_CONTACT_INFO_TEXT,

  RE_CONTACT_EMAIL_ONLY_INTRO,

  THANK_YOU
}
