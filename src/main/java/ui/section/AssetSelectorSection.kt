/*
 * Builds the crosshair asset section, a two-tab card: the first tab picks a built-in crosshair
 * image and its tint through dialogs, and the second opens a system image picker for a custom
 * file. AssetSelectorSection collects the tab, asset id and color from two view models and passes
 * them to AssetSelectorDisplay. It routes each user change back to a save or process call on those
 * view models. The display keeps its own saveable tab index, synced from the incoming value, so a
 * tap switches tabs at once while the stored value catches up.
 */
package ui.section

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.provider.OpenableColumns
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.control.CrosshairViewModel
import app.control.OverlayViewModel
import app.prefs.CrosshairSettings
import app.image.ImageResourceLoader
import dpad.AppCard
import io.peltelin.noscope.R
import kotlin.math.roundToInt
import ui.selector.AssetSelector
import ui.selector.ColorSelector

/**
 * These values match positions in the tabs list in AssetSelectorDisplay, and the when block
 * chooses content by them, so reordering that list means changing these too.
 */
private const val TAB_BUILT_IN: Int = 0
private const val TAB_CUSTOM_SRC: Int = 1

// Display name of a content URI, falling back to its last path segment
fun Context.queryDisplayName(uri: Uri): String {
    // A null cursor skips the block, and the outer elvis falls back to the URI's last path
    // segment, or "unknown" when there is none.
    val returnCursor = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
    return returnCursor?.use {
        // The projection asks only for DISPLAY_NAME, so a provider that omits that column makes
        // this throw IllegalArgumentException rather than fall back.
        val nameIndex = it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
        // An empty cursor gets the same fallback as a null one.
        if (it.moveToFirst()) it.getString(nameIndex) else uri.lastPathSegment ?: "unknown"
    } ?: (uri.lastPathSegment ?: "unknown")
}

// Opens the document picker, falling back to the content picker when none is available
@Composable
fun safeDocumentPicker(
    types: Array<String> = arrayOf("*/*"),
    onResult: (Uri?) -> Unit
): () -> Unit {
    val context = LocalContext.current
    // Both launchers are registered during composition, since registering inside the click is not
    // allowed, and both forward to the same onResult.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { onResult(it) }
    val fallback = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { onResult(it) }
    // A new lambda is built whenever any key changes. Arrays compare by identity, so a fresh
    // arrayOf at each call site also counts as a change.
    return remember(launcher, types, fallback, context, onResult) {
        {
            try { launcher.launch(types) }
            catch (e: ActivityNotFoundException) {
                try { fallback.launch(types.firstOrNull() ?: "*/*") }
                catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, "No file picker available on this device", Toast.LENGTH_SHORT).show()
                    // Passing null here lets callers treat a missing picker the same as a
                    // cancelled pick.
                    onResult(null)
                }
            }
        }
    }
}

@Composable
fun AssetSelectorDisplay(
    modifier: Modifier = Modifier,
    onTabChange: (Int) -> Unit = {},
    onAssetChange: (Int) -> Unit = {},
    onColorChange: (Color) -> Unit = {},
    onFileSelected: (Uri) -> Unit = {},
        tabIndex: Int = 0,
assetIndex: Int = 0,
        tint: Color = CrosshairSettings.defaultColor
) {
    // The initial tabIndex is used only the first time; rememberSaveable keeps the user's tab
    // across configuration changes.
    var currentTab by rememberSaveable { mutableIntStateOf(tabIndex) }
        // This reruns only when tabIndex changes, for example when the flow emits 1 after loading
        // while the local tab is 0. After a tap, currentTab already equals the saved value when it
        // comes back, so the check skips the write.
        LaunchedEffect(tabIndex) {
        if (currentTab != tabIndex) currentTab = tabIndex
    }
    val tabs = listOf(R.string.tab_built_in, R.string.tab_custom_src)

    AppCard(modifier = modifier) {
        Column {
            TabRow(selectedTabIndex = currentTab, containerColor = Color.Transparent) {
                tabs.forEachIndexed { index, tabRes ->
                    Tab(
                        selected = currentTab == index,
                        onClick = { currentTab = index; onTabChange(index) },
                        text = { Text(text = stringResource(tabRes)) }
                    )
                }
            }

            when (currentTab) {
                TAB_BUILT_IN -> BuiltInAssetSelector(onAssetChange, onColorChange, assetIndex, tint)
                TAB_CUSTOM_SRC -> CustomAssetSelector(onFileSelected)
            }
        }
    }
}

