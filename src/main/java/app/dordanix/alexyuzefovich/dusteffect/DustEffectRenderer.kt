/*
 * Plays a short crumble effect over views. composeView, on the caller's thread, snapshots a view
 * into a bitmap and queues it with its position and start time. onDrawFrame, on the GL thread,
 * uploads each bitmap once, draws it as one quad whose shader gets the elapsed seconds, and frees
 * it after one second. The effects list is the only state both threads touch, and each side locks
 * it. Until onSurfaceCreated builds the program, frames are only cleared.
 */
package app.dordanix.alexyuzefovich.dusteffect

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.GLUtils
import android.os.SystemClock
import android.view.View
import app.dordanix.R
import app.dordanix.alexyuzefovich.dusteffect.utils.ShaderUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Stand-in for the dust-effect renderer library the older screens vendor under this package (its
 * renderer class is not in the tree, only its shader utilities): a view handed to composeView is
 * drawn once more on the transparent GL surface and crumbles away in grains over one second.
 */
class DustEffectRenderer(private val context: Context) : GLSurfaceView.Renderer {

    /**
     * texture 0 marks a bitmap that is not yet uploaded, because GL never hands out 0 as a texture
     * name.
     */
    private class Effect(val bitmap: Bitmap, val x: Int, val y: Int, val start: Long, var texture: Int = 0)

    private val effects = ArrayList<Effect>()
    private var program = 0
    /**
     * Width and height start at 1 rather than 0, so the divisions in onDrawFrame stay finite if a
     * frame comes before onSurfaceChanged.
     */
    private var width = 1
    private var height = 1
    /**
     * Four vertices of a unit square drawn as a triangle strip, each with x, y, u, v (16 bytes). v
     * is flipped so the bitmap's top row lands at y = 1.
     */
    private val quad = ByteBuffer.allocateDirect(16 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
        .put(floatArrayOf(0f, 0f, 0f, 1f, 1f, 0f, 1f, 1f, 0f, 1f, 0f, 0f, 1f, 1f, 1f, 0f)).apply { position(0) }

    /** Takes a picture of the view; surfaceOffset is the negated screen position of the GL surface. */
    fun composeView(view: View, surfaceOffset: IntArray) {
        // createBitmap throws on a zero size, so views that are not yet laid out are skipped.
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        synchronized(effects) {
            effects += Effect(bitmap, location[0] + surfaceOffset[0], location[1] + surfaceOffset[1], SystemClock.uptimeMillis())
        }
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        program = ShaderUtils.createProgram(
            ShaderUtils.createShader(context, GLES20.GL_VERTEX_SHADER, R.raw.dust_vertex),
            ShaderUtils.createShader(context, GLES20.GL_FRAGMENT_SHADER, R.raw.dust_fragment)
        )
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        this.width = width
        this.height = height
    }

    override fun onDrawFrame(gl: GL10?) {
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        // Without a program, queued effects wait and keep aging.
        if (program == 0) return
        GLES20.glUseProgram(program)
        GLES20.glEnable(GLES20.GL_BLEND)
        // The source color is added unscaled, which suits colors already multiplied by alpha.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        val position = GLES20.glGetAttribLocation(program, "aPosition")
        val texCoord = GLES20.glGetAttribLocation(program, "aTexCoord")
        quad.position(0)
        // Both attributes read from the one buffer with a 16-byte stride: the position starts at
        // float 0 and the texture coordinates at float 2.
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad)
        quad.position(2)
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, quad)
        GLES20.glEnableVertexAttribArray(position)
        GLES20.glEnableVertexAttribArray(texCoord)
        val now = SystemClock.uptimeMillis()
        synchronized(effects) {
            val iterator = effects.iterator()
            while (iterator.hasNext()) {
                val effect = iterator.next()
                // Seconds since composeView: a view queued 250 ms ago gives 0.25, and at 1000 ms
                // the effect is removed.
                val time = (now - effect.start) / 1000f
                if (time >= 1f) {
                    // This runs even if the texture was never made, and glDeleteTextures ignores
                    // name 0.
                    GLES20.glDeleteTextures(1, intArrayOf(effect.texture), 0)
                    iterator.remove()
                    continue
                }
                // The upload happens here rather than in composeView because GL calls need the GL
                // thread's context.
                if (effect.texture == 0) {
                    val ids = IntArray(1)
                    GLES20.glGenTextures(1, ids, 0)
                    effect.texture = ids[0]
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, effect.texture)
                    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
                    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
                    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
                    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, effect.bitmap, 0)
                }
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, effect.texture)
                // Converts pixels to clip space. With a width of 1080, x = 270 gives left = -0.5.
                // Screen y grows downward and GL y grows upward, hence top = 1 - 2y/height.
                val left = effect.x * 2f / width - 1f
                val top = 1f - effect.y * 2f / height
                val w = effect.bitmap.width * 2f / width
                val h = effect.bitmap.height * 2f / height
                // uRect receives left, bottom, width and height in clip space.
                GLES20.glUniform4f(GLES20.glGetUniformLocation(program, "uRect"), left, top - h, w, h)
                GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "uTime"), time)
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
            }
        }
    }
}
