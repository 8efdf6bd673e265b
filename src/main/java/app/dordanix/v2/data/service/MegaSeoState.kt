/*
 * A process-wide mutable holder: the token lives only in memory and resets with the process.
 */
package app.dordanix.v2.data.service

/**
 * The MegaSeo access token of this session: EarningScreenViewModel.getMegaSeoToken writes it, the
 * MegaSeo view models read it. Null until the first token arrives.
 */
object MegaSeoState {
    var token: String? = null
}