@Composable
fun AssetSelectorSection(
    modifier: Modifier = Modifier,
    assetViewModel: OverlayViewModel,
    crosshairViewModel: CrosshairViewModel
) {
    // Reading .value below makes this function recompose on each emission; collection pauses while
    // the lifecycle is below STARTED.
    val tabState = assetViewModel.getTabFlow().collectAsStateWithLifecycle()
    val assetIdState = assetViewModel.getAssetIdFlow().collectAsStateWithLifecycle()
    val colorState = crosshairViewModel.getColorFlow().collectAsStateWithLifecycle()
    val context = LocalContext.current

    AssetSelectorDisplay(
        modifier = modifier,
        onTabChange = { assetViewModel.saveTab(it) },
        onAssetChange = { assetViewModel.saveAssetId(it) },
        onColorChange = { crosshairViewModel.saveColor(it) },
        onFileSelected = { assetViewModel.processImage(context, it) },
        tabIndex = tabState.value,
        assetIndex = assetIdState.value,
        tint = colorState.value
    )
}

@Composable
fun BuiltInAssetSelector(
    onAssetIdChange: (Int) -> Unit,
    onTintChange: (Color) -> Unit,
    assetIndex: Int,
    tint: Color,
) {
    // Both flags are saveable, so an open dialog is shown again after rotation.
    var showCrosshairPicker by rememberSaveable { mutableStateOf(false) }
    var showTintPicker by rememberSaveable { mutableStateOf(false) }
    val configuration = LocalConfiguration.current

    if (showCrosshairPicker) {
        Dialog(
            onDismissRequest = { showCrosshairPicker = false },
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            Surface(
                modifier = Modifier.layout { measurable, constraints ->
                    val factor = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 1.0f else 0.8f
                    val placeable = measurable.measure(constraints.copy(
                        maxWidth = (constraints.maxWidth * 0.8f).roundToInt(),
                        maxHeight = (constraints.maxHeight * factor).roundToInt()
                    ))
                    // The layout is sized to the measured child, so the Surface takes only the
                    // space the reduced constraints allowed.
                    layout(placeable.width, placeable.height) {
                        placeable.place(0, 0)
                    }
                }
            ) {
                // Picking an asset saves it and closes the dialog in the same callback.
                AssetSelector(startAssetId = assetIndex) {
                    onAssetIdChange(it)
                    showCrosshairPicker = false
                }
            }
        }
    }

    if (showTintPicker) {
        Dialog(onDismissRequest = { showTintPicker = false }) {
            Surface {
                // onTintChange is passed both directly and through onSave; both buttons close the
                // dialog.
                ColorSelector(
                    color = tint,
                    onColorChange = onTintChange,
                    onCancel = { showTintPicker = false },
                    onSave = {
                        showTintPicker = false
                        onTintChange(it)
                    }
                )
            }
        }
    }

    Row(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.weight(1f).clickable { showCrosshairPicker = true }.padding(vertical = 15.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The preview uses the theme's primary color, not the chosen tint; the tint appears
            // only in the swatch next to it.
            Image(
                painter = painterResource(id = ImageResourceLoader.drawableFor(assetIndex)),
                contentDescription = "Crosshair image of ${assetIndex + 1}",
                modifier = Modifier.size(56.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
            )
            Text(text = stringResource(R.string.asset_style), fontSize = 14.sp, modifier = Modifier.padding(top = 8.dp))
        }
        Column(
            modifier = Modifier.weight(1f).clickable { showTintPicker = true }.padding(vertical = 15.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(modifier = Modifier.size(56.dp).background(tint))
            Text(text = stringResource(R.string.asset_color), fontSize = 14.sp, modifier = Modifier.padding(top = 8.dp))
        }
    }
}

@Composable
fun CustomAssetSelector(
    onCustomFileSelected: (Uri) -> Unit,
    context: Context = LocalContext.current,
) {
    // A null result, from a cancelled pick or no available picker, does nothing here.
    val pickImage = safeDocumentPicker(arrayOf("image/*")) { uri ->
        uri?.let {
            onCustomFileSelected(it)
            // The file is handed on first, and then its display name is queried for the toast.
            Toast.makeText(context, "Loaded: ${context.queryDisplayName(it)}", Toast.LENGTH_SHORT).show()
        }
    }

    Column(
        modifier = Modifier.padding(24.dp).fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.desc_custom_src),
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Each tap runs the remembered picker lambda, which tries OpenDocument first and then
        // GetContent.
        Button(onClick = { pickImage.invoke() }) {
            Text(text = "Choose image")
        }
    }
}
