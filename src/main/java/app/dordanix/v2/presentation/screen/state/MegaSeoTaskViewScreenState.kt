/*
 * Immutable UI state for a task view screen. By default it shows loading, has empty text fields,
 * no review keywords, task id zero and store code "gp".
 */
package app.dordanix.v2.presentation.screen.state

data class MegaSeoTaskViewScreenState(
    val isLoading: Boolean = true,
    val currencyCode: String? = null,
    val pic: String = "",
    val searchKeywords: String = "",
    val reviewKeywords: List<String>? = null,
    val taskId: Int = 0,
    val appStore: String = "gp",
    val installStatus: Boolean = false,
    val reviewStatus: Boolean = false,
    val packageId: String = "",
    val backDialogState: Boolean = false
)
