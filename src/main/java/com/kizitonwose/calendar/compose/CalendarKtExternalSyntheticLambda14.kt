/*
 * Carries the same sixteen values, with the same types and order, as
 * CalendarKt$$ExternalSyntheticLambda13. When applied to a LazyListScope, it forwards them plus
 * the scope to a different CalendarKt method and returns its result. The two classes differ only
 * in which method receives the call.
 */
package com.kizitonwose.calendar.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import com.kizitonwose.calendar.compose.yearcalendar.YearCalendarState
import com.kizitonwose.calendar.compose.yearcalendar.YearContentHeightMode
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import kotlin.jvm.functions.Function5

class `CalendarKt$$ExternalSyntheticLambda14`(
    val state: YearCalendarState,
    val yearIndex: Int,
    val headerSpacing: Float,
    val monthSpacing: Float,
    val contentPadding: PaddingValues,
    val heightMode: YearContentHeightMode,
    val yearHeader: Function1<*, *>,
    val headerContent: Function4<*, *, *, *, *>,
    val headerPlaceholder: Function4<*, *, *, *, *>,
    val monthContent: Function5<*, *, *, *, *, *>,
    val dayHeader: Function4<*, *, *, *, *>,
    val dayContent: Function5<*, *, *, *, *, *>,
    val weekHeader: Function4<*, *, *, *, *>,
    val weekContent: Function5<*, *, *, *, *, *>,
    val footer: Function4<*, *, *, *, *>,
    val footerContent: Function5<*, *, *, *, *, *>
) : Function1<LazyListScope, Any?> {
    override fun invoke(p1: LazyListScope): Any? {
        // Each field is a read-only reference set by the constructor, so repeated calls pass the
        // same objects; only the scope argument can differ between calls.
        return CalendarKt.`$r8$lambda$9uxzeHBJ_ooaC5dyI7BRBeuGSZI`(
            state,
            yearIndex,
            headerSpacing,
            monthSpacing,
            contentPadding,
            heightMode,
            yearHeader,
            headerContent,
            headerPlaceholder,
            monthContent,
            dayHeader,
            dayContent,
            weekHeader,
            weekContent,
            footer,
            footerContent,
            p1
        )
    }
}
