/*
 * Shows a list of MiniGame items as rows, each with a name and a picture fetched through Coil's
 * shared image loader. The RecyclerView asks for inflated bindings, then each bind reads the item
 * at that position from the list passed in, fills the row and sends a tap to the listener with the
 * game's tag. The adapter keeps the list by reference, so changes to it reach the rows only after
 * the RecyclerView is notified.
 */
package app.dordanix.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dordanix.MiniGame
import app.dordanix.MiniGamesListener
import app.dordanix.startAnimationClick
import app.dordanix.databinding.ItemMiniGameBinding
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.target
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MiniGamesAdapter(private val objects: ArrayList<MiniGame> , private val callbacks: MiniGamesListener):RecyclerView.Adapter<MiniGamesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MiniGamesAdapter.ViewHolder {
        return ViewHolder(
            ItemMiniGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {return objects.size}

    override fun onBindViewHolder(holder: MiniGamesAdapter.ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder(private val binding: ItemMiniGameBinding):RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val game = objects[position]

            binding.miniGameName.text = game.name
            // The request is built in a main-thread coroutine; enqueue returns at once and Coil
            // writes the image into the view when it arrives, with a crossfade.
            CoroutineScope(Dispatchers.Main).launch {
                val loader = SingletonImageLoader.get(binding.miniGamePic.context)
                val request = ImageRequest.Builder(binding.miniGamePic.context)
                    .data(game.pic)
                    .target(binding.miniGamePic)
                    .crossfade(true)
                    .build()
                loader.enqueue(request)
            }
            // The listener is set again on every bind, so a recycled row always reports the tag of
            // the game it currently shows.
            binding.miniGameLay.setOnClickListener {
                it.startAnimationClick()
                callbacks.onClick(game.tag)
            }
        }



    }
}
