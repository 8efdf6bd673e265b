package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import app.dordanix.R
import app.dordanix.bounceClick
import app.dordanix.clickableWithoutRipple
import app.dordanix.downloadImage
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.model.UserTop
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

import coil3.compose.AsyncImage

import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.rememberHazeState

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Full-screen фотогалерея — полноэкранный диалог просмотра изображения с увеличением
 * (pinch-to-zoom, pan, double-tap) поверх blur'ного фона и (опционально) плавающей
 * панелью владельца изображения + кнопкой скачать.
 *
 * @param state рисуется ли диалог. При false — рекомпозиция пустая.
 * @param modifier модификатор корневого [Column] (на полный размер экрана).
 * @param hazeState haze-источник blur'а фона.
 * @param model что рисуется: для `String` рядом станет доступна кнопка «Скачать»,
 *              для остальных моделей кнопки скачивания не будет.
 * @param user автор/владелец изображения — заполняет мини-панель в нижней bar.
 *            `null` или текущий пользователь — мини-панель прячется.
 * @param profileOnClick открыть профиль автора.
 * @param closeOnClick закрыть галерею (вызывается и по тапу по экрану, и по кнопке «Назад»).
 */
@Composable
fun ImageViewer (

    state: Boolean,
    modifier: Modifier = Modifier,
    hazeState: HazeState,
    model: Any,
    user: UserTop?,
    profileOnClick: () -> Unit = {},
    closeOnClick: () -> Unit = {}

) {

    // When closed, the dialog leaves the composition, so the zoom state inside it is dropped and
    // reopening starts at scale 1.
    if (!state) return

    val context = LocalContext.current

    // The first argument is the dismiss request, so the system back action and the back button
    // both call closeOnClick. A dialog that is not platform-width and does not fit system windows
    // fills the whole screen, including the area under the system bars.
    Dialog (

        closeOnClick,

        DialogProperties (

            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false

        )

    ) {

        // The blurred backdrop is tinted with the theme background color.
        val hazeStyle = HazeStyle.Unspecified.copy (

            backgroundColor = MaterialTheme.colorScheme.background

        )

        Column (

            modifier
            .fillMaxSize()
            .clickableWithoutRipple {

                closeOnClick()

            }
            .hazeEffect (

                state = hazeState,
                style = hazeStyle

            ) {

                blurEnabled = true

            },

            Arrangement.Top,
            Alignment.Start

        ) {

            TopBackBar (

                Modifier,
                null,
                stringResource (

                    R.string.pavloffme_572

                ),
                closeOnClick,
                false

            )

            ZoomableImage (

                model,
                Modifier
                .fillMaxSize()
                .weight(
                    1F
                )

            )

            Row (

                Modifier
                .fillMaxWidth()
                .height(
                    IntrinsicSize.Min
                )
                .navigationBarsPadding()
                .padding (

                    17.dp

                ),

                Arrangement.Center,
                Alignment.CenterVertically

            ) {

                // The author panel is hidden for the current user's own image. The spacer is
                // placed only together with the panel, so the download button never has a stray
                // gap.
                if (user != null && user.userId != AppState.userId) {

                    Box (

                        Modifier
                        .bounceClick()
                        .clickableWithoutRipple {

                            profileOnClick()

                        }
                        .background (

                            MaterialTheme.colorScheme.surface,
                            CircleShape

                        )
                        .padding (

                            10.dp

                        ),

                        Alignment.TopStart

                    ) {

                        UserMiniLine (

                            Modifier,
                            null,
                            user.pic,
                            false,
                            user.name,
                            user.text,
                            user.isOnline,
                            user.userId,
                            user.isPremium

                        )

                    }

                    Spacer7H()

                }

                // Only a String model can be downloaded. The check also smart-casts model for
                // downloadImage.
                if (model is String) Box (

                    Modifier
                    .fillMaxHeight()
                    .bounceClick()
                    .clickableWithoutRipple { downloadImage (

                        context,
                        model

                    ) }
                    .background (

                        MaterialTheme.colorScheme.surface,
                        CircleShape

                    )
                    .aspectRatio (

                        1f

                    )
                    .padding (

                        10.dp

                    ),

                    Alignment.Center

                ) {

                    IconWithSize (

                        Modifier,
                        painterResource (

                            R.drawable.download_24px

                        ),
                        25.dp,
                        MaterialTheme.colorScheme.onSurface

                    )

                }

            }

        }

    }

}

