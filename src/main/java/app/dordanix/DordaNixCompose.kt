/*
 * Gathers small extension helpers for views, activities, strings, JSON and Compose modifiers that
 * screens call directly. Most helpers act on a single call: they read the receiver's own state,
 * such as scale, layout params or context, and either start a view animation or return a derived
 * value. They do not share state with each other. Some helpers build on others: the open and close
 * layout animations use visible, margin uses dpToPx, and createSurfaceView mounts a full-size
 * transparent GL layer over a parent so that the dust renderer draws above sibling views.
 */
package app.dordanix

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.net.Uri.fromParts
import android.opengl.GLSurfaceView
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import app.dordanix.alexyuzefovich.dusteffect.DustEffectRenderer

import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable

import java.security.MessageDigest

import kotlin.math.abs

import coil3.load
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RetryPolicy
import com.google.android.material.chip.ChipGroup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Opens the system app-details page for this package. NEW_TASK lets the settings screen start as
 * its own task.
 */
fun Activity.openDeviceSettings() {
    val intent =
        Intent(ACTION_APPLICATION_DETAILS_SETTINGS, fromParts("package", packageName, null))
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    this.startActivity(intent)
}

fun String.sha256(): String {
    val bytes = this.toByteArray()
    val md = MessageDigest.getInstance("SHA-256")
    val digest = md.digest(bytes)
    // Each byte becomes two lowercase hex digits, negative bytes included, so the SHA-256 result
    // is always 64 characters.
    return digest.fold("", { str, it -> str + "%02x".format(it) })
}

// Negated on-screen position of the view
fun getForSurfaceInstants(view: View): IntArray {
    // A view drawn at screen position (120, 300) yields [-120, -300], the offset that shifts
    // drawing back to the view's origin.
    val location = IntArray(2) { 0 }
    view.getLocationOnScreen(location)
    for (i in location.indices) {
        location[i] *= -1
    }
    return location
}

fun createSurfaceView(context: Context, dustEffectRenderer: DustEffectRenderer, parent: ViewGroup) {
    val surface = GLSurfaceView(context)
    surface.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    // The context version and config chooser must be set before setRenderer, because GLSurfaceView
    // throws IllegalStateException if they are changed once a renderer exists.
    surface.setEGLContextClientVersion(2)
    surface.setZOrderOnTop(true)
    // Requests 8 bits per RGBA channel, a 16-bit depth buffer and no stencil. Together with the
    // RGBA_8888 holder format and top z-order, cleared pixels stay transparent over the views
    // beneath.
    surface.setEGLConfigChooser(8, 8, 8, 8, 16, 0)
    surface.holder.setFormat(PixelFormat.RGBA_8888)
    surface.setRenderer(dustEffectRenderer)

    parent.addView(surface)
}

/**
 * Replaces the button icon with an extra-small indeterminate spinner tinted with tintColor, which
 * defaults to the icon tint's default color.
 */
fun MaterialButton.showProgress(tintColor: Int = this.iconTint.defaultColor) {
    val spec = CircularProgressIndicatorSpec(
        /* context= */ context,
        /* attrs= */ null,
        /* defStyleAttr= */ 0,
        R.style.Widget_Material3_CircularProgressIndicator_ExtraSmall
    )
    spec.indicatorColors = intArrayOf(tintColor)
    this.icon = IndeterminateDrawable.createCircularDrawable(context, spec)
}

/**
 * Any exception from parsing or launching, such as no app handling the link, is passed to
 * whenError instead of being thrown.
 */
fun Activity.openLinkSafe(linkToOpen: String, whenError:() -> Unit) {
    try {
        val intent = Intent(
            Intent.ACTION_VIEW, Uri.parse(linkToOpen)
        )
        this.startActivity(intent)
    } catch (e: Exception) {
        whenError()
    }
}

fun String.getMessagePreview(type: String, context: Context): String {
    // Only the types image, html_post and rating are replaced with a fixed localized label. Any
    // other type returns the receiver text unchanged.
    return when (type) {
        "image" -> {
            context.getString(R.string.pavloffme_570)
        }

        "html_post" -> {
            context.getString(R.string.pavloffme_597)
        }
        "rating" -> {
            context.getString(R.string.pavloffme_598)
        }
        else -> this
    }
}

/**
 * One snapMode covers both axes, so SNAP_TO_START aligns the target item's leading edge. When no
 * layout manager is attached, nothing happens.
 */
