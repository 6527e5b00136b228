/*
 * An empty public class with no fields or methods.
 */
package com.lormerix.newsreader;

public class DataBindingInfo {
}
