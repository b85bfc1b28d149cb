/*
 * Packages a modifier, a YearCalendarState, a year index, four flags, two paddings, a
 * YearContentHeightMode, two Float spacings, ten function values and three Ints. Invoking it with
 * a Composer and an Int passes all twenty-five fields in declared order, then those two arguments,
 * to one CalendarKt method and returns its result unchanged.
 */
package com.kizitonwose.calendar.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.kizitonwose.calendar.compose.yearcalendar.YearCalendarState
import com.kizitonwose.calendar.compose.yearcalendar.YearContentHeightMode
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4
import kotlin.jvm.functions.Function5

class `CalendarKt$$ExternalSyntheticLambda15`(
    val modifier: Modifier,
    val state: YearCalendarState,
    val yearIndex: Int,
    val userScrollEnabled: Boolean,
    val reverseLayout: Boolean,
    val hasHeader: Boolean,
    val hasFooter: Boolean,
    val contentPadding: PaddingValues,
    val heightMode: YearContentHeightMode,
    val headerSpacing: Float,
    val monthSpacing: Float,
    val monthPadding: PaddingValues,
    val yearHeader: Function1<*, *>,
    val headerContent: Function4<*, *, *, *, *>,
    val headerPlaceholder: Function4<*, *, *, *, *>,
    val monthContent: Function5<*, *, *, *, *, *>,
    val dayHeader: Function4<*, *, *, *, *>,
    val dayContent: Function5<*, *, *, *, *, *>,
    val weekHeader: Function4<*, *, *, *, *>,
    val weekContent: Function5<*, *, *, *, *, *>,
    val footer: Function4<*, *, *, *, *>,
    val footerContent: Function5<*, *, *, *, *, *>,
    val firstIndex: Int,
    val lastIndex: Int,
    val count: Int
) : Function2<Composer, Int, Any?> {
    override fun invoke(p1: Composer, p2: Int): Any? {
        // Several groups share a type: the four Booleans, contentPadding and monthPadding, the two
        // Floats, and yearIndex with firstIndex, lastIndex and count. A swap within this list
        // still type-checks, so only position tells the target which value is which.
        return CalendarKt.`$r8$lambda$DxzKvemjAePwSnK6W4_vL3JgTCU`(
            modifier,
            state,
            yearIndex,
            userScrollEnabled,
            reverseLayout,
            hasHeader,
            hasFooter,
            contentPadding,
            heightMode,
            headerSpacing,
            monthSpacing,
            monthPadding,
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
            firstIndex,
            lastIndex,
            count,
            p1,
            p2
        )
    }
}