fun RecyclerView.smoothSnapToPosition(position: Int, snapMode: Int = LinearSmoothScroller.SNAP_TO_START) {
    val smoothScroller = object : LinearSmoothScroller (context) {
        override fun getVerticalSnapPreference(): Int {
            return snapMode
        }

        override fun getHorizontalSnapPreference(): Int {
            return snapMode
        }
    }
    smoothScroller.targetPosition = position
    layoutManager?.startSmoothScroll(smoothScroller)
}

/**
 * The receiver's parent must be a MotionLayout, or the cast throws. Each constraint set that
 * exists gets the new visibility for this view's id and is applied, so the change survives later
 * transitions between states.
 */
fun View.changeVisibilityInMotionLayout(visibility: Int) {
    CoroutineScope(Dispatchers.Main).launch {
        val motionLayout = this@changeVisibilityInMotionLayout.parent as MotionLayout
        val constrained = motionLayout.constraintSetIds
        for (i in constrained) {
            val constraintSet = (motionLayout.getConstraintSet(i))
            if (constraintSet != null) {
                constraintSet.setVisibility(
                    this@changeVisibilityInMotionLayout.id,
                    visibility
                )
                constraintSet.applyTo(motionLayout)
            }
        }
    }
}

/**
 * The touch listener returns true for every event, so the view's own click handling never runs.
 * Taps and long presses reach callers only through the detector's callbacks.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.enableLongPressAnimation(action: () -> Unit, actionOnSingleClick: (() -> Unit)? = null) {
    // Springs the view back from the pressed 95 percent.
    fun restoreFullScale() = animate()
        .setInterpolator(OvershootInterpolator())
        .scaleX(1f)
        .scaleY(1f)
        .setDuration(200)
        .start()

    val gestureDetector = GestureDetector(
        context,
        object : GestureDetector.SimpleOnGestureListener() {

            // Returns the view to full size before running the long-press action, so the action
            // starts from an unpressed look.
            override fun onLongPress(e: MotionEvent) {
                super.onLongPress(e)
                if (this@enableLongPressAnimation.scaleX != 1f || this@enableLongPressAnimation.scaleY != 1f) {
                    restoreFullScale()
                }
                action()
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                if (this@enableLongPressAnimation.scaleX != 1f || this@enableLongPressAnimation.scaleY != 1f) {
                    restoreFullScale()
                }
                return super.onSingleTapUp(e)
            }

            // Every touch-down shrinks the view to 95 percent. The up, cancel and tap callbacks
            // later restore it.
            override fun onDown(e: MotionEvent): Boolean {
                this@enableLongPressAnimation
                    .animate()
                    .setInterpolator(OvershootInterpolator())
                    .scaleX(0.95f)
                    .scaleY(0.95f)
                    .setDuration(200)
                    .start()
                return super.onDown(e)
            }

            // Fires only after the double-tap timeout passes without a second tap, so
            // actionOnSingleClick runs slightly after the finger lifts.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                actionOnSingleClick?.invoke()
                if (this@enableLongPressAnimation.scaleX != 1f || this@enableLongPressAnimation.scaleY != 1f) {
                    restoreFullScale()
                }
                return super.onSingleTapConfirmed(e)
            }
        }
    )

    setOnTouchListener { _, event ->
        gestureDetector.onTouchEvent(event)
        // Restoring on up and cancel covers gestures the detector reports no tap for, such as
        // drags or a finger leaving the view.
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            restoreFullScale()
        }
        true
    }
}

/**
 * Reads the whole content into memory. Returns null only when the resolver gives no stream, while
 * exceptions from opening or reading propagate. use closes the stream even when reading fails.
 */
fun Context.createByteArrayFromUri(uri: Uri): ByteArray? {
    val bitmap: ByteArray?
    val stream = contentResolver.openInputStream(uri) ?: return null
    bitmap = stream.buffered().use {
        it.readBytes()
    }
    return bitmap
}

infix fun View.visible(status: Boolean) {
    visibility = if (status) View.VISIBLE else View.GONE
}

fun RecyclerView.setDefaultAnimationList(context: Context) {
    layoutAnimation =
        AnimationUtils.loadLayoutAnimation(
            context,
            R.anim.layout_animation
        )
}

/**
 * Each non-null value is converted from dp to pixels. start maps to leftMargin and end to
 * rightMargin. When the params lack margins, nothing changes.
 */
fun View.margin(start: Float? = null, top: Float? = null, end: Float? = null, bottom: Float? = null) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val p = layoutParams as ViewGroup.MarginLayoutParams
        start?.run { p.leftMargin = dpToPx(this) }
        top?.run { p.topMargin = dpToPx(this) }
        end?.run { p.rightMargin = dpToPx(this) }
        bottom?.run { p.bottomMargin = dpToPx(this) }
    }
}

