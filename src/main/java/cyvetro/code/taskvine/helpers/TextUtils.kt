/*
 * Shows a block of text cut to a line limit, with a link that expands it to full length and
 * collapses it again. A hidden, zero-height copy of the text is laid out with no line limit so
 * that its real line count can be measured. That count decides whether the link appears, and the
 * visible copy reads the expanded flag to choose its limit.
 */
package cyvetro.code.taskvine.helpers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * maxLines is the collapsed limit: with the default of 2, a text that lays out to 3 lines shows 2
 * lines plus the link, while one of exactly 2 lines shows no link.
 */
@Composable
fun ExpandableText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit,
    color: Color,
    maxLines: Int = 2
) {
    // These states are remembered without keys, so isExpanded is kept when the text changes, and
    // isOverLimit is refreshed on each layout of the hidden copy.
    var isExpanded by remember { mutableStateOf(false) }
    var isOverLimit by remember { mutableStateOf(false) }
    var lineCount by remember { mutableIntStateOf(0) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Draw full text invisible, detect lines
        Text(
            text = text,
            color = color,
            fontSize = fontSize,
            maxLines = Int.MAX_VALUE,
            modifier = Modifier
                .alpha(0f)
                .height(0.dp),
            onTextLayout = { layout ->
                lineCount = layout.lineCount
                isOverLimit = lineCount > maxLines
            },
            textAlign = TextAlign.Justify
        )
        // Only this copy is clamped, and it uses the same font size and alignment as the measured
        // copy.
        Text(
            text = text,
            color = color,
            fontSize = fontSize,
            maxLines = if (isExpanded) Int.MAX_VALUE else maxLines,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Justify
        )

        // Add Read more only if needed
        if (isOverLimit) {
            // A tap flips isExpanded, which recomposes the visible text with or without its limit
            // and swaps the label.
            Text(
                text = if (isExpanded) "Show less" else "Read more",
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(top = 4.dp)
                    .clickable { isExpanded = !isExpanded },
                color = color,
            )
        }
    }
}
