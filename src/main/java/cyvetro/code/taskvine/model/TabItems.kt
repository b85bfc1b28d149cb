/*
 * Holds the title of one tab in the task list's tab row.
 */
package cyvetro.code.taskvine.model

data class TabItems(val title: String)
