/*
 * Holds the state for a badge quiz screen. It mirrors the loyalty login flow and asks for the
 * account summary when a login is reported before the summary has loaded. It loads the quiz whose
 * id is TARGET_QUIZ_ID, but only for an authenticated user whose summary has loaded and who holds
 * no badges. Answers collect in questionResponseList; submitChallenges posts them, records the
 * result and then reloads the quiz. All screen fields share one MutableStateFlow that is updated
 * with copy.
 */
package com.va.lottery.feature.rewards.reward_tiers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.va.lottery.feature.loyalty.LoyaltyUiState
import com.va.lottery.model.ChallengeSurveyParseResultApiModel
import com.va.lottery.model.SurveyResponseApiModel
import com.va.lottery.model.SurveyResponseItemApiModel
import earnpoints.SurveyItemMapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import loyalty.ui.LoyaltyDataSource
import app.elbetra.ElbeTraUiState
import java.math.BigDecimal

class ElbeTraViewModel(
    private val loyaltyRepository: LoyaltyDataSource,
) : ViewModel() {

    companion object {
        const val TAG = "ElbeTraViewModel"
        /**
         * Of all mapped challenges, only the one whose id equals this value is kept as badgeQuiz.
         */
        const val TARGET_QUIZ_ID = 9
    }

    private val _isLoyaltyLoggedIn = MutableStateFlow(false)
    val isLoyaltyLoggedIn: StateFlow<Boolean> = _isLoyaltyLoggedIn.asStateFlow()

    private val _rewardPoints = MutableStateFlow<BigDecimal?>(null)
    val rewardPoints: StateFlow<BigDecimal?> = _rewardPoints.asStateFlow()

    private val _rewardTierUiState =
        MutableStateFlow(
            ElbeTraUiState(
                badgeQuiz = null,
                questionResponseList = emptyList(),
                surveySubmissionStatus = null,
                isLoadingSubmission = false,
            )
        )
    val elbeTraUiState: StateFlow<ElbeTraUiState> = _rewardTierUiState.asStateFlow()

    val loyaltyState: StateFlow<LoyaltyUiState> = loyaltyRepository.getUiState()

    init {
        viewModelScope.launch {
            // Each emission is copied to isLoyaltyLoggedIn. A true value while the summary is not
            // yet Success calls fetchSummary, so repeated true emissions before the summary loads
            // can request it more than once.
            loyaltyRepository.getLoadingState().collect { isLoggedIn ->
                _isLoyaltyLoggedIn.value = isLoggedIn

                val currentState = loyaltyState.value
                val isUserLoggedIn = currentState is LoyaltyUiState.Success

                if (isLoggedIn && !isUserLoggedIn) {
                    loyaltyRepository.fetchSummary()
                }
            }
        }

        // This runs once at construction. If the summary is not Success yet, no quiz loads here;
        // it loads only on a later call, such as the one made after a submission.
        getBadgeQuizChallenge()
    }

    fun cleanSurveyResponseList() {
        _rewardTierUiState.value =
            elbeTraUiState.value.copy(
                questionResponseList = arrayListOf()
            )
    }

    fun getBadgeQuizChallenge() {
        if (loyaltyRepository.isAuthenticated &&
            loyaltyState.value is LoyaltyUiState.Success
        ) {
            viewModelScope.launch {
                val hasBadges =
                    (loyaltyState.value as? LoyaltyUiState.Success)?.userInfo?.badges?.isNotEmpty() == true

                // A user with any badge gets no challenge request, and badgeQuiz keeps whatever
                // value it had.
                if (hasBadges) return@launch

                loyaltyRepository.getChallenges().collect { result ->
                    result
                        .onSuccess { challengesInfo ->
                            val surveyList =
                                challengesInfo?.data?.challenges
                                    ?.map { wrapper ->
                                        when (wrapper) {
                                            is ChallengeSurveyParseResultApiModel.ChallengeSurveyApiModelWrapper -> wrapper.value
                                            is ChallengeSurveyParseResultApiModel.ChallengeSurveyFragmentApiModelWrapper -> wrapper.value
                                        }
                                    }.orEmpty()

                            // Null data or a null challenge list gives an empty list, so find
                            // returns null and badgeQuiz is cleared. If several items match, the
                            // first one wins.
                            val selectedQuiz =
                                SurveyItemMapper.toSurveyItems(surveyList).find {
                                    it.id == TARGET_QUIZ_ID
                                }

                            _rewardTierUiState.value =
                                _rewardTierUiState.value.copy(
                                    badgeQuiz = selectedQuiz,
                                )
                        }.onFailure {
                            // A failed request clears the quiz, so the screen never keeps a quiz
                            // from an earlier load.
                            _rewardTierUiState.value =
                                _rewardTierUiState.value.copy(
                                    badgeQuiz = null,
                                )
                        }
                }
            }
        }
    }

    fun resetSurveySubmissionStatus() {
        _rewardTierUiState.value =
            elbeTraUiState.value.copy(
                surveySubmissionStatus = null
            )
    }

    /**
     * Multiple-choice answers toggle per id and value pair, while single-choice answers replace
     * every entry with the same id. For example, from [(1,a)], a multiple-choice (1,b) gives
     * [(1,a),(1,b)], and (1,a) again gives [(1,b)]. A single-choice (1,c) then gives [(1,c)].
     */
    fun setSurveyResponseList(
        questionResponse: SurveyResponseItemApiModel,
        isMultipleChoice: Boolean = false,
    ) {
        val currentList = _rewardTierUiState.value.questionResponseList.toMutableList()

        if (isMultipleChoice) {
            val existingOption =
                currentList.find {
                    it.id == questionResponse.id &&
                        it.value == questionResponse.value
                }

            if (existingOption != null) {
                currentList.remove(existingOption)
            } else {
                currentList.add(questionResponse)
            }
        } else {
            currentList.removeAll { item ->
                item.id == questionResponse.id
            }

            currentList.add(questionResponse)
        }

        _rewardTierUiState.value =
            _rewardTierUiState.value.copy(
                questionResponseList = currentList,
            )
    }

    fun submitChallenges(
        surveyId: Int,
        responseList: SurveyResponseApiModel,
    ) {
        // Unauthenticated calls return without touching state, so isLoadingSubmission never turns
        // true.
        if (!loyaltyRepository.isAuthenticated) {
            return
        }

        viewModelScope.launch {
            _rewardTierUiState.value =
                _rewardTierUiState.value.copy(isLoadingSubmission = true)

            loyaltyRepository
                .submitSurvey(
                    challengeId = surveyId,
                    response = responseList,
                ).collect { isSuccess ->
                    _rewardTierUiState.value =
                        _rewardTierUiState.value.copy(
                            surveySubmissionStatus = isSuccess,
                            isLoadingSubmission = false,
                        )

                    // The pause keeps the submission status visible before the quiz is requested
                    // again. It runs once for every emission of the submit flow, and
                    // getBadgeQuizChallenge starts its own coroutine, so the reload does not block
                    // this collector.
                    delay(1500)

                    getBadgeQuizChallenge()
                }
        }
    }
}
