/*
 * Thin top-level wrappers that forward each plain argument list to the receiver-style extension of
 * the same name, so callers without extension syntax reach the same code. The last two go the
 * other way and give extension form to two plain functions. Results and exceptions are those of
 * the target.
 */
package app.dordanix

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dordanix.alexyuzefovich.dusteffect.DustEffectRenderer
import org.json.JSONObject

// The older screens call these helpers in plain form: visible(view, true), startAnimationClick(view).
fun visible(view: View, status: Boolean) = view.visible(status)
fun startAnimationClick(view: View) = view.startAnimationClick()
fun startAnimationOpenLayout(view: View) = view.startAnimationOpenLayout()
fun startAnimationCloseLayout(view: View) = view.startAnimationCloseLayout()
fun changeVisibilityInMotionLayout(view: View, visibility: Int) = view.changeVisibilityInMotionLayout(visibility)
fun setDefaultAnimationList(list: RecyclerView, context: Context) = list.setDefaultAnimationList(context)
fun createByteArrayFromUri(context: Context, uri: Uri) = context.createByteArrayFromUri(uri)
fun openLinkSafe(activity: Activity, linkToOpen: String, whenError: () -> Unit) = activity.openLinkSafe(linkToOpen, whenError)
fun getMessagePreview(text: String, type: String, context: Context) = text.getMessagePreview(type, context)
fun getTranslate(json: JSONObject, deviceLanguage: String) = json.getTranslate(deviceLanguage)
/**
 * The call passes an argument, so it resolves to the one-parameter getForSurfaceInstants rather
 * than recursing into this one.
 */
fun View.getForSurfaceInstants() = getForSurfaceInstants(this)
fun Context.createSurfaceView(dustEffectRenderer: DustEffectRenderer, parent: ViewGroup) =
    createSurfaceView(this, dustEffectRenderer, parent)

