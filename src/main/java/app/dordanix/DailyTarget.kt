/*
 * Plain record of a daily target's progress, goal, partner and reward.
 */
package app.dordanix

data class DailyTarget(
    val progress: Int,
    val needProgress: Int,
    val partner: String,
    val reward: Int,
    val description: String,
    val isChangeAvailable: Boolean,
)
