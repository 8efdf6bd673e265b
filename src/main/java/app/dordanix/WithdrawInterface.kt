/*
 * Callbacks for reporting a withdrawal error by string id or showing a withdrawal method's bottom
 * sheet.
 */
package app.dordanix

import app.dordanix.objects.WithdrawalMethod

interface WithdrawInterface {
    fun showError(stringRes: Int)
    fun showBottomSheet(paymentObject: WithdrawalMethod)
}
