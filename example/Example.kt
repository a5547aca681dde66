// The IDE's part: clicks the markers of a module's files, then asks for a run's info.
package example

import com.intellij.codeInsight.daemon.LineMarkerInfo
import com.intellij.execution.runners.ExecutionEnvironment
import com.intellij.openapi.module.Module
import com.intellij.openapi.project.Project
import com.intellij.spring.boot.flyway.SpringFlywayRunConfigurationInfoProvider
import com.intellij.spring.boot.flyway.SpringFlywayRunLinemarkerProvider
import com.intellij.spring.boot.run.SpringBootApplicationRunConfiguration
import java.io.File

/**
 * A missing first argument, the resources folder, throws; the second, active profiles, may be
 * absent.
 */
fun main(args: Array<String>) {
    val module = Module(Project(), File(args[0]))
    for (file in module.files) {
        val markers = mutableListOf<LineMarkerInfo<*>>()
        // Each file's lines are offered as elements, and found markers are added to the list.
        SpringFlywayRunLinemarkerProvider().collectSlowLineMarkers(file.children.toMutableList(), markers)
        for (marker in markers) {
            println("${file.name}: ${marker.element.text}: ${marker.lineMarkerTooltip}")
            // Runs the marker's click handler as a gutter click would.
            marker.navigate()
        }
    }
    // Profiles become null when no second argument is given.
    val run = ExecutionEnvironment(SpringBootApplicationRunConfiguration(module.project, arrayOf(module), args.getOrNull(1)))
    println(SpringFlywayRunConfigurationInfoProvider().getInfo(run))
}