/**
 * Контейнер изображения с pinch-to-zoom, панорамированием и зумом по двойному тапу.
 * Смещение всегда зажимается в границы, которые даёт текущий масштаб.
 *
 * @param model источник изображения для [AsyncImage].
 */
@Composable
fun ZoomableImage (

    model: Any,
    modifier: Modifier = Modifier

) {

    val coroutineScope = rememberCoroutineScope()
    val boxSize = remember { mutableStateOf (

        IntSize.Zero

    ) }
    val scale = remember { Animatable (

        1f

    ) }
    val offsetX = remember { Animatable (

        0f

    ) }
    val offsetY = remember { Animatable (

        0f

    ) }

    // Пределы масштаба и масштаб, до которого приближает двойной тап
    val minScale = 1.0f
    val doubleTapScale = 2.5f
    val maxScale = 5.0f

    // Remembered so the handler keeps the same identity across recompositions. A new instance
    // would restart pointer input on every recomposition.
    val onDoubleTap = remember(
        coroutineScope,
        scale,
        offsetX,
        offsetY
    ) { PointerInputEventHandler { detectTapGestures(onDoubleTap = { tap ->
        coroutineScope.launch {
            // Any zoom above 1, including a slight pinch such as 1.1, makes a double tap reset to
            // scale 1 and centre instead of zooming further.
            if (scale.value > minScale) {
                animateToState(
                    scale,
                    offsetX,
                    offsetY,
                    minScale,
                    Offset.Zero
                )
            } else {
                // Keeps the double-tap target inside the pinch limits if these constants are
                // changed independently.
                val targetScale = doubleTapScale.coerceIn(
                    minScale,
                    maxScale
                )
                val zoomed = calculateZoomOffset(
                    scale.value,
                    targetScale,
                    Offset(
                        offsetX.value,
                        offsetY.value
                    ),
                    tap,
                    boxSize.value
                )
                animateToState(
                    scale,
                    offsetX,
                    offsetY,
                    targetScale,
                    clampOffset(
                        zoomed.x,
                        zoomed.y,
                        targetScale,
                        boxSize.value
                    )
                )
            }
        }
    }) } }
    // Passing false as the first argument means pan and zoom are not locked together, so both
    // apply in the same gesture. Rotation is ignored.
    val onPointerInput = remember(
        coroutineScope,
        scale,
        offsetX,
        offsetY
    ) { PointerInputEventHandler { detectTransformGestures(false) { centroid, pan, zoom, _ ->
        coroutineScope.launch {
            // zoom is the factor for this gesture event, so it multiplies the current scale.
            // Example: 4 × 1.5 = 6, which is limited to 5.
            val newScale = (scale.value * zoom).coerceIn(
                minScale,
                maxScale
            )
            val zoomed = calculateZoomOffset(
                scale.value,
                newScale,
                Offset(
                    offsetX.value,
                    offsetY.value
                ),
                centroid,
                boxSize.value
            )
            // Pan is applied after the zoom correction and before clamping, so one event can zoom
            // and drag together without the image leaving its bounds.
            snapToState(
                scale,
                offsetX,
                offsetY,
                newScale,
                clampOffset(
                    zoomed.x + pan.x,
                    zoomed.y + pan.y,
                    newScale,
                    boxSize.value
                )
            )
        }
    } } }

    Box (

        modifier = modifier
        .clipToBounds()
        .onSizeChanged { size -> boxSize.value = size },
        contentAlignment = Alignment.Center

    ) {

        AsyncImage (

            model,
            null,
            Modifier
            .fillMaxSize()
            .pointerInput(
                boxSize.value,
                onDoubleTap
            )
            .pointerInput(
                boxSize.value,
                onPointerInput
            )
            .graphicsLayer { scaleX = scale.value; scaleY = scale.value; translationX = offsetX.value; translationY = offsetY.value },
            contentScale = ContentScale.Fit

        )

    }

}

/**
 * Максимальный допустимый офсет для масштаба [scale] и размера контейнера [size].
 *
 * Слой масштабируется вокруг центра, поэтому с каждой стороны он выступает
 * на `size × (scale − 1) / 2`; при `scale <= 1` смещение не допускается.
 */
