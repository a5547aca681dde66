// Stand-in for the Flyway plugin's configurations and runs: the first settings is printed.
package com.intellij.flyway.orm

import com.intellij.execution.RunnerAndConfigurationSettings
import com.intellij.openapi.module.Module
import com.intellij.openapi.project.Project

class FlywayConfig(val locations: String?, val url: String?)

object FlywayMigrateUtils {
    fun getRunConfigurationSettings(project: Project, module: Module?, config: FlywayConfig, dataSourceId: String?) =
        listOf(RunnerAndConfigurationSettings("Flyway migrate ${config.locations ?: "classpath:db/migration"} on ${dataSourceId ?: config.url}"))

    fun runSettingsOrOfferToChoose(project: Project, settings: List<RunnerAndConfigurationSettings>) = println("Run ${settings.first().name}")
}
