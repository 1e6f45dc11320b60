/*
 * Holds a version as three integers, with equality derived field by field.
 */
package wings.update.data

internal data class VersionData(
    val major: Int,
    val minor: Int,
    val patch: Int
)
