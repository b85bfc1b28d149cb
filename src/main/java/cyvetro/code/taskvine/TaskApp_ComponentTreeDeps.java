/*
 * Empty final class with no members, state or behavior of its own.
 */
package cyvetro.code.taskvine;

public final class TaskApp_ComponentTreeDeps {}
