/*
 * Holds the version record that getVersion returns under AppVersionResponse.data.
 */
package com.lormerix.newsreader.domain.api

class AppVersionDataResponse(
    val app_type: String,
    val version_code: Int,
    val version_name: String,
    val changes_log: String
)
