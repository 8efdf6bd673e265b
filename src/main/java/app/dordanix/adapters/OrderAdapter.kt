/*
 * Lists orders as rows with a payment-type icon, account, formatted sum, optional details and a
 * status icon, and opens a dialog on tap. Status drives three paths: 0 shows wait_ic and offers
 * cancel, 1 shows success_ic and offers repeat, and any other value shows fail_ic with only an OK
 * button. Cancelling changes the adapter's own list, notifies the removal, hands the row view to
 * dustCallback and calls OrderManager.cancel. The list passed in is therefore shared and changed
 * here.
 */
package app.dordanix.adapters

import app.dordanix.Urls
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dordanix.OrderManager
import app.dordanix.R
import app.dordanix.margin
import app.dordanix.startAnimationClick
import app.dordanix.visible
import app.dordanix.databinding.OrderItemBinding
import app.dordanix.objects.Order
import app.dordanix.v2.data.service.AppState
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.target
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderAdapter(
    private val objects: ArrayList<Order>,
    private val currencyCode: String? =null,
    private val listener: OrderManager,
    private val dustCallback: ((View) -> Unit),
): RecyclerView.Adapter<OrderAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            OrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {return objects.size}


    inner class ViewHolder(private val binding: OrderItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val order = objects[position]
            // Only the first row gets no top gap. For example, position 0 gets 0f, while positions
            // 1 and 3 both get 7f.
            binding.orderItemLay.margin(top = if (position == 0) 0f else 7f)


            CoroutineScope(Dispatchers.Main).launch {
                val loader = SingletonImageLoader.get(binding.orderType.context)
                val request = ImageRequest.Builder(binding.orderType.context)
                    .data("${Urls.base("https://api.payments-cdn.example")}/API6/Payments/Icons/${order.type}.png")
                    .target(binding.orderType)
                    .crossfade(true)
                    .transformations(CircleCropTransformation())
                    .build()
                loader.enqueue(request)

            }
            binding.orderTitle.text = order.account
            binding.orderSum.text = AppState.formatCash(currencyCode, order.sum.toDouble())
            // A null details value hides the line. Otherwise the line is shown and its text comes
            // from formatting details into the string resource.
            binding.orderOptionalDetails.visible(order.details != null)
          order.details?.let{binding.orderOptionalDetails.text = binding.root.context.getString(R.string.pavloffme_682, it)}
            binding.orderStatus.setImageResource(getStatusPic(order.status))
            binding.orderItemLay.setOnClickListener {
                it.startAnimationClick()
                showOrderDialog(binding.root.context,order, binding.root)
            }
        }


        /**
         * The index is looked up once, when the dialog opens. indexOf compares with equals, so if
         * two orders are equal, the first match is the one removed.
         */
        private fun showOrderDialog(context: Context,order: Order, viewToDelete: View? = null) {
            var cancelButtonListener : DialogInterface.OnClickListener
            val index = objects.indexOf(order)

            val dialog = MaterialAlertDialogBuilder(context)
                .setIcon(getStatusPic(order.status))
                .setTitle(R.string.elsavel_s299)
                .setMessage(getMessageForDialog(order, context))
                .setPositiveButton(R.string.elsavel_OK) { _, _ -> }
            // Only status 0 gets a negative button that deletes the row locally and then asks the
            // OrderManager to cancel by id.
            if (order.status == 0) {
                cancelButtonListener = DialogInterface.OnClickListener{_,_ ->
                    viewToDelete?.let(dustCallback)
                    objects.removeAt(index)
                    notifyItemRemoved(index)
                    listener.cancel(order.id)
                }
                dialog.setNegativeButton(R.string.pavloffme_514,cancelButtonListener)
            }

            // Status 1 gets a repeat button that only calls the listener and leaves the list
            // untouched. Any other status leaves the dialog with just OK.
            if (order.status == 1) {
                cancelButtonListener = DialogInterface.OnClickListener{_,_ ->
                    listener.repeat(order.id)
                }
                dialog.setNegativeButton(R.string.pavloffme_517,cancelButtonListener)
            }


                dialog.create().show()
        }

        /**
         * Any value other than 0 or 1, including negatives, maps to fail_ic. The dialog icon uses
         * the same mapping.
         */
        private fun getStatusPic(status: Int): Int = when(status) {
            0 -> R.drawable.wait_ic
            1 -> R.drawable.success_ic
            else -> R.drawable.fail_ic}

        /**
         * Follows the same three-way split as getStatusPic. Only status 0 puts scheduledDay into
         * its message.
         */
        private fun getMessageForDialog(order: Order, context: Context):String = when(order.status) {
            0->context.getString(R.string.elsavel_s115, order.scheduledDay)
            1-> context.getString(R.string.elsavel_s116)
            else -> context.getString(R.string.pavloffme_513)
        }
    }
}
