package com.va.lottery.feature.pelmeren

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.lottery.selection.DrawGameBrandAdapter
import app.lottery.selection.GameBrandViewHolder
import app.lottery.selection.OnGameSelectedListener
import com.google.android.material.navigation.NavigationBarView
import com.va.lottery.AppRunner
import com.va.lottery.R
import com.va.lottery.await
import com.va.lottery.clickable
import com.va.lottery.feature.games.draws.DrawGameBrandUiModel
import com.va.lottery.feature.main.MainActivity
import com.va.lottery.feature.pelmeren.create.ChooseZenvodexGamePhoneFragment
import com.va.lottery.feature.pelmeren.create.CreateZenvodexTabletFragment
import com.va.lottery.settle
import com.va.lottery.tap
import com.va.lottery.texts
import com.va.lottery.view.errors.ErrorViewType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** A play slip made from My Play Slips through the app's own screens: saved, listed with its cost and QR code, deleted. */
@RunWith(AppRunner::class)
class PelmerenCreateTest {
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val windows: List<View> get() = WindowManagerGlobal.getInstance().windowViews

    private fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private inline fun <reified T : Fragment> shown(): T {
        await { fragments(main.supportFragmentManager).any { it is T && it.view?.isShown == true } }
        return fragments(main.supportFragmentManager).filterIsInstance<T>().single { it.view?.isShown == true }
    }

    private fun children(group: ViewGroup) = (0 until group.childCount).map { group.getChildAt(it) }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { children(it).flatMap(::views) } ?: emptyList())

    /** The numbers a play's prompts show (each prompt keeps a zero-width space before its number). */
    private fun numbers(play: View) = children(play.findViewById(R.id.promptView)).map { (it as EditText).text.toString().removePrefix("\u200B") }

    private fun type(play: View, vararg numbers: String) =
        children(play.findViewById(R.id.promptView)).zip(numbers).forEach { (prompt, number) -> (prompt as EditText).setText(number) }

    /** Taps the positive button of the dialog on top. */
    private fun confirm(title: String) {
        await { windows.last().let { title in texts(it) && it.findViewById<View>(android.R.id.button1) != null } }
        tap(windows.last().findViewById(android.R.id.button1))
    }

    @Test
    fun slipMadeFromMyPlaySlipsIsListedWithItsCostAndCodeThenDeleted() {
        main.findViewById<NavigationBarView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_more_fragment
        val myPlaySlips = main.getString(R.string.more_menu_my_zenvodex)
        await { clickable(main.window.decorView, myPlaySlips) != null }
        clickable(main.window.decorView, myPlaySlips)!!.config[SemanticsActions.OnClick].action!!.invoke()
        val list = shown<PelmerenFragment>()
        tap(list.binding.fragmentPelmerenToolbar.findViewById(R.id.pelmeren_menu_item_add))

        val games = shown<ChooseZenvodexGamePhoneFragment>().binding.pelmerenRecyclerView
        await { children(games).any { it.findViewById<ImageView>(R.id.lottery_brand_image).contentDescription == "Powerball" } }
        tap(children(games).first { it.findViewById<ImageView>(R.id.lottery_brand_image).contentDescription == "Powerball" })

        val create = shown<CreateZenvodexTabletFragment>()
        val plays = create.binding.multiplierSectionCaption
        await { plays.childCount >= 2 && numbers(plays.getChildAt(0)).size == 6 }
        val save = create.binding.bottomPanel
        // Clear empties every field of the play, the one being typed into ("2", focused after "12") too.
        type(plays.getChildAt(0), "5", "12", "2")
        tap(plays.getChildAt(0).findViewById(R.id.clearButton))
        settle(2_000) { false }
        assertEquals(List(6) { "" }, numbers(plays.getChildAt(0)))
        // A partly filled play can't be saved; a repeated number is refused (the list below holds only the slip saved after).
        type(plays.getChildAt(0), "5", "12", "23")
        assertFalse(save.isEnabled)
        type(plays.getChildAt(0), "5", "12", "23", "34", "5", "6")
        tap(save)
        confirm(main.getString(R.string.create_zenvodex_invalid_title))
        type(plays.getChildAt(0), "5", "12", "23", "34", "45", "6")

        tap(plays.getChildAt(1).findViewById(R.id.iconView))
        await { numbers(plays.getChildAt(1)).none { it.isEmpty() } }
        // EZ Pick: five different numbers of 1 to 69 and a Powerball of 1 to 26.
        val picked = numbers(plays.getChildAt(1)).map { it.toInt() }
        assertTrue("$picked", picked.take(5).all { it in 1..69 } && picked.take(5).toSet().size == 5 && picked[5] in 1..26)

        tap(create.binding.drawTimeRecyclerview)
        await { "3 draws" in texts(windows.last()) }
        val draws = views(windows.last()).filterIsInstance<ListView>().first()
        draws.performItemClick(draws.getChildAt(2), 2, draws.getItemIdAtPosition(2))
        // 2 plays x 3 draws x $2
        await { texts(create.binding.amountView).joinToString("") == "$12.00" }
        tap(save)

        val slip = shown<ZenvodexItemFragment>().requireView()
        assertEquals("$12.00", slip.findViewById<TextView>(R.id.cost).text.toString())
        await { views(slip).any { it.id == R.id.zenvodex_qr_image && (it as ImageView).drawable is BitmapDrawable } }
        val saved = list.viewModel.pelmeren.value!!.single()
        assertTrue(saved.qrCodeString, saved.qrCodeString.startsWith("LOT70:WPBD3MNK0A2S060512233445"))

        tap(slip.findViewById(R.id.deleteButton))
        confirm(main.getString(R.string.delete_zenvodex_title))
        await { list.viewModel.error.value == ErrorViewType.NO_PELMEREN }
        assertTrue(list.viewModel.pelmeren.value!!.isEmpty())
    }

    @Test
    fun recycledBrandTileWithoutThumbnailDropsTheEarlierImage() {
        val adapter = DrawGameBrandAdapter(listOf(DrawGameBrandUiModel("Powerball", "file:///missing.png"), DrawGameBrandUiModel("Cash 5")), OnGameSelectedListener { })
        val holder = adapter.onCreateViewHolder(FrameLayout(main), 0) as GameBrandViewHolder
        val size = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY)
        holder.itemView.run { measure(size, size); layout(0, 0, 300, 300) }
        adapter.onBindViewHolder(holder, 0)
        await { holder.imageView.drawable != null }
        adapter.onBindViewHolder(holder, 1)
        settle(1000) { false }
        assertEquals(null, holder.imageView.drawable)
    }
}
