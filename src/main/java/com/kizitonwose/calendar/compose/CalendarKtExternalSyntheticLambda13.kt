/*
 * Captures a YearCalendarState, a year index, two Float spacings, padding, a YearContentHeightMode
 * and ten function values, so they can be applied later to a LazyListScope. Calling it passes the
 * sixteen captured values in declared order, plus the scope, to one CalendarKt method and returns
 * that method's result. Nothing is cached, so every call forwards the values again.
 */
package com.kizitonwose.calendar.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import com.kizitonwose.calendar.compose.yearcalendar.YearCalendarState
import com.kizitonwose.calendar.compose.yearcalendar.YearContentHeightMode
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import kotlin.jvm.functions.Function5

class `CalendarKt$$ExternalSyntheticLambda13`(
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
        // The scope goes last. headerSpacing and monthSpacing are both Float, and several function
        // fields have the same arity, so reordering them still compiles but mixes up their roles.
        return CalendarKt.`$r8$lambda$TsiS5pB_AhVgQQj6hzKI_fgwqh4`(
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
