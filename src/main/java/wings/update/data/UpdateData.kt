/*
 * Holds the version-check response that Gson fills from JSON: the version, maintenance flag,
 * maintenance URL and message.
 */
package wings.update.data

internal data class UpdateData(
    val version: String,

    val maintenance: Boolean,
    val maintenanceUrl: String,

    val message: String
)
