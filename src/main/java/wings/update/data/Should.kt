/*
 * Declares Should, a singleton UpdateState case that is compared by identity because it holds no
 * data.
 */
package wings.update.data

internal object Should : UpdateState()
