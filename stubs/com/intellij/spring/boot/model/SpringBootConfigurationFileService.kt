// Stand-in for the Spring Boot plugin's configuration file service.
package com.intellij.spring.boot.model

import com.intellij.psi.PsiFile

object SpringBootConfigurationFileService {
    fun getInstance() = this
    fun isApplicationConfigurationFile(file: PsiFile) = Regex("application(-[^.]+)?\\.(properties|ya?ml)").matches(file.name)
}
