package com.valratix.androidb.mvvm.model

import android.app.Application
import com.valratix.androidb.mvvm.model.db.DatabaseImpl
import com.valratix.androidb.mvvm.model.db.DatabaseInterface
import com.valratix.androidb.mvvm.model.db.DatabaseRepository
import com.valratix.androidb.mvvm.model.net.NetRepository
import com.valratix.androidb.mvvm.model.net.NetRequestImpl
import com.valratix.androidb.mvvm.model.net.NetRequestInterface

class RepositoryFactory {

    companion object {
        @JvmStatic
        fun <T : BaseRepository> createRepository(clazz: Class<T>, application: Application? = null): T? {
            // A net repository needs a public constructor taking NetRequestInterface. A database
            // repository needs one taking (DatabaseInterface, Application). Any other type returns
            // null. A missing constructor makes getConstructor throw. Each call creates a new
            // implementation instance. application may be null for a net repository only: a
            // database repository builds its database on it.
            return if (NetRepository::class.java.isAssignableFrom(clazz)) {
                clazz.getConstructor(NetRequestInterface::class.java).newInstance(NetRequestImpl::class.java.newInstance())
            } else if (DatabaseRepository::class.java.isAssignableFrom(clazz)) {
                clazz.getConstructor(DatabaseInterface::class.java, Application::class.java)
                        .newInstance(DatabaseImpl::class.java.newInstance(), application)
            } else {
                null
            }
        }
    }

}
