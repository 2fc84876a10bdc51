/*
 * Declares callbacks for the stages of an image load, from preparing the request and resolving its
 * size through fetching, decoding, bitmap output and transition. Each method has an empty default
 * body, so implementers override only the stages they need.
 */
package app.image.listener

import android.graphics.Bitmap
import app.image.FetchResult
import app.image.ImageFetcher
import app.image.decode.DecodeResult
import app.image.decode.Decoder
import app.image.decode.Options
import app.image.request.LoadRequest
import coil.size.Size

interface ImageRequestListener : LoadRequest.Listener {

    // 아무 동작도 하지 않는 기본 리스너
    companion object {
        /**
         * Shared instance whose class overrides nothing, so every callback does nothing.
         */
        val NoOp = NoOpImageRequestListener()
    }

    fun onDecodeCompleted(request: LoadRequest, decoder: Decoder, options: Options, result: DecodeResult) {}

    fun onOutput(request: LoadRequest, output: Any) {}

    fun onFetchStarted(request: LoadRequest, fetcher: ImageFetcher<*>, options: Options?) {}

    fun onSizeResolved(request: LoadRequest, size: Size) {}

    fun onDecodeStarted(request: LoadRequest, decoder: Decoder?, options: Options) {}

    fun onBitmap(request: LoadRequest, bitmap: Bitmap?) {}

    fun onInput(request: LoadRequest, input: Any) {}

    fun onPrepare(request: LoadRequest) {}

    fun onFetchCompleted (request: LoadRequest, fetcher: ImageFetcher<*>, options:Options, result: FetchResult){}

    fun onTransition(request: LoadRequest?) {}
    class NoOpImageRequestListener(): ImageRequestListener{

    }

}
