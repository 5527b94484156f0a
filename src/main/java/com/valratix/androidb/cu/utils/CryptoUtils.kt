/*
 * Declares a singleton object that has no members or state.
 */
package com.valratix.androidb.cu.utils

object CryptoUtils
