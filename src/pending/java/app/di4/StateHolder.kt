/*
 * Holds one delegate whose role depends on the constructor: a passed object, a state flow starting
 * at a0.n_2.b, or a host. Retrofit callbacks resume the delegate with a success or failure Result.
 * The state methods cast the delegate to a flow, so they work only on an instance built with the
 * no-argument constructor.
 */
package app.di4

import android.graphics.Bitmap

import coil.memory.MemoryCache

import kotlinx.coroutines.e_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

public class StateHolder : Callback<Any?>, j4.l_2 {
  public val delegate: Any

  public constructor(delegate: Any) {
    this.delegate = delegate
  }

  public constructor() {
    this.delegate = MutableStateFlow<a0.l_2>(a0.n_2.b)
  }

  /**
   * The options and listener are not kept.
   */
  public constructor(host: Host, options: HostOptions, listener: HostListener) {
    this.delegate = host
  }

  /**
   * Always returns null; no cache lookup happens here.
   */
  public override fun a(key: MemoryCache.Key): j4.g_2.a_2? {
    return null
  }

  public override fun onFailure(
    call: Call<Any?>,
    t: Throwable,
  ): Unit {
    (this.delegate as e_2<Any?>).resumeWith(Result.failure(t))
  }

  public override fun c(
    key: MemoryCache.Key,
    bitmap: Bitmap,
    isSampled: Boolean,
  ): Unit {
    (this.delegate as j4.p_2).b(key, bitmap, isSampled, F.s.b(bitmap))
  }

  public override fun onResponse(call: Call<Any?>, response: Response<Any?>): Unit {
    (this.delegate as e_2<Any?>).resumeWith(Result.success(response))
  }

  public fun currentState(): a0.l_2 {
    return (this.delegate as MutableStateFlow<*>).value as a0.l_2
  }

  public fun updateState(newState: a0.l_2): Unit {
    val flow = this.delegate as MutableStateFlow<a0.l_2>
    // The initial or idle state is always replaced; a lower level is only raised.
    flow.update { current ->
      if (current is a0.j_2 || current == a0.n_2.b) {
        newState
      } else {
        when (current) {
          is a0.d_2 -> if (newState.a <= current.a) current else newState
          is a0.g_2 -> current
          else -> throw NoWhenBranchMatchedException()
        }
      }
    }
  }

  public override fun trimMemory(level: Int): Unit {
  }
}
