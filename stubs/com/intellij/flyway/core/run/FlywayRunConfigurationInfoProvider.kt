// Stand-in for the Flyway plugin's run info extension point.
package com.intellij.flyway.core.run

import com.intellij.execution.runners.ExecutionEnvironment
import com.intellij.openapi.module.Module
import com.intellij.openapi.project.Project

interface FlywayRunConfigurationInfoProvider {
    fun getInfo(env: ExecutionEnvironment): FlywayRunConfigurationInfo?
    data class FlywayRunConfigurationInfo(val project: Project, val modules: List<Module>, val activeProfiles: List<String>)
}
