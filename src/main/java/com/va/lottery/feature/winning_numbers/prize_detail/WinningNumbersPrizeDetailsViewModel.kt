/*
 * Loads the prize breakdown for one draw game on one day and exposes it to the screen as LiveData,
 * with errors in a StateFlow. The game and that day's draws are read from the SavedStateHandle at
 * construction, and the date comes from the first draw. The init block calls refreshPrizeData. For
 * games with prize details and a known date, it collects the repository flow and maps each
 * emission to list items or an error. Otherwise it builds the rows directly from the draws with no
 * prizes. isLoading blocks new refreshes until the first result arrives.
 */
package com.va.lottery.feature.winning_numbers.prize_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lottery.winningnumbers.WinningNumbersPrizeDetailsHeaderUiModel
import app.winningnumbers.WinningNumbersRepository
import colors.ColorResources
import analytics.Analytics
import com.va.lottery.analytics.AnalyticsScreen
import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.data.domain.game.DrawInfo
import com.va.lottery.feature.winning_numbers.data.WinningNumbersListError
import com.va.lottery.view.errors.ErrorViewType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import resources.StringResources

class WinningNumbersPrizeDetailsViewModel(
   private val winningNumbersRepository: WinningNumbersRepository,
   private val analytics: Analytics,
   private val stringResources: StringResources,
   private val colorResources: ColorResources,
   savedStateHandle: SavedStateHandle
) : ViewModel() {

   /**
    * A missing game fails construction outright, while missing draws surface later as a generic
    * error.
    */
   private val drawGame: DrawGame = savedStateHandle.get<DrawGame>("drawGame")
      ?: throw IllegalStateException("Draw game not passed to Winning Numbers Prize Details Fragment")
   /**
    * Any exception while reading the array becomes null, which refreshPrizeData reports as
    * GENERIC_ERROR.
    */
   private val drawNumbers: Array<DrawInfo>? = try {
      savedStateHandle.get<Array<DrawInfo>>("drawNumbersList")
   } catch (e: Exception) {
      null
   }
   /**
    * Null when the array is null or empty, which sends refreshPrizeData to the branch with no
    * prizes.
    */
   private val date = drawNumbers?.firstOrNull()?.drawDate

   private val _prizeDetailsHeaderUiModel = MutableLiveData(
      WinningNumbersPrizeDetailsHeaderUiModel(drawGame, colorResources)
   )
   var prizeDetailsHeaderUiModel: LiveData<WinningNumbersPrizeDetailsHeaderUiModel> = _prizeDetailsHeaderUiModel

   private val _prizeDetailsUiModel = MutableLiveData<List<WinningNumbersPrizeDetailsUiModel>>()
   var prizeDetailsUiModel: LiveData<List<WinningNumbersPrizeDetailsUiModel>> = _prizeDetailsUiModel

   private val _isLoading = MutableLiveData(false)
   var isLoading: LiveData<Boolean> = _isLoading

   private val _prizeDetailsError: MutableStateFlow<ErrorViewType?> = MutableStateFlow(null)
   var prizeDetailsError: StateFlow<ErrorViewType?> = _prizeDetailsError.asStateFlow()

   private var prizeJob: Job? = null

   init {
      refreshPrizeData()
   }

   fun refreshPrizeData() {
      if (drawNumbers == null) {
         _prizeDetailsError.value = ErrorViewType.GENERIC_ERROR
         return
      }

      // A refresh while the first result is still loading is ignored. Otherwise the previous
      // collector is cancelled before a new one starts.
      if (isLoading.value == true) {
         return
      }

      // Set before launching and cleared on the first emission, whether it is an error or data. A
      // later refresh can then cancel and restart the collection.
      _isLoading.value = true
      _prizeDetailsError.value = null

      // Games without prize details skip the repository and show only the draw rows, built with an
      // empty prize list.
      if(date != null && drawGame.drawGameType.hasPrizeDetails) {
         prizeJob?.cancel()
         prizeJob = viewModelScope.launch {
            winningNumbersRepository
               .observeDrawOn(drawGame, date)
               .collect { result ->

                  _prizeDetailsError.value = when (result.error) {
                     null -> null
                     WinningNumbersListError.GENERIC -> ErrorViewType.GENERIC_ERROR
                     else -> ErrorViewType.CONNECTION_ERROR
                  }

                  // On error the previous list is left in place, so earlier items stay visible
                  // alongside the error.
                  if (result.error == null) {
                     _prizeDetailsUiModel.value = WinningNumbersPrizeDetailsUiModel.PrizeDetailMapper.buildDetailItems(
                        drawGame = drawGame,
                        drawPrizes = result.prizes,
                        drawNumbersInDay = drawNumbers.toList(),
                        stringResources = stringResources,
                        colorResources = colorResources
                     )
                  }

                  _isLoading.value = false
               }
         }

      } else {
         // Built synchronously, so loading ends in the same call.
         _prizeDetailsUiModel.value =
            WinningNumbersPrizeDetailsUiModel.PrizeDetailMapper.buildDetailItems(
               drawGame,
               emptyList(),
               drawNumbers.toList(),
               stringResources,
               colorResources
            )
         _isLoading.value = false
         _prizeDetailsError.value = null
      }
   }

   /**
    * The tracked screen name is the game name in lower case plus a fixed suffix, e.g. "Pick 3"
    * gives "pick 3 - winning numbers draw detail".
    */
   fun sendScreenAnalytics() {
      val screen = AnalyticsScreen.TICKET_SCANNER_CAMERA
      analytics.trackScreen(
         String.format("%s - winning numbers draw detail", drawGame.name.lowercase()),
         "winning numbers"
      )
   }

}
