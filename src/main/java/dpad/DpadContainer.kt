/*
 * Wraps each home-screen section in a full-width elevated card; the JvmName makes Java see these
 * functions on a class named DpadContainer.
 */
@file:JvmName("DpadContainer")

package dpad

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The card that holds each section of the home screen.
 */
@Composable
fun AppCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    ElevatedCard(modifier = modifier.fillMaxWidth(), content = content)
}
