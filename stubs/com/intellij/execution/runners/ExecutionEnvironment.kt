// Stand-in for the IDE's execution environment of a run.
package com.intellij.execution.runners

/**
 * Takes any object as run profile, where the IDE's holds a RunProfile.
 */
class ExecutionEnvironment(val runProfile: Any)
