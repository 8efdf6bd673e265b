/*
 * One font family, built from the bundled rubik_mono_one font.
 */
package app.dordanix.v2.presentation.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import app.dordanix.R

val rubikMonoFamily = FontFamily(Font(R.font.rubik_mono_one))
