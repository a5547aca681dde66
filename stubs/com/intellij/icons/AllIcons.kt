// Stand-in for the IDE's icons: a blank one.
package com.intellij.icons

import javax.swing.ImageIcon

object AllIcons {
    object Actions {
        val Execute = ImageIcon()
    }
}
