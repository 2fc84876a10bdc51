/*
 * Posts the SDK's survey and invite notifications on one channel, either at once or through a
 * delayed WorkManager job. The constructor sets the shared notification id and creates the
 * channel. notifyInApp and notifyInAppWithDeleteIntent drop calls without a configuration and hand
 * the rest to scheduleNotification, which resolves the icon, records scheduledDate, and either
 * enqueues unique work carrying the notification fields or builds and posts the notification at
 * once. Tapping opens SurveyActivity with the measure and tracking configuration as extras, and an
 * optional delete action becomes a broadcast received on a background HandlerThread.
 * hasNotificationFired compares the present time with scheduledDate.
 */
package com.calbeno.xm.sdk.predictive.tracker.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker

import com.google.gson.Gson
import com.calbeno.xm.sdk.common.Logging
import com.calbeno.xm.sdk.common.configuration.Configuration
import com.calbeno.xm.sdk.common.configuration.MeasureConfigurationInternal
import com.calbeno.xm.sdk.common.constants.LogTags
import com.calbeno.xm.sdk.common.utils.Date
import com.calbeno.xm.sdk.common.utils.IDGenerator
import com.calbeno.xm.sdk.common.utils.StringsProvider
import com.calbeno.xm.sdk.predictive.tracker.NotificationService
import com.calbeno.xm.sdk.predictive.tracker.NotificationWorker
import com.calbeno.xm.sdk.predictive.tracker.TrackingContext
import com.calbeno.xm.sdk.predictive.tracker.app.survey.SurveyActivity

import java.util.Collections
import java.util.HashMap
import java.util.Random
import java.util.concurrent.TimeUnit

open class NotificationServiceImpl(private val context: Context, sp: StringsProvider) : NotificationService {

  // region constants
  companion object {
    private const val CHANNEL_ID = "ExpSurvey"
    /**
     * Held in the companion, so every instance and hideAllSDKNotifications share it; each
     * construction overwrites it, and it stays 0 until the first instance is built.
     */
    private var notificationId: Int = 0
    /**
     * FLAG_UPDATE_CURRENT refreshes the extras of a matching existing PendingIntent, and
     * FLAG_IMMUTABLE keeps senders from altering its Intent; apps targeting Android 12 must state
     * mutability.
     */
    private val pendingIntentFlags: Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    /**
     * Needs no instance: it cancels whatever is shown under the last id set by a constructor.
     */
    @JvmStatic
    fun hideAllSDKNotifications(context: Context) {
      val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      notificationManager.cancel(notificationId)
      Logging.alwaysLog(Logging.LogLevel.INFO, LogTags.SDK_COMMON, "Survey notification dismissed as SDK has been stopped" )
    }
  }

  private val random = Random()
  /**
   * Null until the first scheduleNotification call; after that it holds the moment the
   * notification is shown, or the moment it is expected to be shown when deferred.
   */
  private var scheduledDate: Date? = null

  init {
    // All SDK notifications are posted under this id, so a new one replaces the one shown.
    notificationId = IDGenerator.generateUniqueID("com.calbeno.xm.sdk.predictive.tracker.services", "ExpSurvey")
    createNotificationChannel(sp)
  }
  // endregion


  // / region click requirements
  private var handler: Handler? = null

  private val deleteReceiver = NotificationBroadcastReceiver()

  private var deleteReceiversRegistered = false

  private fun createActivityPendingIntent(measureConfig: MeasureConfigurationInternal?): PendingIntent? {
    // A random request code per call keeps this PendingIntent apart from earlier ones that
    // FLAG_UPDATE_CURRENT would otherwise overwrite.
    val pendingIntentId = random.nextInt()
    val intent = createBaseIntent(context, measureConfig)
    intent.putExtra("MEASURE_CONFIG", measureConfig)
    intent.putExtra(
      "CONTEXT_CONFIG",
      TrackingContext.getInstance().currentConfigurationToJson()
    )
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
    intent.putExtra("IS_LOCAL_NOTFICATION", true)
    return PendingIntent.getActivity(context, pendingIntentId, intent, pendingIntentFlags)
  }

