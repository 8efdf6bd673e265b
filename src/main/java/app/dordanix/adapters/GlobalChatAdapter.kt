/*
 * Shows a chat as a RecyclerView list of GlobalMessage rows, picking one of six row layouts per
 * message and sending taps and long-presses back to a GlobalChatListener. The rows live in an
 * AsyncListDiffer: callers assign `list`, the differ works out the diff off the main thread, and
 * every bind reads mDiffer.currentList. Each view type is a layout resource id, so
 * getItemViewType, onCreateViewHolder and onBindViewHolder must agree on the same ids. A
 * long-press opens a popup menu. Its entries depend on the level given to setPermission, the
 * author's permission and chatType. Text-style rows compare authors with their neighbours, so a
 * run of messages by one author shows one avatar and one name.
 */
package app.dordanix.adapters

import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.dordanix.GlobalChatListener
import app.dordanix.GlobalMessage
import app.dordanix.R
import app.dordanix.databinding.AlertdialogTextInputBinding
import app.dordanix.databinding.GlobalChatHtmlPostBinding
import app.dordanix.databinding.GlobalChatImageMessageBinding
import app.dordanix.databinding.GlobalChatOwnTextMessageBinding
import app.dordanix.databinding.GlobalChatRatingMessageBinding
import app.dordanix.databinding.GlobalChatTextMessageBinding
import app.dordanix.databinding.MessageImageBinding
import app.dordanix.databinding.PopupMessageManagerBinding
import app.dordanix.enableLongPressAnimation
import app.dordanix.getMessagePreview
import app.dordanix.imageCircle
import coil3.load
import app.dordanix.startAnimationClick
import app.dordanix.visible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * chatType is compared with "support" and "global" in showMessageMenu. dustCallback receives the
 * row view of a deleted message just before that message leaves the list.
 */
