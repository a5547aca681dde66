// Stand-in for the IDE's PSI: a file and its lines.
package com.intellij.psi

import com.intellij.openapi.module.Module

open class PsiElement(val text: String, val textRange: IntRange, private val file: PsiFile?) {
    val containingFile: PsiFile get() = file ?: this as PsiFile
    val project get() = containingFile.module.project
    /**
     * Always null here, where the IDE gives the element's first child.
     */
    val firstChild: PsiElement? = null
}

class PsiFile(val name: String, text: String, val module: Module) : PsiElement(text, text.indices, null) {
    val children get() = Regex("[^\r\n]+").findAll(text).map { PsiElement(it.value, it.range, this) }.toList()
}
