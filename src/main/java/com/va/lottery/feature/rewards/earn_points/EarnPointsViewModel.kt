/*
 * Holds the earn-points screen state as StateFlows fed by LoyaltyDataSource. Each login value from
 * getLoadingState clears the offer, punchcard and survey lists and reloads offers. When that value
 * is true it also loads challenges and the punchcard list. A second collector formats the point
 * balance and fetches the points limit on every Success UI state. Loaders replace only their own
 * fields of EarnPointsUiState through copy. Survey answers build up in surveyResponseList through
 * setSurveyResponseList, are sent by submitChallenges, and challenges reload afterwards.
 */
package com.va.lottery.feature.rewards.earn_points

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.va.lottery.feature.loyalty.LoyaltyUiState
import com.va.lottery.feature.rewards.RewardsState
import com.va.lottery.model.ChallengeSurveyParseResultApiModel
import com.va.lottery.model.SurveyResponseApiModel
import com.va.lottery.model.SurveyResponseItemApiModel
import earnpoints.EarnPointsOfferTile
import earnpoints.EarnPointsUiState
import earnpoints.SurveyItemMapper
import app.helpers.CurrencyFormatter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import loyalty.ui.LoyaltyDataSource
import rewards.RewardsLimitDescription

class EarnPointsViewModel(
    private val loyaltyRepository: LoyaltyDataSource
) : ViewModel() {

    // Loyalty state
    private val _isLoyaltyLoggedIn = MutableStateFlow(false)
    val isLoyaltyLoggedIn: StateFlow<Boolean> = _isLoyaltyLoggedIn.asStateFlow()

    private val _rewardPoints = MutableStateFlow("")
    val rewardPoints: StateFlow<String> = _rewardPoints.asStateFlow()

    /**
     * Null means no activation result yet; activatePunchcard sets it and
     * resetPunchcardActivationStatus returns it to null.
     */
    private val _punchcardActivationStatus = MutableStateFlow<Boolean?>(null)
    val punchcardActivationStatus: StateFlow<Boolean?> = _punchcardActivationStatus.asStateFlow()

    private val _loyaltyPointsLimit = MutableStateFlow<RewardsLimitDescription?>(null)
    val loyaltyPointsLimit: StateFlow<RewardsLimitDescription?> = _loyaltyPointsLimit.asStateFlow()

    // Questionnaire state
    private val _surveyResponseList =
        MutableStateFlow<List<SurveyResponseItemApiModel>>(mutableListOf())
    val surveyResponseList: StateFlow<List<SurveyResponseItemApiModel>> =
        _surveyResponseList.asStateFlow()

    /**
     * Null means no submission result yet; submitChallenges sets it and
     * resetSurveySubmissionStatus clears it.
     */
    private val _surveySubmissionStatus = MutableStateFlow<Boolean?>(null)
    val surveySubmissionStatus: StateFlow<Boolean?> = _surveySubmissionStatus.asStateFlow()

    private val _loadingSubmission = MutableStateFlow(false)
    val loadingSubmission: StateFlow<Boolean> = _loadingSubmission.asStateFlow()

    // UI state
    private val _earnPointsUiState = MutableStateFlow(
        EarnPointsUiState(
            false,
            emptyList(),
            emptyList(),
            emptyList(),
            RewardsState.EMPTY,
            RewardsState.EMPTY
        )
    )
    val earnPointsUiState: StateFlow<EarnPointsUiState> = _earnPointsUiState.asStateFlow()

    /**
     * Both collectors run side by side in viewModelScope and stay active for the life of the
     * ViewModel.
     */
    init {
        viewModelScope.launch {
            loyaltyRepository.getLoadingState().collect {
                _isLoyaltyLoggedIn.value = it
                // This runs against whatever offersList still holds; getOffers recomputes the flag
                // once its response arrives.
                checkDisplayPersonalizedContent()
                updateState { copy(offersList = emptyList(), punchcardList = emptyList(), surveyList = emptyList()) }
                // Offers load in both states; challenges and zallavex load only when logged in.
                getOffers()
                // A false login value leaves the just-cleared survey and punchcard lists empty.
                if (it) {
                    getChallenges()
                    getPunchcardList()
                }
            }
        }

        viewModelScope.launch {
            loyaltyRepository.getUiState().collect { state ->
                if (state is LoyaltyUiState.Success) {
                    // The balance is shown as a whole-number string and is refreshed on every
                    // Success emission.
                    _rewardPoints.value = CurrencyFormatter.formatWhole(state.userInfo.points.balance, false)
                    _loyaltyPointsLimit.value = loyaltyRepository.updateNotifications(true)
                }
            }
        }
    }

    /**
     * The flag is true only when logged in and at least one offer is held. For example, logged in
     * with zero offers gives false.
     */
    private fun checkDisplayPersonalizedContent() {
        updateState {
            copy(
                showPersonalizedContent = _isLoyaltyLoggedIn.value &&
                    _earnPointsUiState.value.offersList.isNotEmpty()
            )
        }
    }

    fun activatePunchcard(id: Int) {
        viewModelScope.launch {
            // Each call launches a new collector, and every value it emits overwrites the
            // activation status.
            loyaltyRepository.observeRedeemed(id)
                .collect { isSuccess ->
                    _punchcardActivationStatus.value = isSuccess
                }
        }
    }

    fun cleanSurveyResponseList() {
        _surveyResponseList.value = mutableListOf()
    }

    fun getChallenges() {
        // The method returns without loading unless isBusy() reports true; submitChallenges and
        // getPunchcardList use the same guard.
        if (!loyaltyRepository.isBusy()) return

        viewModelScope.launch {
            // LOADING is set before collection starts, so the screen shows it until the first
            // result arrives.
            updateState { copy(challengesState = RewardsState.LOADING) }
            loyaltyRepository.getChallenges().collect { result ->
                val error = result.exceptionOrNull()
                if (error == null) {
                    val data = result.getOrNull()
                    val surveyList = mutableListOf<Any>()
                    // Survey wrappers are unwrapped to their inner value, and any other result is
                    // kept as it is. Null data or null challenges leave the list empty, which
                    // gives the EMPTY state.
                    data?.data?.challenges?.forEach { challenge ->
                        when (challenge) {
                            is ChallengeSurveyParseResultApiModel.ChallengeSurveyApiModelWrapper -> {
                                surveyList.add(challenge.value)
                            }
                            is ChallengeSurveyParseResultApiModel.ChallengeSurveyFragmentApiModelWrapper -> {
                                surveyList.add(challenge.value)
                            }
                            else -> {
                                surveyList.add(challenge)
                            }
                        }
                    }

                    // The mapped items are sorted by ascending id and cut to four, so ids 7, 2, 9,
                    // 4 and 1 become 1, 2, 4 and 7. challengesState is based on the unmapped list.
                    _earnPointsUiState.value = _earnPointsUiState.value.copy(
                        surveyList = SurveyItemMapper.toSurveyItems(surveyList).sortedBy { it.id }.take(4),
                        challengesState = if (surveyList.isNotEmpty()) RewardsState.SUCCESS else RewardsState.EMPTY
                    )
                } else {
                    _earnPointsUiState.value = _earnPointsUiState.value.copy(
                        surveyList = emptyList(),
                        challengesState = RewardsState.ERROR
                    )
                }
            }
        }
    }

    /**
     * This method has no login guard and no loading state, so offers load whether or not the user
     * is logged in.
     */
    fun getOffers() {
        viewModelScope.launch {
            loyaltyRepository.getOffers().collect { response ->
                if (response.success) {
                    val offers = ArrayList<EarnPointsOfferTile>()
                    // Null offer fields become empty strings in the tile.
                    response.data?.offers?.forEach {
                        offers.add(
                            EarnPointsOfferTile(
                                it.title.orEmpty(),
                                it.subtitle.orEmpty(),
                                it.content.orEmpty(),
                                it.imageUrl.orEmpty(),
                                it.url.orEmpty()
                            )
                        )
                    }
                    _earnPointsUiState.value = _earnPointsUiState.value.copy(offersList = offers)
                } else {
                    _earnPointsUiState.value = _earnPointsUiState.value.copy(offersList = emptyList())
                }

                checkDisplayPersonalizedContent()
            }
        }
    }

    fun getPunchcardList() {
        if (!loyaltyRepository.isBusy()) return

        viewModelScope.launch {
            updateState { copy(zallavexState = RewardsState.LOADING) }
            // Each emission replaces both the list and zallavexState, so a failure clears any list
            // shown earlier.
            loyaltyRepository.getEvents().collect { result ->
                _earnPointsUiState.value = _earnPointsUiState.value.copy(
                    punchcardList = if (result.success) {
                        // Zallavex are ordered by id; a success with null data gives an empty
                        // list.
                        result.data?.sortedBy { it.punchcardId }?.toList() ?: emptyList()
                    } else emptyList(),
                    zallavexState = if (result.success) RewardsState.SUCCESS else RewardsState.ERROR
                )
            }
        }
    }

    fun resetPunchcardActivationStatus() {
        _punchcardActivationStatus.value = null
    }

    fun resetSurveySubmissionStatus() {
        _surveySubmissionStatus.value = null
    }

    /**
     * For multiple choice, an entry matching both id and value is toggled: sending id 3 with value
     * "a" twice adds it and then removes it. Otherwise, every entry with that id is replaced by
     * the new response.
     */
    fun setSurveyResponseList(questionResponse: SurveyResponseItemApiModel, isMultipleChoice: Boolean = false) {
        // The method edits a copy and then assigns it, so the flow receives a new list and the
        // current value is never mutated in place.
        val list = surveyResponseList.value.toMutableList()
        if (isMultipleChoice) {
            val existingCheckbox = list.find { it.id == questionResponse.id && it.value == questionResponse.value }
            if (existingCheckbox != null) list.remove(existingCheckbox) else list.add(questionResponse)
        } else {
            list.removeAll { it.id == questionResponse.id }
            list.add(questionResponse)
        }

        _surveyResponseList.value = list
    }

    fun submitChallenges(surveyId: Int, responseList: SurveyResponseApiModel) {
        if (!loyaltyRepository.isBusy()) return

        viewModelScope.launch {
            // The loading flag goes false when the first response arrives, before the delay runs.
            _loadingSubmission.value = true
            loyaltyRepository.submitSurvey(surveyId, responseList).collect { response ->
                _surveySubmissionStatus.value = response
                _loadingSubmission.value = false
                // After a 1500 ms pause on each response, challenges reload; that reload is still
                // subject to the isBusy() guard.
                delay(1500)
                getChallenges()
            }
        }
    }

    /**
     * The transform gets the current state as its receiver and its result becomes the new state,
     * as in updateState { copy(challengesState = RewardsState.LOADING) }.
     */
    fun updateState(update: EarnPointsUiState.() -> EarnPointsUiState) {
        _earnPointsUiState.value = _earnPointsUiState.value.update()
    }
}
