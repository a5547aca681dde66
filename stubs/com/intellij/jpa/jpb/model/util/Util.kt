// Stand-in for the JPA model plugin's helpers.
package com.intellij.jpa.jpb.model.util

import com.intellij.openapi.module.Module
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement

fun PsiElement.module(): Module? = containingFile.module

object DiffHelper {
    // The IDE's data sources are not here, so none is found.
    fun getDataSourceByUrl(project: Project, url: String): String? = null
}
