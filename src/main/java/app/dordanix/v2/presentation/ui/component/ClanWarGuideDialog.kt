/*
 * A bottom-sheet guide to clan wars walks the user through three pages. ClanWarGuideDialog
 * composes nothing while state is false. Otherwise it opens a fully expanded modal sheet hosting
 * ClanWarGuideDialogView, and passes the same onDismiss to the sheet's dismiss request and to the
 * view. The view keeps the current page number in remembered state starting at 1. AnimatedContent
 * swaps the page layout whenever that number changes, and the stage button below the pages raises
 * it by one per click.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialShapes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.toShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.dordanix.bounceClick
import app.dordanix.R
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.mainShape
import coil3.compose.AsyncImage

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun ClanWarGuideDialog(
    state: Boolean,
    clanPics: List<String>,
    onDismiss: () -> Unit
) {
    // Returning early takes the sheet and its remembered state out of composition, so each time
    // state turns true again the sheet state is created fresh.
    if (!state) return
    // skipPartiallyExpanded = true makes the sheet open straight to full height instead of
    // stopping at a half-expanded position.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.background,
    ) {
        ClanWarGuideDialogView(
            clanPics = clanPics,
            onDismiss = onDismiss
        )
    }
}


@Composable
fun ClanWarGuideDialogView(
    clanPics: List<String>,
    onDismiss: () -> Unit
){
    // The stage lives only while this view is in composition, so closing and reopening the guide
    // starts again at page 1.
    val stage = remember { mutableIntStateOf(1) }
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // One guide page per stage
        AnimatedContent(stage.intValue){ mat->
            when(mat){
                // Any stage value other than 1, 2 or 3 matches no branch, so the animated area is
                // empty for it.
                1 -> {
                    Column(horizontalAlignment = Alignment.Start) {

                        // Box draws its children in order, so the background sits under the row of
                        // pictures.
                        Box(contentAlignment = Alignment.TopStart){
                            // matchParentSize sizes the background to the box, whose size comes
                            // from the row, so the background never enlarges the layout. Padding
                            // comes before clip, so the 10 dp inset is outside the mainShape clip,
                            // and alpha halves its opacity.
                            BattleBackground(
                                modifier = Modifier
                                    .matchParentSize()
                                    .padding(horizontal = 10.dp)
                                    .clip(mainShape)
                                    .alpha(.5f),
                                fillRed = 0.5f,
                            )
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 17.dp, vertical = 10.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ){

                                // This page reads clanPics[0] and clanPics[1], so the list must
                                // hold at least two entries before stage 1 is shown.
                                AsyncImage(
                                    model = clanPics[0],
                                    contentDescription = null,
                                    modifier = Modifier
                                        .bounceClick()
                                        .size(60.dp)
                                        .clip(MaterialShapes.Cookie12Sided.toShape())
                                        .background(MaterialTheme.colorScheme.surface),
                                    contentScale = ContentScale.Crop
                                )


                                AsyncImage(
                                    model = clanPics[1],
                                    contentDescription = null,
                                    modifier = Modifier
                                        .bounceClick()
                                        .size(60.dp)
                                        .clip(MaterialShapes.Cookie12Sided.toShape())
                                        .background(MaterialTheme.colorScheme.surface),
                                    contentScale = ContentScale.Crop
                                )
                            }

                        }

                        Spacer14V()
                        TextForGuide(
                            text = stringResource(R.string.pavloffme_930)
                        )
                    }
                }
                2->{
                    Column(horizontalAlignment = Alignment.Start) {
                        // The bank view receives fixed sample values here rather than live data,
                        // with null as its last argument.
                        ClanBankView(
                            Modifier.padding(horizontal = 17.dp),
                            235623,
                            823,
                            50,
                            null
                        )
                        Spacer14V()
                        TextForGuide(
                            text = stringResource(R.string.pavloffme_546)
                        )
                    }
                }
                3->{
                    TextForGuide(
                        text = stringResource(R.string.pavloffme_893)
                    )
                }
            }
        }

        // Each click raises the stage by one. The button also receives the current stage, maxStage
        // 3, and the same onDismiss the sheet uses, as closeOnClick.
        StageButton(
            onClick = { stage.intValue = stage.intValue + 1 },
            stage = stage.intValue,
            maxStage = 3,
            closeOnClick = onDismiss
        )
        Spacer14V()
    }
}

@Composable
@Preview(showBackground = true)
fun ClanWarGuideDialogView_Preview(){
    // The preview wraps the dialog in the app theme and passes state true, so the sheet is
    // composed.
    DordaNixTheme {
        ClanWarGuideDialog(true, listOf(), {})
    }
}
