/*
 * Adds a gutter action to Spring Boot configuration files that runs a Flyway migration. The fast
 * per-element pass returns nothing. The slow pass scans the file's elements for the Flyway
 * locations and url properties and adds one marker, placed on the locations entry when it exists
 * and otherwise on the url entry. Clicking the marker finds, in a non-blocking read action, the
 * module's first Flyway config that matches the captured values. It then maps that config's url to
 * a data source, builds run settings and runs them on the UI thread.
 */
package com.intellij.spring.boot.flyway

import com.intellij.codeInsight.daemon.LineMarkerInfo
import com.intellij.codeInsight.daemon.LineMarkerProviderDescriptor
import com.intellij.execution.RunnerAndConfigurationSettings
import com.intellij.flyway.core.msg.FlywayResourceBundle
import com.intellij.flyway.orm.FlywayMigrateUtils
import com.intellij.icons.AllIcons
import com.intellij.jpa.jpb.model.core.ParentDisposable
import com.intellij.jpa.jpb.model.properties.PropertySourceFactory
import com.intellij.jpa.jpb.model.properties.SpringProperty
import com.intellij.jpa.jpb.model.util.DiffHelper
import com.intellij.jpa.jpb.model.util.module
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.ReadAction
import com.intellij.openapi.editor.markup.GutterIconRenderer
import com.intellij.psi.PsiElement
import com.intellij.spring.boot.model.SpringBootConfigurationFileService
import com.intellij.util.concurrency.AppExecutorUtil

class SpringFlywayRunLinemarkerProvider : LineMarkerProviderDescriptor() {
    override fun getName(): String {
        return FlywayResourceBundle.message("run.flyway.migrate")
    }

    /**
     * Always returns null, so every marker comes from collectSlowLineMarkers, which can query the
     * property model.
     */
    override fun getLineMarkerInfo(element: PsiElement): LineMarkerInfo<*>? {
        return null // will be collected by collectSlowLineMarkers
    }

    override fun collectSlowLineMarkers(elements: MutableList<out PsiElement>, result: MutableCollection<in LineMarkerInfo<*>>) {
        val first = elements.firstOrNull() ?: return
        val containingFile = first.containingFile ?: return
        // Only files that the Spring Boot service accepts as application configuration get a
        // marker, except in unit test mode, where files named application.properties or
        // application.yaml also qualify.
        if (!SpringBootConfigurationFileService.getInstance().isApplicationConfigurationFile(containingFile)
                && !(ApplicationManager.getApplication().isUnitTestMode && (containingFile.name == "application.properties" || containingFile.name == "application.yaml"))) {
            return
        }

        val propertySource = PropertySourceFactory.getInstance(containingFile.project, containingFile) ?: return
        var locations: SpringProperty? = null
        var url: SpringProperty? = null
        // A later duplicate key replaces an earlier match until both keys are found, and the loop
        // stops at that point.
        for (psi in elements) {
            val property = propertySource.getProperty(psi) ?: continue
            if (property.key == "spring.flyway.locations") {
                locations = property
            }
            if (property.key == "spring.flyway.url") {
                url = property
            }
            if (locations != null && url != null) {
                break
            }
        }
        // Without either key no marker is added. If both are present, the marker goes on the
        // locations entry even when url came first.
        val element = (locations?.psiElement ?: url?.psiElement) ?: return

        // Anchors on the element's first child when it has one, otherwise on the element itself.
        result.add(FlywayMigrateLineMarkerInfo(locations?.value, url?.value, element.firstChild ?: element))
    }

    private inner class FlywayMigrateLineMarkerInfo(
        locations: String?,
        url: String?,
        element: PsiElement
    ) :
        LineMarkerInfo<PsiElement>(
            element,
            element.textRange,
            AllIcons.Actions.Execute,
            { FlywayResourceBundle.message("run.flyway.migrate") },
            { _, _ ->
                val project = element.project
                // Runs off the UI thread in smart mode. Submissions coalesce on this provider, and
                // the task expires with the project's disposable.
                ReadAction.nonBlocking<List<out RunnerAndConfigurationSettings>?> {
                    val module = element.module() ?: return@nonBlocking null
                    // A null captured value acts as a wildcard. For example, with only url set,
                    // the first config with that url is chosen whatever its locations are.
                    val config = SpringFlywayLocationsDetector.getFlywayConfigsForModule(module).firstOrNull {
                        (it.locations == locations || locations == null)
                                && ((it.url == url) || url == null)
                    } ?: return@nonBlocking null
                    // A config without a url gives a null data source id.
                    val dataSourceId = config.url?.let { DiffHelper.getDataSourceByUrl(project, it) }
                    FlywayMigrateUtils.getRunConfigurationSettings(project, element.module(), config, dataSourceId)
                }
                    .coalesceBy(this@SpringFlywayRunLinemarkerProvider)
                    .expireWith(ParentDisposable.getInstance(project))
                    .inSmartMode(project)
                    .finishOnUiThread(ModalityState.current()) { settings ->
                        // nothing to run when no matching Flyway configuration was found
                        if (settings != null) {
                            FlywayMigrateUtils.runSettingsOrOfferToChoose(project, settings)
                        }
                    }
                    .submit(AppExecutorUtil.getAppExecutorService())
            },
            GutterIconRenderer.Alignment.CENTER,
            { FlywayResourceBundle.message("run.flyway.migrate") }
        )
}
