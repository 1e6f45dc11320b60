/*
 * Sealed root of the update states, so a when expression over them can be exhaustive without an
 * else branch.
 */
package wings.update.data

internal sealed class UpdateState
