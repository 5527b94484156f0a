/*
 * Forwards log lines to the shared console instance as one static call.
 */
package com.valratix.androidb.cu.console

object Console {

    @JvmStatic
    fun log(vararg data: String) {
        ConsoleImpl.getInstance().log(*data)
    }
}