inline fun <reified T: ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
    // block runs only when the current params are of type T. Otherwise the call does nothing.
    if (layoutParams is T) block(layoutParams as T)
}

fun View.dpToPx(dp: Float) = context.dpToPx(dp)

/**
 * toInt truncates the result: 10 dp at density 2.625 gives 26.25, which becomes 26 px.
 */
fun Context.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    ).toInt()

fun JSONObject.getTranslate(deviceLanguage: String, prefix: String = "text"): String {
    // "en" reads key text_en and "uk" reads text_uk. Any other language, including an empty one,
    // reads text_ru. getString throws JSONException if the key is missing.
    return if (deviceLanguage == "en") {
        this.getString(prefix + "_en")
    } else if (deviceLanguage == "uk") {
        this.getString(prefix + "_uk")
    } else {
        this.getString(prefix + "_ru")
    }
}

fun View.startAnimationClick() {
    this.animate()
        .setInterpolator(OvershootInterpolator())
        .scaleX(0.95f)
        .scaleY(0.95f)
        .setDuration(200)
        .withEndAction {
            // Runs only after the press-in finishes, giving a 400 ms dip to 95 percent and back.
            this
                .animate()
                .setInterpolator(OvershootInterpolator())
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(200)
                .start()
        }
}

/**
 * Three chained 60 ms steps rotate the view to -4, +4 and then 0 degrees, 180 ms in total.
 */
fun View.startAnimationShake() {
    this
        .animate()
        .rotation(-4f)
        .setDuration(60)
        .withEndAction {
            this
                .animate()
                .rotation(4f)
                .setDuration(60)
                .withEndAction {
                    this
                        .animate()
                        .rotation(0f)
                        .setDuration(60)
                        .start()
                }
                .start()
        }
        .start()
}

fun View.startAnimationOpenLayout() {
    // Resets to half size and fully transparent before animating, so the view always grows from
    // the same state. The overshoot briefly scales it past full size.
    this.visible(true)
    this.scaleX = 0.5f
    this.scaleY = 0.5f
    this.alpha = 0f
    this.animate()
        .scaleX(1f)
        .scaleY(1f)
        .alpha(1f)
        .setDuration(400)
        .setInterpolator(OvershootInterpolator())
        .start()
}

fun View.startAnimationCloseLayout() {
    this.animate()
        .scaleX(0.5f)
        .scaleY(0.5f)
        .alpha(0f)
        .setDuration(400)
        .setInterpolator(OvershootInterpolator())
        .withEndAction {
            // The view becomes GONE only after the shrink and fade end, so it stays laid out while
            // it animates.
            this.visible(false)
        }
        .start()
}

fun pluralizeRU(n: Int, form1: String, form2: String, form5: String): String {

    // Only the last two digits matter. For 21, n1 is 1 and n10 is 2, giving form1. For 12 or 111,
    // n10 is 1, giving form5. For -23, abs yields n1 of 3 and form2, while the printed number
    // keeps its sign.
    val n1 = abs(n) % 10
    val n10 = abs(n) / 10 % 10

    if (n10 == 1) {
        return "$n $form5"
    }

    if (n1 == 1) {
        return "$n $form1"
    }

    if (n1 in 2..4) {
        return "$n $form2"
    }

    return "$n $form5"
}

/**
 * Scales the element to 96.5 percent while a pointer is down. The empty clickable with no
 * indication keeps click semantics without a ripple.
 */
fun Modifier.bounceClick() = composed {
    var buttonState by remember { mutableStateOf(ButtonState.Idle) }
    val scale by animateFloatAsState(
        targetValue = if (buttonState == ButtonState.Pressed) 0.965f else 1f, label = "onCLick"
    )

    this
        .graphicsLayer {
            scaleX = scale
            scaleY = scale
        }
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = {}
        )
        .pointerInput(buttonState) {
            awaitPointerEventScope {
                buttonState = if (buttonState == ButtonState.Pressed) {
                    waitForUpOrCancellation()
                    ButtonState.Idle
                } else {
                    awaitFirstDown(false)
                    ButtonState.Pressed
                }
            }
        }
}

/** Retry policy of every Volley request of the older screens: 10 s, one retry. */
val dordaNixRetryPolicy: RetryPolicy = DefaultRetryPolicy(10_000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)

/** Loads a picture into the view, cropped to a circle. */
fun ImageView.imageCircle(url: String) {
    // Loads the image asynchronously with Coil and crops it to a circle before it is shown.
    load(url) { transformations(CircleCropTransformation()) }
}

/** Index of the checked child of the group, -1 when none is checked. */
fun ChipGroup.getCheckedIndex(): Int = indexOfChild(findViewById(checkedChipId))
