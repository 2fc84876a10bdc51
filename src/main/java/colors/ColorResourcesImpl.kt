package colors

import android.content.Context
import androidx.core.content.ContextCompat

class ColorResourcesImpl(private val context: Context) : ColorResources {
    override fun getColor(id: Int): Int = ContextCompat.getColor(context, id)
}
