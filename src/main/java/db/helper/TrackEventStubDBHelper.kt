/*
 * Stores TrackEventStub records in a lazily built Room database and runs the helper's count, take,
 * deleteList, delete and insert through one shared Mutex, so only one of them touches the database
 * at a time. Each one prints any exception and falls back to a neutral result (0, an empty list,
 * or nothing) rather than throwing.
 */
package db.helper

import androidx.room.Room
import app.net.ApiClient
import app.net.debugLog
import app.net.tagLog
import cn.solroto.api.db.TrackEventStubDB
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal object TrackEventStubDBHelper {
	private val mutex = Mutex()
	
	/**
	 * On a schema version change with no migration, Room drops and recreates the tables, so stored
	 * stubs are lost.
	 */
	private val database by lazy {
		Room.databaseBuilder(
			ApiClient.instance.context,
			TrackEventStubDB::class.java, "track_event_stub"
		).fallbackToDestructiveMigration().build()
	}
	
	/**
	 * Calls made straight through this getter do not take the mutex.
	 */
	val dao: TrackEventStubDao get() = database.stuDao()
	
	suspend fun count(): Int = mutex.withLock {
		try {
			val count = dao.count()
			debugLog("TrackEventStubDBHelper, count, 数据库中所有数据条数:$count")
			return count
		} catch (e: Throwable) {
			e.printStackTrace()
			return 0
		}
	}
	
	suspend fun deleteList(list: List<TrackEventStub>): Int = mutex.withLock {
		try {
			debugLog("TrackEventStubDBHelper, deleteList, 从数据库中删除一组数据, size = ${list.size}")
			// The helper returns the Int that deleteAll gives, or 0 if it throws.
			dao.deleteAll(list)
		} catch (e: Throwable) {
			e.printStackTrace()
			0
		}
	}
	
	suspend fun take(take: Int): List<TrackEventStub> = mutex.withLock {
		try {
			val list = dao.take(take)
			debugLog("TrackEventStubDBHelper, take, 从数据库中取出 ${list.size} 个数据")
			return list
		} catch (e: Throwable) {
			e.printStackTrace()
			return listOf()
		}
	}
	
	suspend fun delete(stub: TrackEventStub): Unit = mutex.withLock {
		try {
			tagLog("__debug_track", "TrackEventStubDBHelper, delete, 从数据库中删除一条数据, stub = $stub")
			// The stub is deleted by its id alone, so its other fields play no part.
			dao.delete(stub.id)
		} catch (e: Throwable) {
			e.printStackTrace()
		}
	}
	
	suspend fun insert(stub: TrackEventStub): Unit = mutex.withLock {
		try {
			tagLog("__debug_track", "TrackEventStubDBHelper, insertDB, 向数据库中插入一条数据, stub = $stub")
			dao.insert(stub)
		} catch (e: Throwable) {
			e.printStackTrace()
		}
	}
	
}