private fun maxOffset (

    scale: Float,
    size: IntSize

): Offset {

    val extra = scale - 1.0f

    // Example: width 1000 at scale 3 gives extra = 2, so the image may shift up to 1000 px either
    // way. Before the first layout the size is zero, so every offset clamps to 0.
    val maxX = (size.width * extra / 2.0f).coerceAtLeast(
        0.0f
    )
    val maxY = (size.height * extra / 2.0f).coerceAtLeast(
        0.0f
    )

    return Offset(
        maxX,
        maxY
    )

}

/**
 * Зажимает произвольный offset [x], [y] внутрь границ [-maxOffset..+maxOffset] для [scale] и [size].
 * Сам [scale] и [size] здесь не клэмпятся — только смещение.
 */
private fun clampOffset (

    x: Float,
    y: Float,
    scale: Float,
    size: IntSize

): Offset {

    val max = maxOffset(
        scale,
        size
    )

    val clampedX = x.coerceIn(
        -max.x,
        max.x
    )
    val clampedY = y.coerceIn(
        -max.y,
        max.y
    )

    return Offset(
        clampedX,
        clampedY
    )

}

/**
 * Плавно перемещает все три оси (масштаб + offsetX + offsetY) из текущего состояния
 * на [targetScale] / [targetOffset]. Внутренние анимации выполняются **параллельно**
 * через корутины — это даёт один непрерывный переход, а не три последовательных.
 */
private suspend fun animateToState (

    scale: Animatable<Float, AnimationVector1D>,
    offsetX: Animatable<Float, AnimationVector1D>,
    offsetY: Animatable<Float, AnimationVector1D>,
    targetScale: Float,
    targetOffset: Offset

) {

    // coroutineScope returns only after all three animations finish. The double-tap coroutine
    // therefore ends together with the whole transition.
    coroutineScope { launch {

        scale.animateTo(
            targetScale
        )

    }
    launch {

        offsetX.animateTo(
            targetOffset.x
        )

    }
    launch {

        offsetY.animateTo(
            targetOffset.y
        )

    } }

}

/**
 * Мгновенный (snap) переход всех трёх осей в целевое состояние — без анимации,
 * чтобы изображение следовало за пальцами без задержек.
 */
private suspend fun snapToState (

    scale: Animatable<Float, AnimationVector1D>,
    offsetX: Animatable<Float, AnimationVector1D>,
    offsetY: Animatable<Float, AnimationVector1D>,
    targetScale: Float,
    targetOffset: Offset

) {

    coroutineScope { launch {

        scale.snapTo(
            targetScale
        )

    }
    launch {

        offsetX.snapTo(
            targetOffset.x
        )

    }
    launch {

        offsetY.snapTo(
            targetOffset.y
        )

    } }

}

/**
 * Пересчитывает offset при зуме так, чтобы точка под [centroid] **оставалась**
 * под пальцами при изменении масштаба с [currentScale] на [newScale].
 *
 * Изображение масштабируется вокруг центра контейнера, поэтому:
 *
 * ```
 * newOffset = offset * k + (centroid - center) * (1 - k)
 * ```
 *
 * где `k = newScale / currentScale`, `center = containerSize / 2`.
 *
 * Финальный клэмп под границы выполняется снаружи в [clampOffset].
 */
private fun calculateZoomOffset (

    currentScale: Float,
    newScale: Float,
    offset: Offset,
    centroid: Offset,
    containerSize: IntSize

): Offset {

    val center = Offset(
        containerSize.width / 2.0f,
        containerSize.height / 2.0f
    )
    // currentScale is never zero. Scale starts at 1, and every target passed to it is first
    // limited to minScale..maxScale.
    val factor = newScale / currentScale

    // Worked example: a 1000×1000 box has its centre at (500, 500). A double tap at (700, 500)
    // while at scale 1 with no offset gives k = 2.5. The result is 0 + (200, 0) × (1 − 2.5) =
    // (−300, 0), so the tapped point stays at x = 700.
    return offset * factor + (centroid - center) * (1.0f - factor)

}

@Composable
@Preview
fun ImageViewerPreview () {

    val hazeState = rememberHazeState()

    DordaNixTheme(false) {

        Box (

            Modifier,
            Alignment.TopStart

        ) {

            ImageViewer (

                true,
                hazeState = hazeState,
                model = "",
                user = UserTop (

                    true,
                    true,
                    1,
                    "Alex",
                    "",
                    ""

                )

            )

        }

    }

}
