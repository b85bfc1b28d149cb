/*
 * Binds a YearCalendarState and sends it, with each Int it is called with, to a different
 * CalendarKt method from the one CalendarKt$$ExternalSyntheticLambda11 calls.
 */
package com.kizitonwose.calendar.compose

import com.kizitonwose.calendar.compose.yearcalendar.YearCalendarState
import kotlin.jvm.functions.Function1

class `CalendarKt$$ExternalSyntheticLambda12`(
    val state: YearCalendarState
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return CalendarKt.`$r8$lambda$K_eXDbEJFjbLeTkH_YkrT0Bkue4`(state, p1)
    }
}
