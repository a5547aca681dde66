// Stand-in for the IDE's line marker API.
package com.intellij.codeInsight.daemon

import com.intellij.openapi.editor.markup.GutterIconRenderer
import com.intellij.psi.PsiElement
import java.awt.event.MouseEvent
import javax.swing.Icon

open class LineMarkerInfo<T : PsiElement>(val element: T, range: IntRange, icon: Icon, private val tooltip: (T) -> String?,
    private val handler: (MouseEvent?, T) -> Unit, alignment: GutterIconRenderer.Alignment, accessibleName: () -> String) {
    val lineMarkerTooltip get() = tooltip(element)
    /**
     * Passes a null event, where the IDE hands the handler the click's event.
     */
    fun navigate() = handler(null, element)
}

abstract class LineMarkerProviderDescriptor {
    abstract fun getName(): String
    abstract fun getLineMarkerInfo(element: PsiElement): LineMarkerInfo<*>?
    abstract fun collectSlowLineMarkers(elements: MutableList<out PsiElement>, result: MutableCollection<in LineMarkerInfo<*>>)
}
