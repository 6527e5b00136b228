/*
 * Marker type with no members; NewsResult implements it to mark outcomes.
 */
package com.lormerix.newsreader.domain

interface Result
