// Stand-in for the IDE's gutter icon alignment.
package com.intellij.openapi.editor.markup

abstract class GutterIconRenderer {
    enum class Alignment { CENTER }
}
