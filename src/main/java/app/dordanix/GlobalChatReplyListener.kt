/*
 * Reply callback whose default body does nothing, so implementers may skip overriding it.
 */
package app.dordanix

interface GlobalChatReplyListener {
    fun reply(position: Int){

    }
}
