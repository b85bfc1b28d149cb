// Stand-in for the calendar library's week calendar state (com.kizitonwose.calendar:compose), a type only.
package com.kizitonwose.calendar.compose.weekcalendar

class WeekCalendarState