class GlobalChatAdapter(
    private val chatListener: GlobalChatListener,
    private val chatType: String,
    private val dustCallback: (View) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows are matched by id, so a changed message with the same id is rebound in place rather
     * than removed and inserted again. Any difference found by GlobalMessage's equals counts as
     * changed contents.
     */
    private val mDiffer = AsyncListDiffer(this, object : DiffUtil.ItemCallback<GlobalMessage>() {
        override fun areItemsTheSame(oldItem: GlobalMessage, newItem: GlobalMessage): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: GlobalMessage, newItem: GlobalMessage): Boolean =
            oldItem == newItem
    })

    /**
     * The viewer's level, compared in showMessageMenu with each author's permission. It starts at
     * 0, and at 0 Report is offered on every message by someone else. It is read only when a menu
     * opens, so changing it does not rebind rows already on screen.
     */
    private var permission = 0

    fun setPermission(newPermission: Int) {
        permission = newPermission
    }

    /**
     * Reading returns the differ's current list. Assigning submits a new list whose diff is
     * computed in the background, so a read straight after an assignment can still return the
     * previous list. The differ ignores the same list instance submitted again, so changes need a
     * new list, as deleteMessageAsync builds with list - message.
     */
    var list: List<GlobalMessage>
        get() = mDiffer.currentList
        set(list) = mDiffer.submitList(list)

    /**
     * Own messages use only two layouts. Type "image" gets message_image, and every other type,
     * "rating" and "html_post" included, gets the own text layout. For other people's messages, a
     * type string not listed below falls to the plain text layout.
     */
    override fun getItemViewType(position: Int): Int {

        val message = mDiffer.currentList[position]

        if (message.own) {
            return if (message.type == "image") {
                R.layout.message_image
            } else {
                R.layout.global_chat_own_text_message
            }
        }

        return when (message.type) {
            "rating" -> R.layout.global_chat_rating_message
            "html_post" -> R.layout.global_chat_html_post
            "image" -> R.layout.global_chat_image_message
            else -> R.layout.global_chat_text_message
        }
    }

    /**
     * The binding is inflated without attaching it to parent, because RecyclerView adds the row
     * itself. The else branch is never reached with the ids getItemViewType returns; it falls back
     * to the own text row.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.global_chat_own_text_message -> {

                val itemBinding: GlobalChatOwnTextMessageBinding =
                    GlobalChatOwnTextMessageBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                OwnTextMessage(itemBinding)
            }

            R.layout.message_image -> {

                val itemBinding: MessageImageBinding = MessageImageBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                OwnImageMessage(itemBinding)
            }

            R.layout.global_chat_rating_message -> {

                val itemBinding: GlobalChatRatingMessageBinding =
                    GlobalChatRatingMessageBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                SupportRatingMessage(itemBinding)
            }

            R.layout.global_chat_html_post -> {

                val itemBinding: GlobalChatHtmlPostBinding = GlobalChatHtmlPostBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                HtmlPostMessage(itemBinding)
            }

            R.layout.global_chat_image_message -> {

                val itemBinding: GlobalChatImageMessageBinding =
                    GlobalChatImageMessageBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                ImageMessage(itemBinding)
            }

            R.layout.global_chat_text_message -> {

                val itemBinding: GlobalChatTextMessageBinding = GlobalChatTextMessageBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TextMessage(itemBinding)
            }

            else -> {
                val itemBinding: GlobalChatOwnTextMessageBinding =
                    GlobalChatOwnTextMessageBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                OwnTextMessage(itemBinding)
            }
        }
    }

    /**
     * Binding runs in a coroutine started immediately on the main thread, so it completes before this call returns. The
     * position is the one passed in, and each bind reads mDiffer.currentList at that position. Any
     * view type not listed above is cast to OwnImageMessage.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        CoroutineScope(Dispatchers.Main.immediate).launch {
            when (holder.itemViewType) {
                R.layout.global_chat_text_message -> {

                    val textHolder = holder as TextMessage
                    textHolder.bind(position)
                }

                R.layout.global_chat_image_message -> {

                    val imageHolder = holder as ImageMessage
                    imageHolder.bind(position)
                }

                R.layout.global_chat_own_text_message -> {

                    val ownTextHolder = holder as OwnTextMessage
                    ownTextHolder.bind(position)
                }

                R.layout.global_chat_rating_message -> {

                    val ratingHolder = holder as SupportRatingMessage
                    ratingHolder.bind(position)
                }

                R.layout.global_chat_html_post -> {

                    val htmlPostHolder = holder as HtmlPostMessage
                    htmlPostHolder.bind(position)
                }

                else -> {

                    // Only message_image rows reach here, because every other id returned by
                    // getItemViewType is matched above.
                    val ownImageHolder = holder as OwnImageMessage
                    ownImageHolder.bind(position)
                }
            }
        }
    }

    /**
     * Counts the differ's current list, so the count changes only once a submitted list has been
     * applied.
     */
    override fun getItemCount(): Int {
        return mDiffer.currentList.size
    }

    /**
     * Row for an "html_post" message by someone else. The avatar, name and premium star are always
     * shown here, with no grouping by author.
     */
    inner class HtmlPostMessage(private val binding: GlobalChatHtmlPostBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {

            val message = mDiffer.currentList[position]
            binding.apply {

                messageGlobalPostText.text = message.text
                messageGlobalPostSendTime.text = message.time

                // Replaces the plain text set above with HTML rendered in compact mode, which
                // separates block elements with single line breaks.
                messageGlobalPostText.text = Html.fromHtml(
                    message.text, Html.FROM_HTML_MODE_COMPACT
                )

                // A long-press opens the message menu anchored to the bubble. root is handed on as
                // the view that dustCallback gets if the message is deleted.
                globalChatPostMessageLay.enableLongPressAnimation({

                    showMessageMenu(
                        globalChatPostMessageLay, itemView.context, message, root, position
                    )
                })

                messageGlobalPostPic.visible(true)
                // Dispatchers.Main, unlike the immediate dispatcher used in onBindViewHolder,
                // posts these picture loads to run after bind has returned.
                CoroutineScope(Dispatchers.Main).launch {
                    htmlPostPart2(binding, message)
                }

                CoroutineScope(Dispatchers.Main).launch {
                    htmlPostPart3(binding, message)
                }

                messageGlobalPostPic.setOnClickListener {

                    it.startAnimationClick()
                    chatListener.openProfile(message.userId)
                }

                messageGlobalPostName.visible(true)
                messageGlobalPostPremiumStar.visible(message.userPremiumStatus)
                messageGlobalPostName.text = message.userName
            }
        }
    }

    /**
     * Row for an image sent by someone else. message.text holds the image source: it is loaded
     * into messageGlobalImage and passed to openImage.
     */
    inner class ImageMessage(private val binding: GlobalChatImageMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {

            val message = mDiffer.currentList[position]
            binding.apply {

                globalChatImageMessageLay.enableLongPressAnimation({

                    showMessageMenu(
                        globalChatImageMessageLay, itemView.context, message, root, position
                    )
                }, {

                    chatListener.openImage(message.text)
                })

                // The warning badge follows message.isWarn. The same flag decides in
                // showMessageMenu whether Report is offered.
                messageGlobalImageWarning.visible(message.isWarn)

                // Visibility is set on every bind, so a recycled row does not keep an earlier
                // message's reply preview.
                answerInMessage2.visible(message.reply != null)
                CoroutineScope(Dispatchers.Main).launch {
                    imageMessagePart3(binding, message)
                }

                message.reply?.let { reply ->

                    answerInMessageName2.text = reply.userName

                    answerInMessagePremiumStar2.visible(reply.userPremiumStatus)

                    answerInMessageText2.text = getMessagePreview(
                        reply.text, reply.type, root.context
                    )

                    // Tapping the preview asks the listener to scroll to the replied message by
                    // its id, not by position.
                    answerInMessage2.setOnClickListener {

                        it.startAnimationClick()
                        chatListener.scrollToMessageById(reply.id)
                    }
                }

                // A missing neighbour, as at position 0, yields "-1", so the first row starts a
                // new author run.
                val prevMessageAuthorId =
                    mDiffer.currentList.getOrNull(position - 1)?.userId ?: "-1"

                // INVISIBLE keeps the avatar's space, so the bubbles in one author's run stay
                // aligned. For example, rows by A, A, B show the avatar on rows 0 and 2 and leave
                // a gap on row 1.
                if (prevMessageAuthorId == message.userId) {

                    messageGlobalPic2.visibility = View.INVISIBLE

                } else {
                    messageGlobalPic2.visible(true)

                    CoroutineScope(Dispatchers.Main).launch {
                        imageMessagePart5(binding, message)
                    }

                    messageGlobalPic2.setOnClickListener {

                        it.startAnimationClick()
                        chatListener.openProfile(message.userId)
                    }
                }
            }
        }
    }

    /**
     * Row for an image sent by the viewer. The author line is hidden and the content is pushed to
     * the end side. It has no avatar and no reply preview.
     */
    inner class OwnImageMessage(private val binding: MessageImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {

            val message = mDiffer.currentList[position]
            binding.apply {

                messageImageAuthor.visible(false)

                messageImageLayout.gravity = Gravity.END

                CoroutineScope(Dispatchers.Main).launch {
                    ownImageMessagePart1(binding, message)
                }

                messageImageLay.enableLongPressAnimation({

                    showMessageMenu(
                        messageImageLay, itemView.context, message, root, position
                    )
                }, {

                    chatListener.openImage(message.text)
                })
            }
        }
    }

    /**
     * Row for the viewer's own non-image message. It shows text, time and an optional reply
     * preview, and never an avatar or a name.
     */
    inner class OwnTextMessage(private val binding: GlobalChatOwnTextMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) = binding.run {

            val message = mDiffer.currentList[position]

            globalChatOwnTextMessageLay.enableLongPressAnimation({

                showMessageMenu(
                    globalChatOwnTextMessageLay, itemView.context, message, root, position
                )
            })

            messageUserText.text = message.text

            messageUserSendTime.text = message.time

            // Reset on every bind, so a recycled row does not show a stale reply.
            answerInOwnMessage.visible(message.reply != null)

            message.reply?.let { reply ->

                answerInOwnMessageName.text = reply.userName

                answerInOwnMessagePremiumStar.visible(reply.userPremiumStatus)

                answerInOwnMessageText.text = getMessagePreview(
                    reply.text, reply.type, root.context
                )

                answerInOwnMessage.setOnClickListener {

                    it.startAnimationClick()
                    chatListener.scrollToMessageById(reply.id)
                }
            }
        }
    }

    /**
     * Row for a rating message. Like TextMessage it groups by author using both neighbours, but
     * tapping the avatar only plays the click animation.
     */
    inner class SupportRatingMessage(private val binding: GlobalChatRatingMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {

            val message = mDiffer.currentList[position]
            binding.apply {

                val prevMessageAuthorId =
                    mDiffer.currentList.getOrNull(position - 1)?.userId ?: "-1"
                if (prevMessageAuthorId == message.userId) {

                    ratingMessageGlobalPic.visibility = View.INVISIBLE

                } else {
                    ratingMessageGlobalPic.visible(true)

                    CoroutineScope(Dispatchers.Main).launch {
                        ratingMessagePart1(binding, message)
                    }

                    ratingMessageGlobalPic.setOnClickListener {

                        it.startAnimationClick()
                    }
                }

                // The name shows on the last row of a run, that is when the next row is by someone
                // else or there is no next row. For example, rows A, A show the name only on row
                // 1.
                val nextMessageAuthorId =
                    mDiffer.currentList.getOrNull(position + 1)?.userId ?: "-1"

                if (nextMessageAuthorId != message.userId) {

                    ratingMessageGlobalName.visible(true)
                    ratingMessageGlobalName.text = message.userName
                } else {

                    ratingMessageGlobalName.visible(false)
                }

                ratingMessageGlobalSendTime.text = message.time

                // "not_filled" marks a rating not given yet, so the bar and the send button
                // appear. Any other text is treated as the given rating and formatted into the
                // summary string.
                if (message.text == "not_filled") {

                    ratingBar.visible(true)

                    ratingMessageGlobalText.text = root.context.getString(R.string.pavloffme_560)
                    ratingMessageSend.visible(true)

                    // Send is enabled only for a rating of at least 1, so 0 or 0.5 disables it.
                    ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
                        ratingMessageSend.isEnabled = rating >= 1
                    }

                    // Sends the bar's current value together with this message's id, so the
                    // listener can tie the rating to this message.
                    ratingMessageSend.setOnClickListener {

                        it.startAnimationClick()
                        chatListener.sendRating(ratingBar.rating, message.id)
                    }
                } else {
                    // Both controls are hidden explicitly, so a recycled row that last showed an
                    // unfilled rating does not keep them.
                    ratingBar.visible(false)
                    ratingMessageSend.visible(false)

                    ratingMessageGlobalText.text = root.context.getString(
                        R.string.pavloffme_599, message.text
                    )
                }
            }
        }
    }

    /**
     * Row for a text message by someone else: a warning badge, an optional reply preview and
     * author grouping. Tapping the avatar opens the author's profile.
     */
    inner class TextMessage(private val binding: GlobalChatTextMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {

            val message = mDiffer.currentList[position]
            binding.apply {

                messageGlobalText.text = message.text
                messageGlobalSendTime.text = message.time

                globalChatTextMessageLay.enableLongPressAnimation({

                    showMessageMenu(
                        globalChatTextMessageLay, itemView.context, message, root, position
                    )
                })

                messageGlobalTextWarning.visible(message.isWarn)

                answerInMessage.visible(message.reply != null)

                message.reply?.let { reply ->

                    answerInMessageName.text = reply.userName

                    answerInMessagePremiumStar.visible(reply.userPremiumStatus)

                    answerInMessageText.text = getMessagePreview(
                        reply.text, reply.type, root.context
                    )

                    answerInMessage.setOnClickListener {

                        it.startAnimationClick()
                        chatListener.scrollToMessageById(reply.id)
                    }
                }

                val prevMessageAuthorId =
                    mDiffer.currentList.getOrNull(position - 1)?.userId ?: "-1"
                val nextMessageAuthorId =
                    mDiffer.currentList.getOrNull(position + 1)?.userId ?: "-1"

                // The avatar shows on the first row of a run and is only made INVISIBLE on later
                // rows, so the layout does not shift.
                if (prevMessageAuthorId == message.userId) {

                    messageGlobalPic.visibility = View.INVISIBLE
                } else {

                    messageGlobalPic.visible(true)

                    CoroutineScope(Dispatchers.Main).launch {
                        textMessagePart3(binding, message)
                    }

                    messageGlobalPic.setOnClickListener {

                        it.startAnimationClick()
                        chatListener.openProfile(message.userId)
                    }
                }

                // The name and premium star appear together on the last row of a run. For example,
                // rows A, A, B show them on rows 1 and 2, while the avatars show on rows 0 and 2.
                if (nextMessageAuthorId != message.userId) {

                    messageGlobalName.visible(true)

                    messageGlobalPremiumStar.visible(message.userPremiumStatus)

                    messageGlobalName.text = message.userName
                } else {

                    messageGlobalName.visible(false)

                    messageGlobalPremiumStar.visible(false)
                }
            }
        }
    }

    /**
     * Builds the popup for one message, shows it below anchorView and wires each entry to the
     * listener. viewToDelete is the row view later given to dustCallback.
     */
    private fun showMessageMenu(
        anchorView: View, context: Context, data: GlobalMessage, viewToDelete: View, position: Int
    ) {

        // Support chats get no menu, so a long-press there does nothing more.
        if (chatType == "support") return

        val popupBinding = PopupMessageManagerBinding.inflate(LayoutInflater.from(context))
        // On the viewer's own messages Report, Ban and Warn are hidden, and Reply and Delete keep
        // the visibility the popup layout gives them.
        if (data.own) {
            popupBinding.menuReport.visible(false)
            popupBinding.menuBan.visible(false)
            popupBinding.menuWarn.visible(false)
        } else {

            // Moderation needs a strictly higher level than the author's. A viewer at 2 over an
            // author at 1 sees Delete, while equal levels of 1 and 1 hide it. Ban and Warn also
            // require the "global" chat type.
            popupBinding.menuDelete.visible(permission > data.permission)

            popupBinding.menuBan.visible(permission > data.permission && chatType == "global")
            popupBinding.menuWarn.visible(permission > data.permission && chatType == "global")

            // Report shows for viewers at permission 0, and for any warned message whatever the
            // viewer's level.
            popupBinding.menuReport.visible(permission == 0 || data.isWarn)

            // A viewer who outranks the author of a warned message gets the other Report label.
            // The popup is inflated fresh on each call, so this label change never carries over to
            // another message.
            if (data.isWarn && permission > data.permission) {
                popupBinding.menuReportText.text = context.getString(R.string.pavloffme_579)
            }
        }

        // The content is measured before the window exists, so its height can be fixed when the
        // PopupWindow is built; the width stays wrap-content.
        popupBinding.root.measure(
            RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT
        )

        val height = popupBinding.root.measuredHeight
        val popupWindow = PopupWindow(
            popupBinding.root, RecyclerView.LayoutParams.WRAP_CONTENT, height, true
        )

        popupWindow.isFocusable = true
        popupWindow.showAsDropDown(anchorView, Gravity.CENTER, 0, 0)

        // The index is looked up at tap time, so it reflects rows added or removed since the menu
        // opened. List.indexOf gives -1 if the message is no longer in the list.
        popupBinding.menuReply.setOnClickListener {
            chatListener.reply(mDiffer.currentList.indexOf(data))
            popupWindow.dismiss()
        }

        // Here the popup is not dismissed. deleteMessageAsync closes it as its first step, inside
        // a coroutine posted to the main thread.
        popupBinding.menuDelete.setOnClickListener {

            CoroutineScope(Dispatchers.Main).launch {
                deleteMessageAsync(data, this@GlobalChatAdapter, viewToDelete, popupWindow)
            }
        }

        popupBinding.menuReport.setOnClickListener {
            chatListener.report(data.id)
            popupWindow.dismiss()
        }

        // Ban closes the popup first and then asks for text in a dialog. Confirming sends the
        // author's id with the entered text. Nothing is sent if the input layout has no EditText.
        popupBinding.menuBan.setOnClickListener {
            popupWindow.dismiss()

            val dialogBinding = AlertdialogTextInputBinding.inflate(LayoutInflater.from(context))

            MaterialAlertDialogBuilder(context).setTitle(R.string.pavloffme_582)
                .setMessage(R.string.pavloffme_583).setView(dialogBinding.root)
                .setPositiveButton(R.string.elsavel_CONFIRM) { _, _ ->
                    dialogBinding.alertDialogInputText.editText?.text?.let { text ->
                        chatListener.banUser(data.userId, text.toString())
                    }
                }.create().show()
        }

        // Warn goes straight to the listener without a confirmation dialog.
        popupBinding.menuWarn.setOnClickListener {

            chatListener.warnUser(data.userId)
            popupWindow.dismiss()
        }
    }

    // Picture loads of the rows: avatars cropped to a circle, posted pictures as they are.
    private fun htmlPostPart2(binding: GlobalChatHtmlPostBinding, message: GlobalMessage) =
        binding.messageGlobalPostPic.imageCircle(message.userPic)

    /**
     * The post picture is hidden when postPic is null, so a recycled row does not keep showing an
     * earlier post's picture. It is loaded only when postPic is present.
     */
    private fun htmlPostPart3(binding: GlobalChatHtmlPostBinding, message: GlobalMessage) {
        binding.messageGlobalPostImage.visible(message.postPic != null)
        message.postPic?.let { binding.messageGlobalPostImage.load(it) }
    }

    /**
     * For image messages message.text is the image source, and it is passed to Coil's load
     * unchanged.
     */
    private fun imageMessagePart3(binding: GlobalChatImageMessageBinding, message: GlobalMessage) =
        binding.messageGlobalImage.load(message.text)

    private fun imageMessagePart5(binding: GlobalChatImageMessageBinding, message: GlobalMessage) =
        binding.messageGlobalPic2.imageCircle(message.userPic)

    private fun ownImageMessagePart1(binding: MessageImageBinding, message: GlobalMessage) =
        binding.messageImage.load(message.text)

    private fun ratingMessagePart1(binding: GlobalChatRatingMessageBinding, message: GlobalMessage) =
        binding.ratingMessageGlobalPic.imageCircle(message.userPic)

    private fun textMessagePart3(binding: GlobalChatTextMessageBinding, message: GlobalMessage) =
        binding.messageGlobalPic.imageCircle(message.userPic)

    /** Closes the menu, lets the row crumble away, drops it from the list and asks to delete it. */
    private fun deleteMessageAsync(
        message: GlobalMessage, adapter: GlobalChatAdapter, viewToDelete: View, popupWindow: PopupWindow
    ) {
        // The order matters. The popup closes, then dustCallback gets the row while it is still in
        // the list, and only then does the list shrink.
        popupWindow.dismiss()
        dustCallback(viewToDelete)
        // Subtracting removes the first element equal to message. The differ applies the change
        // later, so the row leaves the screen after the dust effect has begun.
        adapter.list = adapter.list - message
        chatListener.deleteMessage(message.id)
    }
}
