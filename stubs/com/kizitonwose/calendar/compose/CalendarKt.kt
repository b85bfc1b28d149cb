// Stand-in for the calendar library's compose module (com.kizitonwose.calendar:compose): only what the
// CalendarKt$$ExternalSyntheticLambda* files in src/main/java call. The targets do nothing.
package com.kizitonwose.calendar.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState
import com.kizitonwose.calendar.compose.yearcalendar.YearCalendarState
import com.kizitonwose.calendar.compose.yearcalendar.YearContentHeightMode
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import kotlin.jvm.functions.Function5

/**
 * An empty class here, whereas the library's CalendarState carries the month range and scroll
 * position.
 */
class CalendarState

/**
 * This enum declares no constants, while the library's ContentHeightMode has Wrap and Fill, so no
 * value of this type can exist here.
 */
enum class ContentHeightMode

/**
 * These star-projected function types accept any lambda of the matching arity, so the argument and
 * result types the library expects go unchecked.
 */
private typealias F1 = Function1<*, *>
private typealias F4 = Function4<*, *, *, *, *>
private typealias F5 = Function5<*, *, *, *, *, *>

object CalendarKt {
    fun `$r8$lambda$_v4b2QG1G9Zu6LaBgFyoW8vF_7E`(
        modifier: Modifier, state: CalendarState, userScrollEnabled: Boolean, reverseLayout: Boolean, hasHeader: Boolean,
        contentPadding: PaddingValues, heightMode: ContentHeightMode, dayContent: F4, monthHeader: F4, monthBody: F5,
        monthFooter: F4, monthFooterContent: F5, startIndex: Int, firstIndex: Int, count: Int, composer: Composer, changed: Int
    ): Any? = Unit

    fun `$r8$lambda$YkulE4njQi_l_jftlAaqM8n4iTU`(
        modifier: Modifier, state: WeekCalendarState, userScrollEnabled: Boolean, reverseLayout: Boolean, hasHeader: Boolean,
        contentPadding: PaddingValues, dayContent: F4, weekHeader: F4, weekFooter: F4, startIndex: Int, count: Int,
        composer: Composer, changed: Int
    ): Any? = Unit

    fun `$r8$lambda$PQuIoFnhnygXsD_uXgq6y01xy1w`(state: YearCalendarState, index: Int): Any? = Unit

    fun `$r8$lambda$K_eXDbEJFjbLeTkH_YkrT0Bkue4`(state: YearCalendarState, index: Int): Any? = Unit

    fun `$r8$lambda$TsiS5pB_AhVgQQj6hzKI_fgwqh4`(
        state: YearCalendarState, yearIndex: Int, headerSpacing: Float, monthSpacing: Float, contentPadding: PaddingValues,
        heightMode: YearContentHeightMode, yearHeader: F1, headerContent: F4, headerPlaceholder: F4, monthContent: F5,
        dayHeader: F4, dayContent: F5, weekHeader: F4, weekContent: F5, footer: F4, footerContent: F5, scope: LazyListScope
    ): Any? = Unit

    fun `$r8$lambda$9uxzeHBJ_ooaC5dyI7BRBeuGSZI`(
        state: YearCalendarState, yearIndex: Int, headerSpacing: Float, monthSpacing: Float, contentPadding: PaddingValues,
        heightMode: YearContentHeightMode, yearHeader: F1, headerContent: F4, headerPlaceholder: F4, monthContent: F5,
        dayHeader: F4, dayContent: F5, weekHeader: F4, weekContent: F5, footer: F4, footerContent: F5, scope: LazyListScope
    ): Any? = Unit

    fun `$r8$lambda$DxzKvemjAePwSnK6W4_vL3JgTCU`(
        modifier: Modifier, state: YearCalendarState, yearIndex: Int, userScrollEnabled: Boolean, reverseLayout: Boolean,
        hasHeader: Boolean, hasFooter: Boolean, contentPadding: PaddingValues, heightMode: YearContentHeightMode,
        headerSpacing: Float, monthSpacing: Float, monthPadding: PaddingValues, yearHeader: F1, headerContent: F4,
        headerPlaceholder: F4, monthContent: F5, dayHeader: F4, dayContent: F5, weekHeader: F4, weekContent: F5, footer: F4,
        footerContent: F5, firstIndex: Int, lastIndex: Int, count: Int, composer: Composer, changed: Int
    ): Any? = Unit
}
