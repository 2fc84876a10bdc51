/*
 * Shows a day's draw results and prize breakdown in a RecyclerView with two kinds of row: a draw
 * summary and a prize table section. getItemViewType maps each sealed item subtype to code 0 or 1,
 * and onCreateViewHolder inflates the matching layout for that code. onBindViewHolder hands the
 * adapter and position to the holder, which reads its own item back from `items` and casts it.
 * Both code mappings must stay in step, or the holder's cast fails at bind time.
 */
package com.va.lottery.feature.winning_numbers.prize_detail

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.va.lottery.R
import app.helpers.htmlToSpanned
import app.ui.binding.PrizeTableBinding
import app.ui.binding.WinningNumbersDetailBinding

internal class PrizeDetailsAdapter :
   RecyclerView.Adapter<PrizeDetailsAdapter.PrizeDetailViewHolder>() {

   /**
    * Replaced as a whole list; assigning it triggers no redraw, so the caller must notify the
    * adapter afterwards.
    */
   var items = emptyList<WinningNumbersPrizeDetailsUiModel>()

   override fun getItemCount() = items.size

   override fun getItemId(position: Int) = items[position].id

   /**
    * The `when` covers both sealed subtypes without an else, so a new subtype will not compile
    * until it is given a code here and a branch in onCreateViewHolder.
    */
   override fun getItemViewType(position: Int) = when (items[position]) {
      is WinningNumbersPrizeDetailsUiModel.DrawDetailUiModel -> 0
      is WinningNumbersPrizeDetailsUiModel.PrizeDetailUiModel -> 1
   }

   override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
   ) = when (viewType) {
      0 -> {
         val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.winning_numbers_detail, parent, false)
         DrawDetailViewHolder(view)
      }
      1 -> {
         val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.prize_table, parent, false)
         PrizeDetailTableViewHolder(view)
      }
      else -> error("Unsupported view type: $viewType")
   }

   override fun onBindViewHolder(holder: PrizeDetailViewHolder, position: Int) =
      holder.bind(this, position)

   /**
    * Holders receive the adapter rather than the item so each one can fetch and cast its own
    * subtype.
    */
   abstract class PrizeDetailViewHolder(view: View) :
      RecyclerView.ViewHolder(view) {

      abstract fun bind(adapter: PrizeDetailsAdapter, position: Int)
   }


   class DrawDetailViewHolder(view: View) :
      PrizeDetailViewHolder(view) {

      private val binding = WinningNumbersDetailBinding.bind(view)

      override fun bind(adapter: PrizeDetailsAdapter, position: Int) {
         // The cast holds because this holder is only created for code 0, which getItemViewType
         // gives only to DrawDetailUiModel.
         val item = adapter.items[position] as WinningNumbersPrizeDetailsUiModel.DrawDetailUiModel

         item.textColor.also { color ->
            binding.dateContainer.backgroundTintList = ColorStateList.valueOf(color)
            binding.winningNumbersLabel.setTextColor(ColorStateList.valueOf(color))
         }

         // Every optional view has its visibility set in both branches because recycled holders
         // keep the state of the previous row.
         item.dateIcon?.let { iconResId ->
            binding.dateIcon.visibility = View.VISIBLE
            binding.dateIcon.setImageResource(iconResId)
         } ?: run {
            binding.dateIcon.visibility = View.GONE
         }

         binding.date.text = item.date
         binding.wnCompoundView.setContent(item.drawInfo)

         // A blank string such as "  " is treated like null and hides the description.
         item.bonusDescription
            ?.takeIf { it.isNotBlank() }
            ?.let {
               binding.wnPrizeDetailsBonusDescription.visibility = View.VISIBLE
               binding.wnPrizeDetailsBonusDescription.text = it
            }
            ?: run {
               binding.wnPrizeDetailsBonusDescription.visibility = View.GONE
            }

         val combinations = item.numberCombinations

         // An empty list hides the label as well, and setContent is skipped.
         if (combinations.isEmpty()) {
            binding.wnCombinationsLabel.visibility = View.GONE
            binding.numberCombinations.visibility = View.GONE
         } else {
            binding.wnCombinationsLabel.visibility = View.VISIBLE
            binding.numberCombinations.visibility = View.VISIBLE
            binding.numberCombinations.setContent(combinations)
         }
      }
   }

   class PrizeDetailTableViewHolder(view: View) :
      PrizeDetailViewHolder(view) {

      private val binding = PrizeTableBinding.bind(view)

      override fun bind(adapter: PrizeDetailsAdapter, position: Int) {
         val detail = adapter.items[position] as WinningNumbersPrizeDetailsUiModel.PrizeDetailUiModel

         // takeIf keeps the table only when it is empty, so `let` hides it and returns non-null; a
         // non-empty table becomes null and falls through to `run`, which fills and shows it.
         detail.prizeTable.takeIf { it.isEmpty() }
            ?.let {
               binding.table.visibility = View.GONE
            } ?: run {
            binding.table.table = detail.prizeTable
            binding.table.visibility = View.VISIBLE
         }

         detail.prizeText1?.let {
            // Bolds characters 0 until prizeText1LabelLength of the text after HTML conversion, so
            // a length of 6 bolds the first six characters; setSpan throws
            // IndexOutOfBoundsException if the length exceeds the converted text.
            val bolded = SpannableString(htmlToSpanned(it))
            bolded.setSpan(StyleSpan(Typeface.BOLD), 0, detail.prizeText1LabelLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.prizeText1.text = bolded
            binding.prizeText1.visibility = View.VISIBLE
         } ?: run {
            binding.prizeText1.visibility = View.GONE
         }

         detail.prizeText2?.let {
            val bolded = SpannableString(htmlToSpanned(it))
            bolded.setSpan(StyleSpan(Typeface.BOLD), 0, detail.prizeText2LabelLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.prizeText2.text = bolded
            binding.prizeText2.visibility = View.VISIBLE
         } ?: run {
            binding.prizeText2.visibility = View.GONE
         }

         detail.prizeText3?.let {
            val bolded = SpannableString(htmlToSpanned(it))
            bolded.setSpan(StyleSpan(Typeface.BOLD), 0, detail.prizeText3LabelLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.prizeText3.text = bolded
            binding.prizeText3.visibility = View.VISIBLE
         } ?: run {
            binding.prizeText3.visibility = View.GONE
         }

         // Only the first two prize texts are aligned here; prizeText3 keeps its layout gravity.
         // Both branches assign so a recycled row does not keep the previous alignment.
         if (detail.centerPrizeSummaryText) {
            binding.prizeText1.gravity = Gravity.CENTER_HORIZONTAL
            binding.prizeText2.gravity = Gravity.CENTER_HORIZONTAL
         } else {
            binding.prizeText1.gravity = Gravity.NO_GRAVITY
            binding.prizeText2.gravity = Gravity.NO_GRAVITY
         }
      }
   }
}
