/*
 * Marker type that NewsViewState implements; it declares no members.
 */
package com.lormerix.newsreader.ui.base

interface ViewState
