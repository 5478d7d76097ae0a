/*
 * Holds the state of one collecting game as read from the web service. Gson maps each property to
 * the JSON key named in its SerializedName. The companion's integer codes are the values that
 * gameStatus, goalViewType, scoreRecordingType, rewardType, gameParameterObjectType and goalType
 * are compared against. gameStatus, items, goalNumber and goalType are var, so callers can change
 * them after parsing. goalNumberByType derives the target count from goalType. Because of the
 * Serializable marker, the whole object can go through Java serialization, but only if every
 * GameItemCollection in items can be serialized too.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each property has a default, so the class can be built with no arguments; gameStatus then starts
 * as STATUS_STARTED, not null.
 */
data class GetScoreAndCollectItemResult(
    @SerializedName("GameParameterObjectType")
    val gameParameterObjectType: Int? = null,

    @SerializedName("GameStatus")
    var gameStatus: Int? = STATUS_STARTED,

    @SerializedName("CurrentScore")
    val currentScore: Int? = null,

    @SerializedName("MaxScore")
    val maxScore: Int? = null,

    @SerializedName("EndDateGame")
    val endGameDate: String? = null,

    @SerializedName("GameRules")
    val gameRules: String? = null,

    @SerializedName("GameStatute")
    val gameStatute: String? = null,

    @SerializedName("GoalViewType")
    val goalViewType: Int? = null,

    @SerializedName("ScoreRecordingType")
    val scoreRecordingType: Int? = null,

    @SerializedName("RewardType")
    val rewardType: Int? = null,

    @SerializedName("IsStartedByScan")
    val isStartedByScan: Boolean? = null,

    @SerializedName("INFRewardId")
    val rewardId: Long? = null,

    @SerializedName("RewardPoints")
    val rewardPoints: Int? = null,

    @SerializedName("IsAutostarted")
    val isAutostarted: Boolean? = null,

    @SerializedName("IsAutorewarded")
    val isAutorewarded: Boolean? = null,

    @SerializedName("ItemsCollectionList")
    var items: List<GameItemCollection>? = null,

    @SerializedName("GoalNumber")
    var goalNumber: Int? = null,

    @SerializedName("GameGoalType")
    var goalType: Int? = null
) : Serializable {
    /**
     * Codes are grouped by the property they describe, and groups reuse the same small integers,
     * so a number means something only next to its property.
     */
    companion object {
        const val STATUS_NOT_STARTED = 0
        const val STATUS_STARTED = 1
        const val STATUS_SUSPENDED = 2
        const val STATUS_FINISHED_SUCCESS = 3
        const val STATUS_FINISHED_FAILURE = 4
        const val STATUS_ENDED = 5

        const val GAME_GOAL_VIEW_TYPE_NONE = 0
        const val GAME_GOAL_VIEW_TYPE_LIST = 1
        const val GAME_GOAL_VIEW_TYPE_TILE_GRID = 2

        const val GAME_RECORDING_TYPE_NONE = 0
        const val GAME_RECORDING_TYPE_SCANNED = 1
        const val GAME_RECORDING_TYPE_ON_BILL = 2

        const val GAME_REWARD_TYPE_NONE = 0
        const val GAME_REWARD_TYPE_REWARD = 1
        const val GAME_REWARD_TYPE_POINTS = 2

        const val GAME_PARAMETER_OBJECT_TYPE_PRODUCT = 1
        const val GAME_PARAMETER_OBJECT_TYPE_PRODUCT_CATEGORY = 2
        const val GAME_PARAMETER_OBJECT_TYPE_PROJECT_CATEGORY = 3
        const val GAME_PARAMETER_OBJECT_TYPE_VOUCHER_CONFIG = 4
        const val GAME_PARAMETER_OBJECT_TYPE_LOCATION = 5
        const val GAME_PARAMETER_OBJECT_TYPE_BRAND = 6
        const val GAME_PARAMETER_OBJECT_TYPE_PROJECT = 7

        const val GAME_GOAL_TYPE_FULL_COLLECTING_ONCE = 1
        const val GAME_GOAL_TYPE_SELECTED_COLLECTING = 2
        const val GAME_GOAL_LIMITED_COLLECTING = 3

    }

    /**
     * Returns goalNumber only for limited collecting and maxScore in every other case. For
     * example, goalType 3 with goalNumber 5 and maxScore 10 gives 5, while goalType 1 gives 10.
     */
    val goalNumberByType: Int?
        get() = when (goalType) {
            // The full-once and selected branches return the same value as the else branch; they
            // are listed separately but give no different result.
            GAME_GOAL_TYPE_FULL_COLLECTING_ONCE -> {
                maxScore
            }
            GAME_GOAL_TYPE_SELECTED_COLLECTING -> {
                maxScore
            }
            GAME_GOAL_LIMITED_COLLECTING -> {
                goalNumber

            }
            else -> {
                // A null or unknown goalType also falls back to maxScore, so the result is null
                // only when that chosen property is null.
                maxScore
            }
        }
}
