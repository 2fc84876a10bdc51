/*
 * Adapts one untyped delegate object to several callback interfaces at once. Each override casts
 * the delegate to the single type that interface needs and forwards its arguments, mostly to a
 * static helper on that type. An instance therefore works only for the callbacks that match the
 * object it was built with, and a call to any other one throws ClassCastException.
 */
package app.di4

import android.os.Bundle

import androidx.activity.result.ActivityResult
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.colorspace.TransferParameters
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.C_2

import com.google.android.datatransport.Transformer
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.syvora.sdk.system.PictureActivity
import com.va.lottery.BaseDetailFragment

import app.network.ApiClient
import app.activityresult.a_2

import okhttp3.logging.HttpLoggingInterceptor

public class CallbackAdapter(
  public val delegate: Any,
) : NestedScrollView.OnScrollChangeListener, HttpLoggingInterceptor.Logger, DoubleFunction, C_2,
    BreadcrumbSource, Transformer<Any, Any>, a_2<Any?> {
  /**
   * The input must be an ActivityResult; it is passed together with the delegate to
   * PictureActivity.n.
   */
  public override fun a(input: Any?): Unit {
    PictureActivity.n(this.delegate as PictureActivity, input as ActivityResult)
  }

  /**
   * The value from EventGDTLogger.a is returned unchanged.
   */
  public override fun apply(input: Any): Any {
    var result: Any = EventGDTLogger.a(this.delegate as EventGDTLogger, input as SessionEvent)
    return result
  }

  public override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int): Unit {
    BaseDetailFragment.onScrollChanged(this.delegate as BaseDetailFragment, view, scrollX, scrollY, oldScrollX, oldScrollY)
  }

  /**
   * The delegate function is called with the request key first and the bundle second, the reverse
   * of this method's parameter order.
   */
  public override fun c(bundle: Bundle, requestKey: String): Unit {
    (this.delegate as (String, Bundle) -> Any?).invoke(requestKey, bundle)
  }

  /**
   * Maps x through Rgb.Companion.f, using the delegate as its transfer parameters.
   */
  public override fun invoke(x: Double): Double {
    var result: Double = Rgb.Companion.f(this.delegate as TransferParameters, x)
    return result
  }

  /**
   * Every log call throws when the delegate isn't an ApiClient.
   */
  public override fun log(message: String): Unit {
    // The message is dropped; only the delegate's type is checked.
    this.delegate as ApiClient
  }

  public override fun registerBreadcrumbHandler(breadcrumbHandler: BreadcrumbHandler): Unit {
    AnalyticsDeferredProxy.c(this.delegate as AnalyticsDeferredProxy, breadcrumbHandler)
  }
}
