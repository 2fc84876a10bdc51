package com.calbeno.xm.sdk

import android.app.Application
import com.calbeno.xm.sdk.common.Logging
import com.calbeno.xm.sdk.common.configuration.Configuration
import com.calbeno.xm.sdk.common.configuration.ContactType
import com.calbeno.xm.sdk.common.configuration.IConfiguration
import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal
import com.calbeno.xm.sdk.common.configuration.SurveyType
import com.calbeno.xm.sdk.common.constants.LogTags
import com.calbeno.xm.sdk.common.ingestionEventLogging.EventLogger
import com.calbeno.xm.sdk.common.product.Product
import com.calbeno.xm.sdk.common.storyEngine.listeners.BaseInviteListener
import com.calbeno.xm.sdk.internal.BaseProduct
import com.calbeno.xm.sdk.internal.SurveyManagementFacade
import com.calbeno.xm.sdk.internal.SurveyManagementFacadeStub
import com.calbeno.xm.sdk.surveymanagement.SurveyManagementContext
import com.calbeno.xm.sdk.surveymanagement.configuration.SMSurveyConfigurationInternal
import com.calbeno.xm.sdk.surveymanagement.configuration.SurveyConfigurationValidator

/**
 * SurveyManagement is the public entry point for the Survey Management product.
 */
open class SurveyManagement : BaseProduct(), Product {

    companion object {

        /**
         * Sets the preferred contact type to use for invites.
         *
         * The call is queued until the SDK is started.
         */
        @JvmStatic
        fun setPreferredContactType(contactType: ContactType?) {
            // The Runnable reads instance when it runs, not when it is submitted, so calls made
            // before prepareProduct reach the facade created later. If instance is still null at
            // run time, the call is dropped.
            submitRunnableOrAddToQueueIfSdkNotStarted(Runnable {
                instance?.setPreferredContactType(
                    contactType
                )
            })
        }

        /**
         * Sets the contact details for the given type.
         *
         * The call is queued until the SDK is started.
         */
        @JvmStatic
        fun setContactDetails(contactType: ContactType?, contactDetails: String?) {
            submitRunnableOrAddToQueueIfSdkNotStarted(Runnable {
                instance?.setContactDetails(
                    contactType,
                    contactDetails
                )
            })
        }

        /**
         * Gets the contact details for the given type.
         */
        @JvmStatic
        fun getContactDetails(contactType: ContactType?): String? {
            // Getters are not queued: before the core starts they return null immediately.
            return if (isCoreStarted() && null != instance) {
                instance!!.getContactDetails(contactType)
            } else null
        }

        /**
         * Gets all contact details values.
         */
        @JvmStatic
        fun getAllContactDetails(): Map<ContactType, String?>? {
            return if (isCoreStarted() && null != instance) {
                instance!!.getAllContactDetails()
            } else null
        }

        /**
         * Gets the preferred contact type, falling back to the phone number type when none is set.
         */
        @JvmStatic
        fun getPreferredContactType(): ContactType {
            // Unlike the other getters, this one does not check isCoreStarted. PhoneNumber is
            // returned when instance is null or returns null.
            return instance?.getPreferredContactType() ?: ContactType.PhoneNumber
        }

        /**
         * Increments the number of page views.
         */
        @JvmStatic
        fun incrementPageViews() {
            submitRunnableOrAddToQueueIfSdkNotStarted(Runnable { instance?.incrementPageViews() })
        }

        /**
         * Gets the number of page views.
         */
        @JvmStatic
        fun getPageViews(): Int {
            // -1 is returned when the core is not started or there is no instance, so it can be
            // told apart from a real count of zero.
            return if (isCoreStarted() && null != instance) {
                instance!!.getPageViews()
            } else -1
        }

        /**
         * Increments the counter for a significant event by one.
         */
        @JvmStatic
        fun incrementSignificantEventCountWithKey(key: String?) {
            submitRunnableOrAddToQueueIfSdkNotStarted(Runnable {
                instance?.incrementSignificantEventCountWithKey(
                    key
                )
            })
        }

        /**
         * Sets the specified value for the counter of the significant event with the given name.
         */
        @JvmStatic
        fun setSignificantEventCount(key: String?, value: Int) {
            submitRunnableOrAddToQueueIfSdkNotStarted(Runnable {
                instance?.setSignificantEventCount(
                    key,
                    value
                )
            })
        }

        /**
         * Resets all significant event counters.
         */
        @JvmStatic
        fun resetSignificantEvents() {
            submitRunnableOrAddToQueueIfSdkNotStarted(Runnable { instance?.resetSignificantEvents() })
        }

        /**
         * Resets the counter for the specific significant event.
         */
        @JvmStatic
        fun resetSignificantEventCount(key: String?) {
            submitRunnableOrAddToQueueIfSdkNotStarted(Runnable {
                instance?.resetSignificantEventCount(
                    key
                )
            })
        }

        /**
         * Checks whether the current user is eligible to be presented with an invite to take a survey.
         */
        @JvmStatic
        fun checkIfEligibleForSurvey() {
            submitRunnableOrAddToQueueIfSdkNotStarted(Runnable { instance?.checkIfEligibleForSurvey() })
        }

        /**
         * Shows the invite for the measure with the specified name.
         */
        @JvmStatic
        fun showInviteForName(name: String) {
            submitRunnableOrAddToQueueIfSdkNotStarted(Runnable { instance?.showInviteForName(name) })
        }

        /**
         * Shows a specific survey for the given name.
         */
        @JvmStatic
        fun showSurveyForName(name: String) {
            submitRunnableOrAddToQueueIfSdkNotStarted(Runnable { instance?.showSurveyForName(name) })
        }

        /**
         * Cancels all pending invites.
         */
        @JvmStatic
        fun cancelPendingInvites() {
            submitRunnableOrAddToQueueIfSdkNotStarted(Runnable { instance?.cancelPendingInvites() })
        }

        /**
         * Refreshes pending invitations.
         */
        @JvmStatic
        fun refreshPendingInvites() {
            submitRunnableOrAddToQueueIfSdkNotStarted(Runnable { instance?.refreshPendingInvites() })
        }

        /**
         * Sets the InviteListener which will emit certain invite related events.
         */
        @JvmStatic
        fun setInviteListener(inviteListener: BaseInviteListener?) {
            submitRunnableOrAddToQueueIfSdkNotStarted(Runnable {
                instance?.setInviteListener(
                    inviteListener
                )
            })
        }

        /**
         * To be called when the user accepts a custom invite
         */
        @JvmStatic
        fun customInviteAccepted() {
            submitRunnableOrAddToQueueIfSdkNotStarted(Runnable { instance?.customInviteAccepted() })
        }

        /**
         * To be called when the user declines a custom invite
         */
        @JvmStatic
        fun customInviteDeclined() {
            submitRunnableOrAddToQueueIfSdkNotStarted(Runnable { instance?.customInviteDeclined() })
        }

        /**
         * Kept in the companion object, so one facade is shared by every SurveyManagement object
         * in the process.
         */
        @JvmField
        protected var instance: SurveyManagementFacade? = null
    }

