/*
 * Shows one zenvodex as a list whose first row is a QR code of its qrCodeString and whose other
 * rows are its plays, one per row. getItemViewType picks the row kind from the position alone,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it, shifting the
 * position by one to index into plays. The QR bitmap is built on first bind and kept in a weak
 * cache keyed by its content, so later binds reuse it while it is still reachable.
 */
package app.pelmeren.ui

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.va.lottery.R
import com.va.lottery.feature.pelmeren.ZenvodexUiModel
import com.va.lottery.view.compoundnumbers.LottoBallsView
import java.lang.ref.WeakReference

internal class ZenvodexAdapter(
    private val zenvodex: ZenvodexUiModel,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Maps QR content to its rendered bitmap; weak values let the bitmap be collected, after which
     * the next bind builds it again and stores a fresh reference.
     */
    private val bitmapCache = mutableMapOf<String, WeakReference<Bitmap>>()

    /**
     * Only position 0 is the QR row; every other position is a play.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) {
        VIEW_TYPE_QR_CODE
    } else {
        VIEW_TYPE_PLAY
    }

    /**
     * One extra row for the QR code, so an empty plays list still shows the QR row alone, and 3
     * plays give 4 rows.
     */
    override fun getItemCount(): Int = zenvodex.plays.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is QrViewHolder -> {
                val content = zenvodex.qrCodeString
                val imageView = holder.qrImage
                val context = imageView.context
                // Null both when this content was never rendered and when its bitmap has been
                // collected.
                val cachedBitmap = bitmapCache[content]?.get()
                val bitmap = cachedBitmap ?: run {
                    // The same dimension is asked for width and height, but the bitmap takes its
                    // size from the matrix the writer returns.
                    val size = context.resources.getDimensionPixelSize(R.dimen.zenvodex_qr_code_size)
                    val hints = HashMap<EncodeHintType, Any>()
                    // Quiet zone of one module around the code.
                    hints[EncodeHintType.MARGIN] = 1
                    val writer = MultiFormatWriter()
                    val bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, size, size, hints)
                    val width = bitMatrix.width
                    val height = bitMatrix.height
                    val pixels = IntArray(width * height)
                    for (y in 0 until height) {
                        // Row-major layout: with width 200, the module at x 5, y 2 lands at index
                        // 405.
                        val offset = y * width
                        for (x in 0 until width) {
                            pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                        }
                    }
                    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                        setPixels(pixels, 0, width, 0, 0, width, height)
                    }.also {
                        bitmapCache[content] = WeakReference(it)
                    }
                }
                imageView.setImageBitmap(bitmap)
            }

            is PlayViewHolder -> {
                // Row 1 maps to plays[0] because row 0 is the QR code.
                val playPosition = position - 1
                val play = zenvodex.plays[playPosition]
                // Compared with itemCount, so with 3 plays only position 3, which is plays[2],
                // counts as last.
                val isLastPlay = position == itemCount - 1
                holder.titleView.text = play.playLabel
                holder.titleView.backgroundTintList = ColorStateList.valueOf(play.brand.primaryColor)
                holder.ballsView.setZenvodexPlay(play.primaryNumbers, play.bonusNumber, play.brand)
                // The play's bet time decides which row icons are shown
                when (play.betTime.ordinal) {
                    // Branches key on the declaration order of betTime's enum, so reordering its
                    // constants changes which icons appear. Ordinals 1 and 2 show only the primary
                    // icon, each with its own image; 3 shows both, with the ordinal-1 image as
                    // primary and the ordinal-2 image as secondary; any other ordinal throws
                    // NoWhenBranchMatchedException.
                    0 -> {
                        holder.primaryIcon.visibility = View.GONE
                        holder.secondaryIcon.visibility = View.GONE
                    }
                    1 -> {
                        holder.primaryIcon.visibility = View.VISIBLE
                        holder.primaryIcon.setImageResource(2131231056)
                        holder.secondaryIcon.visibility = View.GONE
                    }
                    2 -> {
                        holder.primaryIcon.visibility = View.VISIBLE
                        holder.primaryIcon.setImageResource(2131231118)
                        holder.secondaryIcon.visibility = View.GONE
                    }
                    3 -> {
                        holder.primaryIcon.visibility = View.VISIBLE
                        holder.primaryIcon.setImageResource(2131231056)
                        holder.secondaryIcon.visibility = View.VISIBLE
                        holder.secondaryIcon.setImageResource(2131231118)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // INVISIBLE rather than GONE keeps the last row's space in the layout; the VISIBLE
                // branch is needed because holders are recycled across positions.
                holder.rowContainer.visibility = if (isLastPlay) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the QR type gets the play layout.
        return if (viewType == VIEW_TYPE_QR_CODE) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.zenvodex_qr_code, parent, false)
            QrViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.zenvodex_play, parent, false)
            PlayViewHolder(itemView)
        }
    }

    inner class PlayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rowContainer: View = itemView.findViewById(R.id.row_container)
        val titleView: TextView = itemView.findViewById(R.id.zenvodex_play_label)
        val ballsView: LottoBallsView = itemView.findViewById(R.id.zenvodex_lotto_balls)
        val primaryIcon: ImageView = itemView.findViewById(R.id.zenvodex_primary_row_icon)
        val secondaryIcon: ImageView = itemView.findViewById(R.id.zenvodex_secondary_row_icon)
    }

    inner class QrViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val qrImage: ImageView = itemView.findViewById(R.id.zenvodex_qr_image)
    }

    companion object {
        private const val VIEW_TYPE_PLAY = 2
        private const val VIEW_TYPE_QR_CODE = 1
    }
}
