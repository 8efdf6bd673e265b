/*
 * Holds a lambda that calls the News composable with a fixed model.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.runtime.Composable
import app.dordanix.v2.domain.model.News

internal val newsPreview: @Composable () -> Unit = { News(news = News("", "", true)) }
