/*
 * Pairs the drawer and toolbox flags; data-class equality lets a StateFlow skip equal pairs.
 */
package io.peltelin.noscope.runtime.model

data class OverlaysState(val drawerShown: Boolean, val toolboxShown: Boolean)
