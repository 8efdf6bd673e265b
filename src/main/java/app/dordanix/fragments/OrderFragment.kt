/*
 * Shows the user's balance and a three-column grid of withdrawal methods, and reacts to withdrawal
 * results, all driven by LiveData on the activity-scoped WithdrawModel. onCreateView inflates the
 * binding, then subscribe attaches observers and views configures the list and click listeners.
 * Picking a method in the adapter calls back into showBottomSheet, which stores the choice on the
 * model before opening CashOutDialog. Result codes from the model become a toast or an alert
 * dialog.
 */
package app.dordanix.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.dordanix.WithdrawInterface
import app.dordanix.adapters.WithdrawalMethodAdapter
import app.dordanix.changeVisibilityInMotionLayout
import app.dordanix.databinding.FragmentOrderBinding
import app.dordanix.dialogs.CashOutDialog
import app.dordanix.models.WithdrawModel
import app.dordanix.objects.WithdrawalMethod
import app.dordanix.openLinkSafe
import app.dordanix.R
import app.dordanix.startAnimationClick
import app.dordanix.v2.data.service.AppState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import org.json.JSONObject
import java.util.Currency
import java.util.Locale

class OrderFragment : Fragment(), WithdrawInterface, View.OnClickListener {

  /**
   * Set in onCreateView and cleared in onDestroy; the binding getter throws if read while this is
   * null.
   */
  private var _binding: FragmentOrderBinding? = null
  private val binding: FragmentOrderBinding
    get() = _binding!!

  /**
   * Scoped to the host activity, so every fragment of that activity that uses activityViewModels
   * sees this same model.
   */
  private val vm: WithdrawModel by activityViewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    _binding = FragmentOrderBinding.inflate(inflater, container, false)

    // Observers are tied to viewLifecycleOwner, so they stop delivering once the view is
    // destroyed.
    subscribe()
    views()

    return binding.root
  }

  fun moveToStartPosition() {
    binding.payList.smoothScrollToPosition(0)
    binding.orderFragmentMotionLayout.transitionToStart()
  }

  private fun subscribe() {
    vm.paymentPaymentListLive.observe(viewLifecycleOwner) {
      // Each new list replaces the adapter outright, passing this fragment as the
      // WithdrawInterface callback.
      binding.payList.adapter = WithdrawalMethodAdapter(it, vm.currencyCode, this)
    }

    vm.balanceLive.observe(viewLifecycleOwner) {
      setBalance(it)
    }

    // Only three result codes are handled; a null map or any other code is ignored without
    // feedback.
    vm.repeatResultLive.observe(viewLifecycleOwner) {
      if (it != null) {
        if (it["result"] == "not_enough") {
          Toast.makeText(requireContext(), getString(R.string.elsavel_s157), Toast.LENGTH_SHORT)
            .show()
        } else if (it["result"] == "fail") {
          MaterialAlertDialogBuilder(requireContext())
            .setIcon(R.drawable.fail_ic)
            .setTitle(R.string.elsavel_ERROR)
            .setMessage(getString(R.string.pavloffme_518))
            .setPositiveButton(R.string.elsavel_OK) { _, _ -> }
            .create()
            .show()
        } else if (it["result"] == "need 10 tasks") {
          // The message fills two placeholders from the need_tasks and part_list entries of the
          // result.
          MaterialAlertDialogBuilder(requireContext())
            .setIcon(R.drawable.lightning_stand)
            .setTitle(R.string.elsavel_ERROR)
            .setMessage(
              getString(
                R.string.pavloffme_512,
                it.getString("need_tasks"),
                it.getString("part_list")
              )
            )
            .setPositiveButton(R.string.elsavel_OK) { _, _ -> }
            .create()
            .show()
        }
      }
    }

    vm.needShowOrderHintLive.observe(viewLifecycleOwner) {
      // Only an explicit false hides the hint; true leaves it unchanged.
      if (it == false) {
        binding.orderHint.changeVisibilityInMotionLayout(View.GONE)
      }
    }
  }

  private fun views() {
    binding.payList.layoutManager = GridLayoutManager(requireContext(), 3)
    binding.hideOrderHint.setOnClickListener(this)
    binding.moreAboutWithdrawal.setOnClickListener(this)
  }

  @SuppressLint("SetTextI18n")
  private fun setBalance(cashStr: String) {
    // Skips updates that arrive while the fragment is not attached.
    if (!isAdded) return
    val cash = cashStr.toDouble()

    // With no currency code the raw balance is shown; otherwise it is divided by that currency's
    // rate, so a balance of 300 with rate 100 passes 3.0 to formatCash.
    if (vm.currencyCode == null) {
      binding.orderFragmentBalanceText.text =
        "\ud83c\udf4a " + AppState.formatCash(cash)
    } else {
      // The currency code must appear in AppState.currencies, or the !! throws
      // NullPointerException.
      val value = AppState.currencies.firstOrNull {
        it.code == vm.currencyCode
      }?.value!!

      binding.orderFragmentBalanceText.text = Currency
        .getInstance(vm.currencyCode)
        .getSymbol(Locale.getDefault()) + " " + AppState.formatCash(cash / value)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    _binding = null
  }

  override fun showBottomSheet(paymentObject: WithdrawalMethod) {
    // The selection is stored before the dialog is shown.
    vm.selectWithdrawalMethod(paymentObject)
    CashOutDialog().show(requireActivity().supportFragmentManager, "CashOutDialog")
  }

  override fun showError(stringRes: Int) {
    Snackbar.make(binding.root, stringRes, Snackbar.LENGTH_SHORT).show()
  }

  override fun onClick(view: View) {
    // The click animation runs for every view before the id is checked.
    view.startAnimationClick()
    when (view.id) {
      R.id.moreAboutWithdrawal -> {
        requireActivity().openLinkSafe("https://rewards.example/withdraw") {}
      }

      R.id.hideOrderHint -> {
        vm.onClickHideOrderHint()
      }
    }
  }

}
