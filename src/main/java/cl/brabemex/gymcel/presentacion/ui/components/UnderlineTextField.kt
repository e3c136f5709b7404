/*
 * Shows a Material 3 TextField whose label is plain text and whose underline takes the theme's
 * primary colour on focus; the caller holds the text state.
 */
package cl.brabemex.gymcel.presentacion.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun UnderlineTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    singleLine: Boolean = true
) {
    // Only the focused container is made transparent, so unfocused and disabled fields keep the
    // default container fill.
    val colors = TextFieldDefaults.colors(
        focusedContainerColor = Color.Transparent,
        focusedIndicatorColor = MaterialTheme.colorScheme.primary,
        unfocusedIndicatorColor = MaterialTheme.colorScheme.outline,
        disabledIndicatorColor = MaterialTheme.colorScheme.outline
    )
    // Typed text shows only after the caller feeds it back through value.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = { Text(label) },
        singleLine = singleLine,
        colors = colors
    )
}
