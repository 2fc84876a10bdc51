/*
 * Decides whether a URL should be handled outside the web view. Phone and mail links go to the
 * user action controller, and payment or login pages open in a custom tab. The method returns true
 * when it handled the URL and false when it left the URL for normal loading.
 */
package com.syvora.sdk.domain

import com.syvora.sdk.model.UrlToCheck

sealed class OverrideUrlUseCase {

    class Check(
        private val userActionController: UserActionController,
    ) : UseCase<UrlToCheck, Boolean> {
        override fun invoke(input: UrlToCheck): Boolean {
            // With oldApi the prefix includes the colon ("tel:"). Otherwise the bare "tel" prefix
            // matches any URL starting with those letters.
            if (input.url.startsWith(if (input.oldApi) TEL_OLD else TEL)) {
                userActionController.call(input.url)
                return true
            }

            if (input.url.startsWith(if (input.oldApi) MAILTO_OLD else MAILTO)) {
                userActionController.mailto(input.url)
                return true
            }
            if (isTrustlyUrl(input.url)) {
                userActionController.openCustomTab(input.url)
                return true
            }
            return false
        }

        /**
         * Plain substring checks, so "oauth/login" anywhere in any host's URL counts as a match.
         */
        private fun isTrustlyUrl(url: String): Boolean {
            return url.contains("paywithmybank.com")
                    || url.contains("trustly.one")
                    || url.contains("oauth/login")
        }
    }

    private companion object {
        const val MAILTO = "mailto"
        const val TEL = "tel"
        const val MAILTO_OLD = "mailto:"
        const val TEL_OLD = "tel:"
    }
}
