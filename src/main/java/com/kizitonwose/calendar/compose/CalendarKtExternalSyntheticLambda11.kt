/*
 * Binds a YearCalendarState; each call with an Int passes the state and that Int to one CalendarKt
 * method and returns its result.
 */
package com.kizitonwose.calendar.compose

import com.kizitonwose.calendar.compose.yearcalendar.YearCalendarState
import kotlin.jvm.functions.Function1

class `CalendarKt$$ExternalSyntheticLambda11`(
    val state: YearCalendarState
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return CalendarKt.`$r8$lambda$PQuIoFnhnygXsD_uXgq6y01xy1w`(state, p1)
    }
}
