/*
 * Declares Must as a singleton, stateless subtype of the sealed UpdateState.
 */
package wings.update.data

internal object Must : UpdateState()
