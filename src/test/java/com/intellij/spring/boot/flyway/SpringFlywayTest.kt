/*
 * Runs example.main on a new temporary folder holding one file, with stdout captured, and compares
 * the printed marker lines, chosen run and run info with the expected text.
 */
package com.intellij.spring.boot.flyway

import com.intellij.execution.runners.ExecutionEnvironment
import org.junit.Assert.*
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.nio.file.Files

class SpringFlywayTest {
    // What the example prints for a folder with one file, without packages and hashes.
    private fun start(name: String, text: String, vararg profiles: String): String {
        val folder = Files.createTempDirectory("res").toFile()
        folder.resolve(name).writeText(text)
        val out = ByteArrayOutputStream()
        val stdout = System.out
        System.setOut(PrintStream(out))
        // Stdout is restored even when main throws.
        try { example.main(arrayOf(folder.path, *profiles)) } finally { System.setOut(stdout) }
        // Strips package and hash from object names, so com.intellij.openapi.project.Project@1b2c
        // becomes Project.
        return out.toString().replace(Regex("[\\w.]+\\.(\\w+)@\\w+"), "$1")
    }

    /**
     * Profiles given as dev,prod are expected back as [dev, prod], and no profiles as [].
     */
    private fun info(profiles: String) = "FlywayRunConfigurationInfo(project=Project, modules=[Module], activeProfiles=$profiles)\n"

    @Test fun locationsMarker() = assertEquals(
        "application.properties: spring.flyway.locations=db/a: Run Flyway migrate\nRun Flyway migrate db/a on a\n" + info("[dev, prod]"),
        start("application.properties", "spring.datasource.url=a\nspring.flyway.locations=db/a", "dev,prod"))

    @Test fun urlMarker() = assertEquals(
        "application-dev.properties: spring.flyway.url=b: Run Flyway migrate\nRun Flyway migrate classpath:db/migration on b\n" + info("[]"),
        start("application-dev.properties", "spring.flyway.url=b"))

    /**
     * other.properties is not an application configuration file, so no marker line is expected,
     * only the info.
     */
    @Test fun otherFileNoMarker() = assertEquals(info("[]"), start("other.properties", "spring.flyway.locations=db/a"))

    /**
     * Any run profile but the Spring Boot run configuration is expected to give null.
     */
    @Test fun otherRunNoInfo() = assertNull(SpringFlywayRunConfigurationInfoProvider().getInfo(ExecutionEnvironment("other")))
}
