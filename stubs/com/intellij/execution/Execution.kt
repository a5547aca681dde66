// Stand-in for the IDE's run settings.
package com.intellij.execution

class RunnerAndConfigurationSettings(val name: String)
