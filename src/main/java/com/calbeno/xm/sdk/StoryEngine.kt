package com.calbeno.xm.sdk

import android.app.Application

import com.calbeno.xm.sdk.common.Logging
import com.calbeno.xm.sdk.common.configuration.ContactType
import com.calbeno.xm.sdk.common.configuration.IConfiguration
import com.calbeno.xm.sdk.common.constants.LogTags
import com.calbeno.xm.sdk.common.ingestionEventLogging.EventLogger
import com.calbeno.xm.sdk.common.product.Product
import com.calbeno.xm.sdk.internal.BaseProduct
import com.calbeno.xm.sdk.internal.StoryEngineFacade
import com.calbeno.xm.sdk.internal.StoryEngineFacadeStub
import com.calbeno.xm.sdk.rulesEngine.StoryEngineContext
import com.calbeno.xm.sdk.surveymanagement.configuration.SurveyConfigurationValidator

open class StoryEngine : BaseProduct(), Product {

    /** {@see BaseProduct#stopProduct}  */
    override fun stopProduct() {
        // Only delegates to BaseProduct; instance is not cleared here.
        super.stopProduct()
    }

    /** {@see BaseProduct#logFeatures}  */
    override fun logFeatures(application: Application, configuration: IConfiguration) {}

    /** {@see BaseProduct#resetProductState}  */
    override fun resetProductState() {
        // Resets the facade's state but keeps the instance, so getIsStarted is unaffected.
        if (null != Companion.instance) {
            (Companion.instance)!!.reset()
        }
    }


    override fun prepareProduct(application: Application, configuration: IConfiguration): Boolean {
        // The enable decision comes from the stored config, not from the configuration argument,
        // and must be made before the context is configured.
        val storyEngineShouldBeEnabled = checkShouldEnable()
        initStoryEngine(configuration, storyEngineShouldBeEnabled)
        val success = StoryEngineContext.prepare(application)
        // instance is assigned whatever prepare returned, so getIsStarted reports true even when
        // success is false.
        instance = StoryEngineFacade(StoryEngineContext)


        return success;
    }

    override fun getIsStarted(): Boolean {
        // A stub from initStubInstance also counts as started, since only non-null is checked.
        return null != Companion.instance
    }

    override fun initStubInstance() {
        instance = StoryEngineFacadeStub()
    }

    override fun validateConfig(json: String): Boolean {
        val configError = SurveyConfigurationValidator().validate(json)

        // validate returns true for a valid string; the warning is logged only when it is false,
        // and the result is returned unchanged.
        if (!configError)
            Logging.alwaysLog(Logging.LogLevel.WARN, LogTags.SDK_LIB, "JSON string contains some errors in the settings.")
        return configError
    }

    // Check if RulesEngine is enable
    private fun checkShouldEnable(): Boolean {
        // Enabled only when the stored configuration has a rules engine section; a null section
        // disables the Story Engine.
        return config.getREConfiguration() != null
    }

    /**
     * Configure the Story Engine
     *
     * @param configuration New configuration
     * @param isStoryEngineEnabled Whether or not the Story Engine is enabled
     */
    private fun initStoryEngine(configuration: IConfiguration, isStoryEngineEnabled: Boolean) {
        Logging.log(Logging.LogLevel.INFO, LogTags.SDK_LIB, "isStoryEngineEnabled: " + isStoryEngineEnabled)
        if (!isStoryEngineEnabled) {
            Logging.log(Logging.LogLevel.INFO, LogTags.SDK_LIB, "Initializing context with Story Engine disabled")
            // With the Story Engine disabled, the context gets a null configuration and the
            // customer id is left as it was.
            StoryEngineContext.setConfiguration(null)
        } else {
            Logging.log(Logging.LogLevel.INFO, LogTags.SDK_LIB, "Initializing context with Story Engine enabled")
            StoryEngineContext.setConfiguration(configuration)
            val customerId = configuration.getCustomerId()
            // A null or empty customer id is logged as "UNDEFINED".
            EventLogger.setCustomerId(if (customerId == null || customerId.isEmpty()) "UNDEFINED" else customerId)
        }
    }

    override fun completeProductInitialization(
        application: Application,
        oldConfig: IConfiguration,
        newConfig: IConfiguration
    ) {
        // Re-applies the Story Engine with newConfig. oldConfig is not read, and the enable
        // decision still comes from the stored config.
        initStoryEngine(newConfig, checkShouldEnable())
    }