  private fun createBroadcastPendingIntent(action: String): PendingIntent? {
    val pendingIntentId = random.nextInt()
    // The Intent has only an action, so it matches the IntentFilters in registerDeleteReceivers
    // when the action equals one of theirs.
    val intent = Intent(action)
    return PendingIntent.getBroadcast(context, pendingIntentId, intent, pendingIntentFlags)
  }


  private fun getHandler(): Handler {
    if (handler == null) handler = Handler(createHandlerLooper())

    return handler!!;
  }

  private fun showNotification(notification: Notification) {
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.notify(notificationId, notification)
  }

  private fun createNotificationChannel(sp: StringsProvider) {
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // Create the NotificationChannel.
    val name = sp.notificationChannelName
    val descriptionText = sp.notificationChannelDescription
    val importance = NotificationManager.IMPORTANCE_DEFAULT

    val mChannel = NotificationChannel(CHANNEL_ID, name, importance)
    mChannel.description = descriptionText
    mChannel.enableLights(false)
    mChannel.enableVibration(true)

    notificationManager.createNotificationChannel(mChannel)
  }


  open fun scheduleNotification(
    title: String?,
    message: String?,
    bigText: String?,
    iconDrawableName: String?,
    measureConfiguration: MeasureConfigurationInternal?,
    action: String?
  ) {
    // getIdentifier returns 0, which equals Resources.ID_NULL, when no drawable of that name
    // exists in the app package.
    var icon = context.resources.getIdentifier(iconDrawableName, "drawable", context.packageName)
    if (icon == Resources.ID_NULL) {
      Logging.alwaysLog(Logging.LogLevel.ERROR, LogTags.CONFIG, "Unable to locate resource: '$iconDrawableName' as specified in your configuration. Please ensure it is present in your res/drawable folder.")

      icon = context.resources.getIdentifier("exp_custom_logo", "drawable", context.packageName)
    }

    scheduledDate = Date()
    val configuration = TrackingContext.getInstance().currentConfiguration as Configuration?
    if (configuration != null && configuration.localNotificationDelaySeconds > 0) {
      // Example: a delay setting of 10 seconds gives 10000 ms here, which is above 2000, so work
      // is enqueued to run after 8000 ms; a setting of 2 gives exactly 2000, and the notification
      // is shown at once.
      var delay = (configuration.localNotificationDelaySeconds * 1000).toLong()

      // Delays above two seconds are handed to WorkManager, firing two seconds earlier;
      // shorter ones show the notification at once.
      if (delay > 2000) {
        delay -= 2000

        // Moves scheduledDate to the expected fire time, so hasNotificationFired stays false until
        // then.
        scheduledDate = Date(System.currentTimeMillis() + delay)
        val gson = Gson()
        // WorkManager Data holds only primitives, strings and their arrays within a size cap, so
        // the configuration travels as a JSON string.
        val jsonMeasureConfiguration = gson.toJson(measureConfiguration)

        val data: MutableMap<String, Any?> = HashMap()
        data["NOTIFICATION_ID"] = notificationId
        data["MEASURE_CONFIGURATION"] = jsonMeasureConfiguration
        data["TITLE"] = title
        data["MESSAGE"] = message
        data["BIG_TEXT"] = bigText
        data["ICON_ID"] = icon
        // Null entries, such as a missing action or bigText, are stored as null in the Data.
        data["ACTION"] = action
        val inputData = Data.Builder().putAll(data).build()

        val notificationWork = createWorkRequestForNotification(measureConfiguration, inputData, delay)
        val workManager = WorkManager.getInstance(context)
        val workName = "com.calbeno.xm.sdk.predictive.tracker.services.workManagerLocalInvite"
        // REPLACE cancels any delayed notification still pending under this unique name, so at
        // most one waits at a time.
        workManager.enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, Collections.singletonList(notificationWork))

        return
      }
    }

    // A null result leaves nothing posted, while scheduledDate already holds the current time.
    val notification = buildNotification(
      title,
      message,
      bigText,
      icon,
      measureConfiguration,
      action
    ) ?: return

