/*
 * Draws a section title in small, uppercase label text.
 */
package components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A section's title above its card.
 */
@Composable
fun SectionHeader(modifier: Modifier? = null, title: String? = null) {
    // A null title shows as empty text, and a null modifier becomes the plain Modifier; the 4 dp
    // vertical padding is added after the caller's modifier.
    Text(
        text = title.orEmpty().uppercase(),
        style = MaterialTheme.typography.labelSmall,
        modifier = (modifier ?: Modifier).padding(vertical = 4.dp),
    )
}
