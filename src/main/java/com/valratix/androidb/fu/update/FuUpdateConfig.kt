/*
 * Holds the settings for an update flow: an Observable of response bodies, the FragmentManager
 * used to show UI, an optional title, version and content, and a force flag. Builder gathers the
 * optional fields through chained setters. One of two build overloads then picks the manager:
 * supportFragmentManager for an activity or childFragmentManager for a fragment. The secondary
 * constructor copies the builder's values into read-only properties, so later builder changes
 * leave a built config as it was.
 */
package com.valratix.androidb.fu.update

import androidx.fragment.app.FragmentManager
import com.valratix.androidb.cu.CommonActivity
import com.valratix.androidb.cu.CommonFragment
import io.reactivex.Observable
import okhttp3.ResponseBody

/**
 * Private, so instances come only from Builder.build.
 */
class FuUpdateConfig private constructor(val observable: Observable<ResponseBody>, val fragmentManager: FragmentManager
                                         , val title: String?
                                         , val version: String?
                                         , val content: String?
                                         , val force: Boolean) {

    class Builder {

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setVersion(version: String): Builder {
            this.version = version
            return this
        }

        fun setContent(content: String): Builder {
            this.content = content
            return this
        }

        fun setForce(force: Boolean): Builder {
            this.force = force
            return this
        }

        /**
         * Public to read, written only through the setters. Unset strings stay null and force
         * defaults to false.
         */
        var title: String? = null
            private set
        var version: String? = null
            private set
        var content: String? = null
            private set
        var force: Boolean = false
            private set

        fun build(observable: Observable<ResponseBody>, activity: CommonActivity<*, *>): FuUpdateConfig {
            return FuUpdateConfig(observable, activity.supportFragmentManager, this)
        }

        fun build(observable: Observable<ResponseBody>, fragment: CommonFragment<*, *>): FuUpdateConfig {
            return FuUpdateConfig(observable, fragment.childFragmentManager, this)
        }
    }

    /**
     * Reads the builder's values once, at build time.
     */
    private constructor(observable: Observable<ResponseBody>, fragmentManager: FragmentManager
                        , builder: Builder): this(observable, fragmentManager
            , builder.title, builder.version, builder.content, builder.force)
}