    private fun checkShouldEnableSurveyManagement(): Boolean {
        // Survey management is enabled when either the SM or the RE configuration is present.
        return BaseProduct.config.getSMConfiguration() != null || BaseProduct.config.getREConfiguration() != null
    }

    private fun initSurveyManagement(
        mConfiguration: IConfiguration,
        isSurveyManagementEnabled: Boolean
    ) {
        Logging.log(Logging.LogLevel.INFO, LogTags.SDK_LIB, "isSurveyManagementEnabled: " + isSurveyManagementEnabled.toString())
        if (isSurveyManagementEnabled) {
            Logging.log(Logging.LogLevel.INFO, LogTags.SDK_LIB, "Initializing context with Survey Management enabled")
            SurveyManagementContext.setConfiguration(mConfiguration)

            val customerId = mConfiguration.getCustomerId();
            // A null or empty customer id is logged to EventLogger as "UNDEFINED".
            if (customerId == null || customerId == "") {
                EventLogger.setCustomerId("UNDEFINED");
            } else {
                EventLogger.setCustomerId(customerId);
            }

        } else {
            Logging.log(Logging.LogLevel.INFO, LogTags.SDK_LIB, "Initializing context with Survey Management disabled")
            // Disabling clears any configuration previously set on the context.
            SurveyManagementContext.setConfiguration(null)
        }
    }

    // Replaces the configured measures with survey management copies of the survey management survey configs.
    private fun surveyManagementConfigFromConfig(configuration: IConfiguration): IConfiguration {
        // Snapshot taken before clearMeasures, so the loop walks a fixed list while addMeasure
        // changes the configuration.
        val measures = ArrayList<MeasureConfigurationInternal>(configuration.getSurveyManagementSurveyConfigs())
        // Existing measures are cleared only when there is at least one survey management config;
        // an empty list leaves the configuration untouched.
        if (measures.isNotEmpty()) {
            configuration.clearMeasures()
        }
        for (measure in measures) {
            // The type is set before serializing so the JSON round trip carries SURVEY_MANAGEMENT
            // into the SMSurveyConfigurationInternal copy. This also changes the source measure
            // objects.
            measure.setType(SurveyType.SURVEY_MANAGEMENT)
            // Round trip through Gson turns each measure into an SMSurveyConfigurationInternal
            // instance with the same field values.
            val json = Configuration.gson.toJson(measure)
            configuration.addMeasure(
                Configuration.gson.fromJson(json, SMSurveyConfigurationInternal::class.java)
            )
        }
        return configuration
    }

    override fun completeProductInitialization(
        application: Application,
        oldConfig: IConfiguration,
        newConfig: IConfiguration
    ) {
        // Measures must be replaced before initSurveyManagement hands newConfig to
        // SurveyManagementContext.
        surveyManagementConfigFromConfig(newConfig)
        initSurveyManagement(newConfig, checkShouldEnableSurveyManagement())
    }

    override fun logFeatures(application: Application, configuration: IConfiguration) {
    }

    override fun prepareProduct(application: Application, configuration: IConfiguration): Boolean {
        initSurveyManagement(configuration, checkShouldEnableSurveyManagement())
        val canContinue = SurveyManagementContext.prepare(application)
        // The facade is created even when prepare returns false, so getIsStarted reports true in
        // that case too.
        instance = SurveyManagementFacade(SurveyManagementContext)
        return canContinue
    }

    override fun resetProductState() {
    }

    override fun getIsStarted(): Boolean {
        // True once either the real facade or the stub from initStubInstance has been assigned.
        return instance != null
    }

    override fun initStubInstance() {
        instance = SurveyManagementFacadeStub()
    }

    override fun stopProduct() {
        super.stopProduct()
    }

    override fun validateConfig(json: String): Boolean {
        // An invalid configuration always logs a warning, whatever the current log level.
        val jsonValid = SurveyConfigurationValidator().validate(json)
        if (!jsonValid) {
            Logging.alwaysLog(
                Logging.LogLevel.WARN,
                LogTags.SDK_LIB,
                "JSON string contains some errors in the settings."
            )
            return false
        } else {
            return true
        }
    }
}
