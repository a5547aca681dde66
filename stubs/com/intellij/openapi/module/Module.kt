// Stand-in for the IDE's module: the files of its resources folder.
package com.intellij.openapi.module

import com.intellij.openapi.project.Project
import com.intellij.psi.PsiFile
import java.io.File

class Module(val project: Project, resources: File) {
    val files = resources.listFiles()!!.filter { it.isFile }.sortedBy { it.name }.map { PsiFile(it.name, it.readText(), this) }
}
