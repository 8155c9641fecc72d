package eu.dralarex.dralarex.ui.login

import javax.inject.Scope

/**
 * The scope of BaseComponent: one instance of each binding per component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LoginActivityScope
