/*
 * Body of getVersion; its data field holds the version record.
 */
package com.lormerix.newsreader.domain.api

class AppVersionResponse(val data: AppVersionDataResponse)
