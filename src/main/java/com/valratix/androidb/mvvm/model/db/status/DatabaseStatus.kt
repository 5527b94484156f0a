/*
 * Code from DatabaseStatusConstants with an optional message, null for messageless errors.
 */
package com.valratix.androidb.mvvm.model.db.status

data class DatabaseStatus(val code: Int, val msg: String? = null)
