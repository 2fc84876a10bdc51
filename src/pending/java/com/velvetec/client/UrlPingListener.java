/*
 * Sends an HTTP HEAD request to each URL in the listener's inherited list and logs each response
 * code or I/O error. Then, when the logger matches a type resolved by reflection, it logs the end
 * of the transaction, logs its duration when a receiver is set, and calls a final no-argument
 * static method. Every helper call goes through reflection: each call site looks up a Method in
 * the shared map isNeedRetry.ICoreLogger under an integer id, resolves and stores it on first use,
 * and reuses it after that. Any exception, checked or not, leaves isNeedRetry through rethrow
 * after invocation wrappers are unwrapped.
 */
package com.velvetec.client;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.interfaces.ILogger;
import com.velvetec.internal.VelveTecClientGeolocationCancellationListener;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

final class UrlPingListener extends VelveTecClientGeolocationCancellationListener<String>
{
	/**
	 * Supplies the setX value printed in the "End transaction" log line.
	 */
	private ResultCallback owner;
	private ILogger logger;
	/**
	 * Tags every ping log line and the message for a missing URL.
	 */
	private String uuid;
	/**
	 * Optional. When null, the duration is neither computed nor logged. Otherwise it must be an
	 * instance of the class whose checkPermission method is resolved, because that method is
	 * invoked on it.
	 */
	private Object receiver;

	/**
	 * The urls array goes to the superclass, and the other arguments are kept for isNeedRetry.
	 */
	public UrlPingListener(ResultCallback owner, String[] urls, ILogger logger, String uuid, Object receiver)
	{
		super(urls);
		this.owner = owner;
		this.logger = logger;
		this.uuid = uuid;
		this.receiver = receiver;
	}

