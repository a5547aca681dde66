// Stand-in for the JPA model plugin's project disposable.
package com.intellij.jpa.jpb.model.core

import com.intellij.openapi.project.Project

object ParentDisposable {
    fun getInstance(project: Project) = this
}
