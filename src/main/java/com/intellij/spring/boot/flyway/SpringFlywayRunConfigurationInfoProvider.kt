package com.intellij.spring.boot.flyway

import com.intellij.execution.runners.ExecutionEnvironment
import com.intellij.flyway.core.run.FlywayRunConfigurationInfoProvider
import com.intellij.spring.boot.run.SpringBootApplicationRunConfiguration

class SpringFlywayRunConfigurationInfoProvider : FlywayRunConfigurationInfoProvider {
    override fun getInfo(env: ExecutionEnvironment): FlywayRunConfigurationInfoProvider.FlywayRunConfigurationInfo? {
        // Any run profile that is not a Spring Boot application configuration gets no Flyway info.
        val bootConfig = env.runProfile as? SpringBootApplicationRunConfiguration ?: return null
        // A missing or empty profile string maps to no profiles, since splitting it on commas would give one
        // blank entry.
        return FlywayRunConfigurationInfoProvider.FlywayRunConfigurationInfo(
            project = bootConfig.project,
            modules = bootConfig.modules.toList(),
            activeProfiles = bootConfig.activeProfiles.takeIf { !it.isNullOrEmpty() }?.split(",") ?: emptyList()
        )
    }
}
