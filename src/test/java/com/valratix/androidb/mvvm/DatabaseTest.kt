/*
 * Runs Room-backed note queries through a view model's repository under Robolectric and checks
 * each result and the status codes that come with it. NoteRepository gives the base repository a
 * file name and an empty migration hook, and wraps each DAO call in a Single that it hands to
 * execute with a DatabaseLiveData. The run helper attaches a recording observer before the block
 * starts the query. It then blocks until two status codes have arrived and returns the last result
 * with the codes in the order they came.
 */
package com.valratix.androidb.mvvm

import android.app.Application
import androidx.room.RoomDatabase
import com.valratix.androidb.mvvm.model.db.DatabaseInterface
import com.valratix.androidb.mvvm.model.db.DatabaseRepository
import com.valratix.androidb.mvvm.model.db.status.DatabaseStatus
import com.valratix.androidb.mvvm.view.observer.DatabaseObserver
import com.valratix.androidb.mvvm.viewmodel.DatabaseViewModel
import com.valratix.androidb.mvvm.viewmodel.livedata.DatabaseLiveData
import com.valratix.androidb.waitUntil
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Each query method builds its Single with fromCallable, so the DAO call is deferred until the
 * Single is subscribed. That leaves the timing and the thread of the call to execute, which also
 * posts the result and statuses to the given live data.
 */
class NoteRepository(impl: DatabaseInterface, app: Application) : DatabaseRepository<TestDatabase>(impl, app) {
    /**
     * TestDatabase is declared at version 1, so there are no schema steps to register.
     */
    override fun addMigrations(builder: RoomDatabase.Builder<TestDatabase>) {}

    override fun getDbName() = "notes.db"

    fun add(text: String, data: DatabaseLiveData<Long>) =
        execute(Single.fromCallable { mDb.noteDao().insert(TestDatabase.Note(text)) }, data)

    fun count(text: String, data: DatabaseLiveData<Int>) = execute(Single.fromCallable { mDb.noteDao().count(text) }, data)
}

/**
 * repository exposes the base class's mRepository so the test can call add and count directly on
 * the instance the view model holds.
 */
class NoteViewModel(app: Application) : DatabaseViewModel<NoteRepository>(app) {
    val repository get() = mRepository
}

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {

    /**
     * value stays null if no result is delivered, and codes keeps every status code in arrival
     * order.
     */
    private fun <T> run(block: (DatabaseLiveData<T>) -> Unit): Pair<T?, List<Int>> {
        val data = DatabaseLiveData<T>()
        var value: T? = null
        val codes = mutableListOf<Int>()
        data.observeForeverExecute(object : DatabaseObserver<T>() {
            override fun onExecuteResult(result: T) {
                value = result
            }

            override fun onDatabaseStatus(status: DatabaseStatus) {
                codes += status.code
            }
        })
        block(data)
        // The result is read only after the second status, so the test relies on the result being
        // delivered before or with the final status.
        waitUntil { codes.size == 2 }
        return value to codes
    }

    @Test
    fun viewModelRunsQueriesThroughTheRepository() {
        val repo = NoteViewModel(RuntimeEnvironment.getApplication()).repository
        val (id, codes) = run<Long> { repo.add("hello", it) }
        assertEquals(1L, id)
        assertEquals(listOf(1, 2), codes)
        // The second add gets id 2 from the same repository, which shows the table kept the first
        // row between calls. The count of "hello" that follows is therefore 2.
        assertEquals(2L, run<Long> { repo.add("hello", it) }.first)
        val (count, _) = run<Int> { repo.count("hello", it) }
        assertEquals(2, count)
    }
}
