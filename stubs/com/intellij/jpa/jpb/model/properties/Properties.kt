// Stand-in for the JPA model plugin's property sources: .properties files only.
package com.intellij.jpa.jpb.model.properties

import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile

class SpringProperty(val key: String, val value: String, val psiElement: PsiElement)

object PropertySource {
    // A `key=value` or `key: value` line, not a `#` or `!` comment.
    fun getProperty(psi: PsiElement) = Regex("\\s*([^#!\\s][^=:]*?)\\s*[=:]\\s*(.*?)\\s*").matchEntire(psi.text)
        ?.let { SpringProperty(it.groupValues[1], it.groupValues[2], psi) }
}

object PropertySourceFactory {
    fun getInstance(project: Project, file: PsiFile) = PropertySource.takeIf { file.name.endsWith(".properties") }
}
