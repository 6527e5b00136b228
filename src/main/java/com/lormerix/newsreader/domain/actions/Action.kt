/*
 * Marker type with no members; NewsAction implements it to mark requests.
 */
package com.lormerix.newsreader.domain.actions

interface Action
