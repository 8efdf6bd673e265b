/*
 * Holds the task list from a response; kotlinx.serialization needs the tasks field present, since
 * it has no default.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class GetMegaSeoTasksResponse(
    val tasks: List<MegaSeoTask>,
)
