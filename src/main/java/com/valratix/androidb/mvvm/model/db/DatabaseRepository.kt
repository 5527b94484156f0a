/*
 * Gives each repository a Room database for its type argument D, built once and shared through a
 * companion map keyed by the class hash code; execute is delegated to the injected
 * DatabaseInterface.
 */
package com.valratix.androidb.mvvm.model.db

import android.app.Application

import androidx.room.Room
import androidx.room.RoomDatabase

import com.valratix.androidb.mvvm.model.BaseRepository
import com.valratix.androidb.mvvm.model.call.DatabaseCall
import com.valratix.androidb.mvvm.utils.getGenericClass
import com.valratix.androidb.mvvm.viewmodel.livedata.DatabaseLiveData

import io.reactivex.Single

abstract class DatabaseRepository<D : RoomDatabase>(
        private val databaseImpl: DatabaseInterface,
        application: Application
) : DatabaseInterface by databaseImpl, BaseRepository {

    companion object {
        // Database instances shared per database class
        @JvmField
        var dbMap = mutableMapOf<Int, RoomDatabase>()
    }

    @JvmField
    protected val mDb: D

    init {
        val hashCode = genericClass.hashCode()
        if (dbMap[hashCode] == null) {
            // getDbName and addMigrations are called only on this first build, and from the base
            // init, before subclass properties are initialized.
            val buildStatement = Room.databaseBuilder(application, genericClass, getDbName())
            addMigrations(buildStatement)
            val db = buildStatement.build()
            dbMap[hashCode] = db
        }
        mDb = dbMap[genericClass.hashCode()] as D
    }

    protected abstract fun addMigrations(builder: RoomDatabase.Builder<D>)

    protected abstract fun getDbName(): String

    override fun onClear() {
    }

    /**
     * Recomputed by getGenericClass(0) on every access; it keeps no backing field, so init can use
     * it though declared later.
     */
    private val genericClass: Class<D>
        get() = getGenericClass(0)
}
