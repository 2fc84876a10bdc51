package com.va.lottery.feature.games.printnplay

import android.view.View
import com.va.lottery.BaseDetailFragment
import com.va.lottery.R

/** Shows the sheet's progress bar while its game loads. */
fun BaseDetailFragment.showLoader() {
    view?.findViewById<View>(R.id.progressBar)?.visibility = View.VISIBLE
}

/** Hides the sheet's progress bar once its game has loaded. */
fun BaseDetailFragment.hideLoader() {
    view?.findViewById<View>(R.id.progressBar)?.visibility = View.GONE
}
