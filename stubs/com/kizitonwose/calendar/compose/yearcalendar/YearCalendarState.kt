// Stand-in for the calendar library's year calendar types (com.kizitonwose.calendar:compose), types only.
package com.kizitonwose.calendar.compose.yearcalendar

class YearCalendarState

enum class YearContentHeightMode