    companion object {
        /**
         * Shared by every StoryEngine object; set by prepareProduct or initStubInstance.
         */
        @JvmField
        protected var instance: StoryEngineFacade? = null

        @JvmStatic
        fun incrementPageViews() {
            // The null check runs inside the runnable, so it sees instance as it is when the
            // runnable runs, not when it was submitted.
            submitRunnableOrAddToQueueIfSdkNotStarted {
                if (null != Companion.instance) {
                    (Companion.instance)!!.incrementPageViews()
                }
            }
        }

        @JvmStatic
        internal fun startRulesEngine() {
            Logging.log(Logging.LogLevel.DEBUG, LogTags.RULES_ENGINE, "Starting Rules Engine")
            // Runs at once without queueing; does nothing while instance is null.
            if (instance != null) {
                instance!!.startRulesEngine()
            }
        }

        /**
         * Submit to run story
         *
         * @param name the key for the story to run
         */
        @JvmStatic
        fun runStory(name: String) {
            submitRunnableOrAddToQueueIfSdkNotStarted {
                if (null != Companion.instance) {
                    (Companion.instance)!!.runStory(name)
                }
            }
        }

        /**
         * Set the count of the significant event to be the specified value
         *
         * @param key the key for the event that occured
         * @param value value to set the count to
         */
        @JvmStatic
        fun setSignificantEventCount(
            key: String?,
            value: Int
        ) {
            submitRunnableOrAddToQueueIfSdkNotStarted {
                if (null != Companion.instance) {
                    (Companion.instance)!!.setSignificantEventCount(key, value)
                }
            }
        }

        /**
         * Reset the count of the significant event
         *
         * @param key the key for the event that occured
         */
        @JvmStatic
        fun resetSignificantEventCount(
            key: String?
        ) {
            submitRunnableOrAddToQueueIfSdkNotStarted {
                if (null != Companion.instance) {
                    (Companion.instance)!!.resetSignificantEventCount(key)
                }
            }
        }

        /**
         * Route to facade to increment the count of the significant event
         *
         * @param key the key for the event that occured
         */
        @JvmStatic
        fun incrementSignificantEventCountWithKey(key: String?) {
            submitRunnableOrAddToQueueIfSdkNotStarted {
                if (null != Companion.instance) {
                    (Companion.instance)!!.incrementSignificantEventCountWithKey(key)
                }
            }
        }

        /**
         * Cancels any pending invites
         */
        @JvmStatic
        fun cancelPendingInvites() {
            submitRunnableOrAddToQueueIfSdkNotStarted {
                if (null != Companion.instance) {
                    (Companion.instance)!!.cancelPendingInvites()
                }
            }
        }

        /**
         * Refreshes any pending invites
         */
        @JvmStatic
        fun refreshPendingInvites() {
            submitRunnableOrAddToQueueIfSdkNotStarted {
                if (null != Companion.instance) {
                    (Companion.instance)!!.refreshPendingInvites()
                }
            }
        }

        @JvmStatic
        fun resetSignificantEvents() {
            submitRunnableOrAddToQueueIfSdkNotStarted {
                if (null != Companion.instance) {
                    (Companion.instance)!!.resetSignificantEvents()
                }
            }
        }

        /**
         * Sets the contact details for the given contact type
         *
         * @param contactType the [ContactType] for the details being set
         * @param contactDetails the value of the contact details to set
         */
        @JvmStatic
        fun setContactDetails(
            contactType: ContactType?,
            contactDetails: String?
        ) {
            submitRunnableOrAddToQueueIfSdkNotStarted {
                if (null != Companion.instance) {
                    (Companion.instance)!!.setContactDetails(contactType, contactDetails)
                }
            }
        }

        /**
         * Sets the customer preferred method of contact.
         *
         * @param contactType preferred method of contact
         */
        @JvmStatic
        fun setPreferredContactType(
            contactType: ContactType?
        ) {
            submitRunnableOrAddToQueueIfSdkNotStarted {
                if (null != Companion.instance) {
                    (Companion.instance)!!.setPreferredContactType(contactType)
                }
            }
        }


        /**
         * Number of page views, or -1 when the core is not started
         */
        @JvmStatic
        val pageViews: Int
            get() {
                // Unlike the setters, reads are not queued: before the core starts, or with no
                // instance, this returns -1 at once.
                if (isCoreStarted() && null != Companion.instance) {
                    return (Companion.instance?.getPageViews()!!)
                }
                return -1
            }


        /**
         * Get contact details value by contact type
         *
         * @param contactType the [ContactType] for the details
         *
         * @return the value of the contact details for the associated contactType
         */
        @JvmStatic
        fun getContactDetails(
            contactType: ContactType?
        ): String? {
            // Returns null while the core is not started or there is no instance.
            if (isCoreStarted() && null != Companion.instance) {
                return (Companion.instance!!.getContactDetails(contactType)
                    )
            }
            return null
        }

        /**
         * Get mapping of all contact details
         *
         * @return map of all contact details
         */
        @JvmStatic
        fun getAllContactDetails(): Map<ContactType, String?>? {
            // Returns null, not an empty map, while the core is not started or there is no
            // instance.
            if (isCoreStarted() && null != Companion.instance) {
                return (Companion.instance!!.getAllContactDetails()
                    )
            }
            return null
        }

        /**
         * Get the customer preferred method of contact, [ContactType.PhoneNumber] if none is known
         *
         * @return [com.calbeno.xm.sdk.common.configuration.ContactType]
         */
        @JvmStatic
        val preferredContactType: ContactType
            get() {
                // Falls back to PhoneNumber both when there is no instance and when the facade has
                // no preference.
                if (null != Companion.instance) {
                    Companion.instance?.getPreferredContactType()?.let { return it }
                }
                return ContactType.PhoneNumber
            }
    }
}
