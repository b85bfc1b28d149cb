/*
 * Holds a modifier, a CalendarState, three flags, padding, a ContentHeightMode, five function
 * values and three Ints. Calling it with a Composer and an Int forwards all fifteen fields in
 * declared order, then the two arguments, to one CalendarKt method and returns its result.
 */
package com.kizitonwose.calendar.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4
import kotlin.jvm.functions.Function5

class `CalendarKt$$ExternalSyntheticLambda9`(
    val modifier: Modifier,
    val state: CalendarState,
    val userScrollEnabled: Boolean,
    val reverseLayout: Boolean,
    val hasHeader: Boolean,
    val contentPadding: PaddingValues,
    val heightMode: ContentHeightMode,
    val dayContent: Function4<*, *, *, *, *>,
    val monthHeader: Function4<*, *, *, *, *>,
    val monthBody: Function5<*, *, *, *, *, *>,
    val monthFooter: Function4<*, *, *, *, *>,
    val monthFooterContent: Function5<*, *, *, *, *, *>,
    val startIndex: Int,
    val firstIndex: Int,
    val count: Int
) : Function2<Composer, Int, Any?> {
    override fun invoke(p1: Composer, p2: Int): Any? {
        // Unlike the WeekCalendarState version, this call also passes a ContentHeightMode and a
        // firstIndex besides startIndex. startIndex, firstIndex and count are all Int, so only
        // their order here keeps them apart.
        return CalendarKt.`$r8$lambda$_v4b2QG1G9Zu6LaBgFyoW8vF_7E`(
            modifier,
            state,
            userScrollEnabled,
            reverseLayout,
            hasHeader,
            contentPadding,
            heightMode,
            dayContent,
            monthHeader,
            monthBody,
            monthFooter,
            monthFooterContent,
            startIndex,
            firstIndex,
            count,
            p1,
            p2
        )
    }
}
