/*
 * Exercises WithdrawActivity's cash-out sheet and its order history against the server's Store.
 * The cashOut extension opens the sheet from the first payment row and fills it in. The tests set
 * up balances and orders in Store directly, under its lock, then wait until the screen or the
 * store reflects each step.
 */
package app.dordanix.activities

import android.app.Dialog
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.dordanix.R
import app.dordanix.v2.idleUntil
import app.dordanix.v2.presentation.screen.OtherUser
import app.dordanix.v2.showsText
import app.dordanix.v2.signInForOlderScreen
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import dordanix.server.Store
import dordanix.server.makeOrder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WithdrawActivityTest {

    /** Opens the phone method's cash-out sheet, picks the amount chip [chip] and sends the account. */
    private fun WithdrawActivity.cashOut(chip: Int, before: Dialog?) {
        // The first row of payList is expected to be the phone method, and its payPlit view opens
        // the sheet.
        val row = findViewById<View>(R.id.payList).let { it as androidx.recyclerview.widget.RecyclerView }.getChildAt(0)
        row.findViewById<View>(R.id.payPlit).performClick()
        // [before] is the dialog that was latest before, so a second call waits for a new sheet
        // instead of reusing the old one; null accepts any dialog that holds sendOrder.
        idleUntil { ShadowDialog.getLatestDialog().let { it != before && it?.findViewById<View>(R.id.sendOrder) != null } }
        val sheet = ShadowDialog.getLatestDialog()
        (sheet.findViewById<ChipGroup>(R.id.sumGroup)[chip] as Chip).isChecked = true
        sheet.findViewById<TextInputLayout>(R.id.payNumber).editText!!.setText("79990001122")
        sheet.findViewById<View>(R.id.sendOrder).performClick()
    }

    /** 500 is more than the balance of 300 and is refused; 250 is ordered and shows in the history. */
    @Test
    fun ordersACashOutAndListsIt() {
        val email = "wd-${System.nanoTime()}@mail.example"
        signInForOlderScreen(email)
        OtherUser.promo(email, "START")
        ActivityScenario.launch(WithdrawActivity::class.java).onActivity { a ->
            idleUntil { showsText(a.window.decorView, "Mobile phone") }
            // START leaves a balance of 300, so chip 1 (500) is refused with the elsavel_s157
            // message, and chip 0 (250) then leaves 300 - 250 = 50.
            a.cashOut(1, null)
            idleUntil { showsText(a.window.decorView, a.getString(R.string.elsavel_s157)) }
            a.cashOut(0, ShadowDialog.getLatestDialog())
            idleUntil { OtherUser.account(email).balance == 50.0 }
            a.findViewById<BottomNavigationView>(R.id.navBar2).selectedItemId = R.id.history
            idleUntil { showsText(a.window.decorView, "+79990001122") }
        }
        // The sum is checked in Store, on this account's last order.
        assertEquals(250, dordanix.server.Store.orders.last { it.account.email == email }.sum)
    }

    /** The history's dialog cancels a waiting order (its sum comes back) and repeats a paid one. */
    @Test
    fun cancelsAWaitingOrderAndRepeatsAPaidOne() {
        val email = "wdh-${System.nanoTime()}@mail.example"
        signInForOlderScreen(email)
        val me = OtherUser.account(email)
        // The orders are made in Store, under its lock, before the screen starts, so the history
        // has them on its first load.
        val waiting = synchronized(Store) {
            Store.credit(me, 1000.0, "test")
            // From 1000, the two orders are expected to leave 400; cancelling the 500 crypto order
            // brings the balance to 900, and repeating the 100 phone order takes it to 800 as a
            // third order.
            makeOrder(me, "crypto", 500, "TWaitingWallet", null)
            makeOrder(me, "phone", 100, "79990003344", null)
            Store.orders.last { it.account == me && it.methodId == "crypto" }
        }
        ActivityScenario.launch(WithdrawActivity::class.java).onActivity { a ->
            a.findViewById<BottomNavigationView>(R.id.navBar2).selectedItemId = R.id.history
            // Finds the history row that shows [account], opens its dialog and presses the
            // negative button, which this test uses both to cancel and to repeat.
            fun answer(account: String) {
                idleUntil { showsText(a.window.decorView, account) }
                val list = a.findViewById<RecyclerView>(R.id.orderList)
                (0 until list.childCount).map(list::getChildAt).first { showsText(it, account) }.findViewById<View>(R.id.orderItemLay).performClick()
                idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
                (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
            }
            answer("TWaitingWallet")
            // waiting and me are the same objects that Store holds, so their status and balance
            // change in place while the test polls.
            idleUntil { waiting.status == 2 && me.balance == 900.0 }
            answer("79990003344")
            idleUntil { Store.orders.count { it.account == me } == 3 && me.balance == 800.0 }
        }
    }
}
