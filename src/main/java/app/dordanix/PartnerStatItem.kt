/*
 * Renders a small rounded card with the name in small text above the count in larger semibold
 * text. All colors come from resources, so they follow the app's resource values.
 */
package app.dordanix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** One partner of the profile's stats: its name and how many tasks were done there. */
@Composable
fun PartnerStatItem(name: String, count: Int) {
    // The background comes before the padding, so the color fills the padded area and the text
    // sits 12 by 8 dp inside it.
    Column(
        Modifier
            .background(colorResource(R.color.purple_200), RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        Text(name, color = colorResource(R.color.title), fontSize = 13.sp)
        Text(count.toString(), color = colorResource(R.color.title), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
}
