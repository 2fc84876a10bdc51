/*
 * Enum that pairs each kind of loyalty activity with its wire type name.
 */
package com.va.lottery.data.api.loyalty.model

enum class ActivityType(val typeName: String?) {
    REWARD("sl_reward"),
    PURCHASE("sl_purchase"),
    SIGN_UP("sl_sign_up"),
    PRIZE("sl_prize"),
    PROMO_OPTIN("promo_optin"),
    DOWNLOAD_APP("download_the_app"),
    FIRST_DEPOSIT("first_deposit"),
    CANCEL_REDEEM("sl_cancel_redeem"),
    ADJUST_EARN("sl_adjust_earn"),
    SURVEY("sl_survey"),
    CHALLENGE("sl_challenge"),
    EXPIRE("sl_expire"),
    /**
     * UNKNOWN is the only constant whose typeName is null.
     */
    UNKNOWN(null)
}
