/*
 * Holds a modifier, a WeekCalendarState, three flags, padding, three function values and two Ints.
 * On each call with a Composer and an Int, it passes all of them in field order, then the two
 * arguments, to one CalendarKt method and returns that method's result.
 */
package com.kizitonwose.calendar.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4

class `CalendarKt$$ExternalSyntheticLambda10`(
    val modifier: Modifier,
    val state: WeekCalendarState,
    val userScrollEnabled: Boolean,
    val reverseLayout: Boolean,
    val hasHeader: Boolean,
    val contentPadding: PaddingValues,
    val dayContent: Function4<*, *, *, *, *>,
    val weekHeader: Function4<*, *, *, *, *>,
    val weekFooter: Function4<*, *, *, *, *>,
    val startIndex: Int,
    val count: Int
) : Function2<Composer, Int, Any?> {
    override fun invoke(p1: Composer, p2: Int): Any? {
        // The three Booleans share a type, and so do startIndex and count, so swapping any of them
        // still compiles but gives the target the wrong value; keep this order.
        return CalendarKt.`$r8$lambda$YkulE4njQi_l_jftlAaqM8n4iTU`(
            modifier,
            state,
            userScrollEnabled,
            reverseLayout,
            hasHeader,
            contentPadding,
            dayContent,
            weekHeader,
            weekFooter,
            startIndex,
            count,
            p1,
            p2
        )
    }
}