	@Override
	public final VelveTecClientGeolocationCancellationListener.setX isNeedRetry()
	{
		try
		{
			// Iterates the inherited setX sequence. A null or empty entry is not pinged; it logs
			// the "Both config and engine server are null" message and the loop moves on.
			for (String url : setX)
			{
				if (url != null && url.length() > 0)
				{
					HttpURLConnection httpUrlConnection = null;

					// Logging methods are resolved reflectively and cached by id
					try
					{
						// Every info-log site in this method shares id 955360759 and expects the
						// same four-parameter signature. Whichever site runs first fills the
						// cache, and the others reuse that Method.
						Map<Integer, Object> methodCache = isNeedRetry.ICoreLogger;
						Object method = methodCache.get(955360759);
						if (method == null)
						{
							Class<?> loggerClass = (Class<?>) isNeedRetry.bindIsolatedService(36 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 6334 - TextUtils.indexOf("", '0', 0, 0), (char) View.resolveSize(0, 0));
							method = loggerClass.getMethod("ResultCallback", ILogger.class, ILogger.Level.class, boolean.class, String.class);
							methodCache.put(955360759, method);
						}
						((Method) method).invoke(null, logger, ILogger.Level.INFO, Boolean.TRUE, "Pinging " + url + " uuid: " + this.uuid);
					}
					catch (Throwable e)
					{
						// Method.invoke wraps the callee's exception in InvocationTargetException,
						// so throwing getCause() surfaces the callee's own exception. A throwable
						// without a cause, such as a lookup failure, is thrown as is.
						Throwable cause = e.getCause();
						if (cause != null)
						{
							throw cause;
						}
						throw e;
					}

					try
					{
						// MalformedURLException is an IOException, so a bad URL string lands in
						// the catch below and is logged instead of stopping the loop.
						URL target = new URL(url);

						httpUrlConnection = (HttpURLConnection)target.openConnection();
						// HEAD fetches only the status line and headers, so no body is read.
						httpUrlConnection.setRequestMethod("HEAD");
						httpUrlConnection.setConnectTimeout(30000);
						httpUrlConnection.setReadTimeout(30000);

						// getResponseCode performs the connect and the request. For example, a
						// reachable server answering 200 logs "<url> - 200". Non-2xx codes are
						// returned, not thrown.
						int responseCode = httpUrlConnection.getResponseCode();
						try
						{
							Map<Integer, Object> methodCache = isNeedRetry.ICoreLogger;
							Object method = methodCache.get(-1131931713);
							if (method == null)
							{
								long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
								float minVolume = AudioTrack.getMinVolume();
								Class<?> loggerClass = (Class<?>) isNeedRetry.bindIsolatedService(36 - Color.blue(0), 6336 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
								method = loggerClass.getMethod("isNeedRetry", ILogger.class, ILogger.Level.class, String.class, String.class);
								methodCache.put(-1131931713, method);
							}
							((Method) method).invoke(null, logger, ILogger.Level.INFO, this.uuid, url + " - " + responseCode);
						}
						catch (Throwable e)
						{
							Throwable cause = e.getCause();
							if (cause != null)
							{
								throw cause;
							}
							throw e;
						}
					}
					catch (IOException e)
					{
						// An I/O failure for one URL is logged with the exception text under the
						// same cache id as the response code. The loop then continues with the
						// next URL.
						try
						{
							Map<Integer, Object> methodCache = isNeedRetry.ICoreLogger;
							Object method = methodCache.get(-1131931713);
							if (method == null)
							{
								Class<?> loggerClass = (Class<?>) isNeedRetry.bindIsolatedService(35 - android.os.Process.getGidForName(""), android.os.Process.getGidForName("") + 6336, (char) TextUtils.getCapsMode("", 0, 0));
								method = loggerClass.getMethod("isNeedRetry", ILogger.class, ILogger.Level.class, String.class, String.class);
								methodCache.put(-1131931713, method);
							}
							((Method) method).invoke(null, logger, ILogger.Level.INFO, this.uuid, url + " - " + e.toString());
						}
						catch (Throwable e1)
						{
							Throwable cause = e1.getCause();
							if (cause != null)
							{
								throw cause;
							}
							throw e1;
						}
					}
					finally
					{
						// Runs after both success and failure. The null check covers a failure
						// that happens before openConnection returns. Disconnect errors are only
						// printed, so they cannot replace an exception that is already
						// propagating.
						if (httpUrlConnection != null)
						{
							try
							{
								httpUrlConnection.disconnect();
							}
							catch(Exception e)
							{
								e.printStackTrace();
							}
						}
					}
				}
				else
				{
					try
					{
						Map<Integer, Object> methodCache = isNeedRetry.ICoreLogger;
						Object method = methodCache.get(955360759);
						if (method == null)
						{
							long elapsedRealtime = SystemClock.elapsedRealtime();
							Class<?> loggerClass = (Class<?>) isNeedRetry.bindIsolatedService(ImageFormat.getBitsPerPixel(0) + 37, TextUtils.indexOf("", '0') + 6336, (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)));
							method = loggerClass.getMethod("ResultCallback", ILogger.class, ILogger.Level.class, boolean.class, String.class);
							methodCache.put(955360759, method);
						}
						((Method) method).invoke(null, logger, ILogger.Level.INFO, Boolean.TRUE, "Both config and engine server are null in " + this.uuid);
					}
					catch (Throwable e)
					{
						Throwable cause = e.getCause();
						if (cause != null)
						{
							throw cause;
						}
						throw e;
					}
				}
			}

			// If logger is not an instance of the resolved type, everything below is skipped and
			// the method returns null without the end-of-transaction logging.
			long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
			Class<?> loggerType = (Class<?>) isNeedRetry.bindIsolatedService(Color.alpha(0) + 43, 5790 - Color.red(0), (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
			if (loggerType.isInstance(logger))
			{
				try
				{
					Map<Integer, Object> methodCache = isNeedRetry.ICoreLogger;
					Object method = methodCache.get(955360759);
					if (method == null)
					{
						Class<?> loggerClass = (Class<?>) isNeedRetry.bindIsolatedService((android.os.Process.myTid() >> 22) + 36, ExpandableListView.getPackedPositionChild(0L) + 6336, (char) (ViewConfiguration.getEdgeSlop() >> 16));
						method = loggerClass.getMethod("ResultCallback", ILogger.class, ILogger.Level.class, boolean.class, String.class);
						methodCache.put(955360759, method);
					}
					((Method) method).invoke(null, logger, ILogger.Level.INFO, Boolean.TRUE, "End transaction " + this.owner.setX);
				}
				catch (Throwable e)
				{
					Throwable cause = e.getCause();
					if (cause != null)
					{
						throw cause;
					}
					throw e;
				}

				// The duration needs two values: the current time from a static method, and the
				// start time stored under "request.geolocation.start" in the map returned by the
				// receiver's checkPermission.
				if (this.receiver != null)
				{
					long currentTime;
					try
					{
						Map<Integer, Object> methodCache = isNeedRetry.ICoreLogger;
						Object method = methodCache.get(-876320076);
						if (method == null)
						{
							long uptimeMillis = SystemClock.uptimeMillis();
							Class<?> clockClass = (Class<?>) isNeedRetry.bindIsolatedService((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 35, 6335 - (android.os.Process.myTid() >> 22), (char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
							method = clockClass.getMethod("PreScanWifiAPsWorker");
							methodCache.put(-876320076, method);
						}
						// The cast to Long unboxes the result. A null result would throw
						// NullPointerException, which the outer catch rethrows.
						currentTime = (Long) ((Method) method).invoke(null);
					}
					catch (Throwable e)
					{
						Throwable cause = e.getCause();
						if (cause != null)
						{
							throw cause;
						}
						throw e;
					}

					Object timestamps;
					try
					{
						Map<Integer, Object> methodCache = isNeedRetry.ICoreLogger;
						Object method = methodCache.get(1318015476);
						if (method == null)
						{
							Class<?> receiverClass = (Class<?>) isNeedRetry.bindIsolatedService(30 - (byte) KeyEvent.getModifierMetaStateMask(), Gravity.getAbsoluteGravity(0, 0), (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1));
							method = receiverClass.getMethod("checkPermission");
							methodCache.put(1318015476, method);
						}
						timestamps = ((Method) method).invoke(this.receiver);
					}
					catch (Throwable e)
					{
						Throwable cause = e.getCause();
						if (cause != null)
						{
							throw cause;
						}
						throw e;
					}

					long startTime;
					try
					{
						Map<Integer, Object> methodCache = isNeedRetry.ICoreLogger;
						Object method = methodCache.get(288883976);
						if (method == null)
						{
							Class<?> lookupClass = (Class<?>) isNeedRetry.bindIsolatedService((ViewConfiguration.getScrollBarSize() >> 8) + 36, 6335 - (ViewConfiguration.getScrollBarSize() >> 8), (char) (ViewConfiguration.getTouchSlop() >> 8));
							method = lookupClass.getMethod("ResultCallback", Map.class, String.class);
							methodCache.put(288883976, method);
						}
						// The map from checkPermission is passed together with the key. For
						// example, a start of 1000 and a current time of 1250 produce "Transaction
						// duration: 250 ms" below.
						startTime = (Long) ((Method) method).invoke(null, timestamps, "request.geolocation.start");
					}
					catch (Throwable e)
					{
						Throwable cause = e.getCause();
						if (cause != null)
						{
							throw cause;
						}
						throw e;
					}

					// Logged only when receiver is set, right after "End transaction".
					try
					{
						Map<Integer, Object> methodCache = isNeedRetry.ICoreLogger;
						Object method = methodCache.get(955360759);
						if (method == null)
						{
							long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
							Class<?> loggerClass = (Class<?>) isNeedRetry.bindIsolatedService(View.combineMeasuredStates(0, 0) + 36, 6335 - Color.red(0), (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)));
							method = loggerClass.getMethod("ResultCallback", ILogger.class, ILogger.Level.class, boolean.class, String.class);
							methodCache.put(955360759, method);
						}
						((Method) method).invoke(null, logger, ILogger.Level.INFO, Boolean.TRUE, "Transaction duration: " + (currentTime - startTime) + " ms");
					}
					catch (Throwable e)
					{
						Throwable cause = e.getCause();
						if (cause != null)
						{
							throw cause;
						}
						throw e;
					}
				}

				// Runs whether or not receiver is null, as the last step inside the logger-type
				// branch. It takes no arguments and its result is ignored.
				try
				{
					Map<Integer, Object> methodCache = isNeedRetry.ICoreLogger;
					Object method = methodCache.get(-1534158285);
					if (method == null)
					{
						long uptimeMillis = SystemClock.uptimeMillis();
						Class<?> loggerClass = (Class<?>) isNeedRetry.bindIsolatedService(TextUtils.indexOf("", "", 0) + 43, 5791 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), (char) Color.red(0));
						method = loggerClass.getMethod("setY");
						methodCache.put(-1534158285, method);
					}
					((Method) method).invoke(null);
				}
				catch (Throwable e)
				{
					Throwable cause = e.getCause();
					if (cause != null)
					{
						throw cause;
					}
					throw e;
				}
			}
			return null;
		}
		catch (Throwable e)
		{
			// Passes every throwable, including checked ones rethrown from the reflection sites,
			// out of a method that declares none.
			throw rethrow(e);
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// T is erased at runtime, so the cast checks nothing and the original throwable propagates
		// unchanged. The RuntimeException return type only lets callers write throw rethrow(e).
		throw (T) thrown;
	}
}
