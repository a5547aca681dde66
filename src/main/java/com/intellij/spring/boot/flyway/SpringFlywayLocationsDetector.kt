/*
 * Turns a module's Spring Boot application configuration files into Flyway configurations, one for
 * each file that sets a Flyway location or url.
 */
package com.intellij.spring.boot.flyway

import com.intellij.flyway.orm.FlywayConfig
import com.intellij.jpa.jpb.model.properties.PropertySourceFactory
import com.intellij.openapi.module.Module
import com.intellij.spring.boot.model.SpringBootConfigurationFileService

object SpringFlywayLocationsDetector {
    // A config for each application configuration file with Flyway keys; the url falls back to the data source's.
    fun getFlywayConfigsForModule(module: Module): List<FlywayConfig> = module.files.mapNotNull { file ->
        if (!SpringBootConfigurationFileService.getInstance().isApplicationConfigurationFile(file)) return@mapNotNull null
        // Files without a property source are skipped.
        val propertySource = PropertySourceFactory.getInstance(module.project, file) ?: return@mapNotNull null
        // For a repeated key, the last line wins.
        val properties = file.children.mapNotNull { propertySource.getProperty(it) }.associate { it.key to it.value }
        val locations = properties["spring.flyway.locations"]
        val url = properties["spring.flyway.url"]
        // With only spring.flyway.url=b in a file, its config gets url b and null locations.
        if (locations == null && url == null) null else FlywayConfig(locations, url ?: properties["spring.datasource.url"])
    }
}
