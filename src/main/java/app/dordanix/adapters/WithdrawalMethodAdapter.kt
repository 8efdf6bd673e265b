/*
 * Lists withdrawal methods as rows with a name, picture, instant-method badge and formatted
 * minimum sum. A tap on a row goes to the WithdrawInterface: an active method opens its bottom
 * sheet with that method, while an inactive one gets an error message resource instead.
 * currencyCode is used only to format the minimum and may be null.
 */
package app.dordanix.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dordanix.R
import app.dordanix.WithdrawInterface
import app.dordanix.margin
import app.dordanix.startAnimationClick
import app.dordanix.visible
import app.dordanix.databinding.PaymentItemBinding
import app.dordanix.objects.WithdrawalMethod
import app.dordanix.v2.data.service.AppState
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.target
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WithdrawalMethodAdapter(private val objects: ArrayList<WithdrawalMethod>, private var currencyCode: String? = null,val listener: WithdrawInterface): RecyclerView.Adapter<WithdrawalMethodAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            PaymentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {return objects.size}

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Converts the Int to Double before formatting. For example, minSum 50 gives "min: " followed
     * by AppState.formatCash(currencyCode, 50.0).
     */
    fun getWithdrawalMethodMinSum(minSum: Int): String = "min: ${AppState.formatCash(currencyCode, minSum.toDouble())}"


    inner class ViewHolder(private val binding: PaymentItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val method = objects[position]
            // An inactive method gets a trailing space on its name and a non-null empty error on
            // the label. An active one sets the error to null, which clears any error left on a
            // recycled row.
            binding.payName.text = if (method.isActive)method.name else method.name + " "
            binding.payName.error = if (method.isActive) null else ""
            binding.payInstance.visible(method.isInstantMethod)

            // The picture request is enqueued from a main-thread coroutine, and Coil fills payPic
            // with a crossfade when the image arrives.
            CoroutineScope(Dispatchers.Main).launch {
                val loader = SingletonImageLoader.get(binding.payPic.context)
                val request = ImageRequest.Builder(binding.payPic.context)
                    .data(method.pic)
                    .target(binding.payPic)
                    .crossfade(true)
                    .build()
                loader.enqueue(request)
            }
            binding.payMin.text = getWithdrawalMethodMinSum(method.minSum)
            binding.payPlit.setOnClickListener {
                it.startAnimationClick()
                if (method.isActive) listener.showBottomSheet(method) else listener.showError(R.string.pavloffme_702)
            }
            // The first three positions get no top margin. From position 3 onward, each row gets
            // 3f.
            binding.payPlit.margin(top = if (position < 3) 0f else 3f)
        }
    }
}
