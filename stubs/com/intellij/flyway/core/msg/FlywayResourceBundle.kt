// Stand-in for the Flyway plugin's messages.
package com.intellij.flyway.core.msg

object FlywayResourceBundle {
    fun message(key: String) = mapOf("run.flyway.migrate" to "Run Flyway migrate").getValue(key)
}
