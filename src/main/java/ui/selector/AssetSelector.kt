/*
 * Shows the built-in crosshairs as a tinted grid. Each cell is drawn from its index, the one
 * matching startAssetId is framed, and a tapped index goes to onSelect.
 */
package ui.selector

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.image.ImageResourceLoader
import io.peltelin.noscope.R

/**
 * Indices 0 to 43 are handed to ImageResourceLoader.drawableFor.
 */
private const val BUILT_IN_COUNT = 44

/**
 * The grid of the built-in crosshairs; the one in use is framed.
 */
@Composable
fun AssetSelector(startAssetId: Int, onSelect: (Int) -> Unit) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(text = stringResource(R.string.asset_selector_title), style = MaterialTheme.typography.titleMedium)
        // Adaptive fits as many columns of at least 64dp as the width allows.
        LazyVerticalGrid(columns = GridCells.Adaptive(64.dp), modifier = Modifier.padding(top = 8.dp)) {
            items(BUILT_IN_COUNT) { index ->
                Image(
                    painter = painterResource(id = ImageResourceLoader.drawableFor(index)),
                    contentDescription = "Crosshair image of ${index + 1}",
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary),
                    modifier = Modifier
                        .padding(4.dp)
                        .size(56.dp)
                        .border(2.dp, if (index == startAssetId) MaterialTheme.colorScheme.primary else Color.Transparent)
                        .clickable { onSelect(index) }
                        .padding(6.dp),
                )
            }
        }
    }
}
