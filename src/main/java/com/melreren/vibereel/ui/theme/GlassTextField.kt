/*
 * Wraps OutlinedTextField with a fixed shape and colors; callers supply only the value, change
 * handler, label, line limits, modifier and an optional trailing icon. Text and container colors
 * are the same in both focus states, so focus shows only in the border and cursor.
 */
package com.melreren.vibereel.ui.theme

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.melreren.vibereel.R

/**
 * Text field in the Arctic glass style: a translucent dark surface, light text, a glowing outline
 * while focused, and the mood hint beside the label while empty.
 */
@Composable
fun GlassTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    maxLines: Int = 1,
    minLines: Int = 1,
    trailingIcon: @Composable (() -> Unit)? = null
) {
    // The field is fully controlled: it shows value and reports edits through onValueChange, so
    // the caller must store the new text and pass it back, or typing has no effect. maxLines and
    // minLines default to 1, which gives a single-line field unless the caller raises them.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = {
            label()
            if (value.isEmpty()) Text(stringResource(R.string.mood_input_hint))
        },
        modifier = modifier,
        maxLines = maxLines,
        minLines = minLines,
        trailingIcon = trailingIcon,
        shape = ArcticShapes.glass,
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = Color.White,
            unfocusedTextColor = Color.White,
            focusedContainerColor = ArcticColors.glassSurfaceDark,
            unfocusedContainerColor = ArcticColors.glassSurfaceDark,
            focusedBorderColor = ArcticColors.Glow.secondaryDark,
            unfocusedBorderColor = ArcticColors.glassStrokeDark,
            focusedLabelColor = Color(0x99FFFFFF),
            unfocusedLabelColor = Color(0x99FFFFFF),
            cursorColor = ArcticColors.Info.color500
        )
    )
}