    showNotification(notification)
  }

  private fun createHandlerLooper(): Looper {
    val handlerThread = HandlerThread("DeleteActionHandler")
    handlerThread.start()
    return handlerThread.looper
  }

  private fun registerDeleteReceivers() {
    if (deleteReceiversRegistered) return
    deleteReceiversRegistered = true
    // Only senders holding this app-specific permission can deliver the broadcast, and onReceive
    // runs on the handler's thread instead of the main thread.
    context.registerReceiver(this.deleteReceiver, IntentFilter("com.calbeno.xm.sdk.EXIT_INVITE_NOTIFICATION_DELETED_ACTION"),  context.packageName + ".calbeno.xm.sdk.RECEIVE_DELETE_ACTION_BROADCAST", this.getHandler())
    context.registerReceiver(this.deleteReceiver, IntentFilter("com.calbeno.xm.sdk.EXIT_SURVEY_NOTIFICATION_DELETED_ACTION"),  context.packageName + ".calbeno.xm.sdk.RECEIVE_DELETE_ACTION_BROADCAST", this.getHandler())
  }
  // endregion

  override fun buildNotification(title: String?, message: String?, bigText: String?, icon: Int, action: MeasureConfigurationInternal?, deleteAction: String?): Notification? {
    // Create an explicit intent for an Activity in your app
    val intent = createActivityPendingIntent(action) ?: return null

    val builder = NotificationCompat.Builder(context, CHANNEL_ID).apply {
      setSmallIcon(icon)
      setContentTitle(title)
      setContentText(message)
      setContentIntent(intent)
      setAutoCancel(true)
      setTicker(message)
    }

    if (bigText != null) {
      val bigTextStyle = NotificationCompat.BigTextStyle()
      // bigText becomes the expanded title of the style; no big text body is set here.
      bigTextStyle.setBigContentTitle(bigText)

      builder.setStyle(bigTextStyle);
    }

    // This broadcast is sent when the user clears the notification; with one of the two registered
    // actions, it reaches deleteReceiver.
    if (deleteAction != null) {
      val bIntent = createBroadcastPendingIntent(deleteAction)
      if (bIntent != null) {
        builder.setDeleteIntent(bIntent)
      }
    }

    val notification = builder.build()

    return notification
  }

  open fun createBaseIntent(context: Context?, measureConfig: MeasureConfigurationInternal?): Intent {
    return Intent(context, SurveyActivity::class.java)
  }

  open fun createWorkRequestForNotification(
    measureConfiguration: MeasureConfigurationInternal?,
    inputData: Data,
    delay: Long
  ): OneTimeWorkRequest {
    val workerClass: Class<*> = getNotificationWorkerClass(measureConfiguration)

    // WorkManager runs the worker class once after delay milliseconds, with inputData as its
    // input.
    return OneTimeWorkRequest.Builder(workerClass as Class<out Worker>)
      .setInputData(inputData)
      .setInitialDelay(delay, TimeUnit.MILLISECONDS)
      .build()
  }

  override fun getNotificationWorkerClass(measureConfiguration: MeasureConfigurationInternal?): Class<*> {
      // Falls back to NotificationWorker when the configuration or its notificationWorkerClass is
      // null.
      return measureConfiguration?.notificationWorkerClass as Class<out NotificationWorker>?
        ?: NotificationWorker::class.java
  }

  // region NotificationService implementation


  override fun hasNotificationFired(): Boolean {
    // False until something is scheduled; after that, true once the present time isAfter
    // scheduledDate.
    return if (scheduledDate == null) {
      false
    } else Date().isAfter(scheduledDate)
  }

  override fun notifyInApp(title: String?, message: String?, bigText: String?, configuration: MeasureConfigurationInternal?, iconDrawableName: String?) {
    // Calls without a configuration are dropped, and no delete action is attached on this path.
    if (configuration == null) return

    scheduleNotification(title, message, bigText, iconDrawableName, configuration, null)
  }

    override fun notifyInAppWithDeleteIntent(title: String?, message: String?, bigText: String?, configuration: MeasureConfigurationInternal?, iconDrawableName: String?, deleteAction: String?) {

        if (configuration == null) return

        // Receivers are registered before scheduling, so they are in place by the time the
        // notification can be cleared.
        this.registerDeleteReceivers()
        scheduleNotification(title, message, bigText, iconDrawableName, configuration, deleteAction)
    }
}
