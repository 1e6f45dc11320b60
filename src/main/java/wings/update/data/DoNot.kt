/*
 * Declares DoNot, a field-less singleton case of the sealed UpdateState hierarchy.
 */
package wings.update.data

internal object DoNot : UpdateState()
