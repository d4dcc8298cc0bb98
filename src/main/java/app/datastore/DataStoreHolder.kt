/*
 * Builds one preference store for a given name and offers blocking updates to it. Both the
 * corruption handler and the migration producer come from DataStoreCallbacks bound to this holder.
 * They run on a scope made of the IO dispatcher and a supervisor job. Construction reads the
 * delegate's instance first, and only if it is null takes the delegate's lock, checks again and
 * creates the store. A thread that loses that race reuses the instance already set instead of
 * creating a second one.
 */
package app.datastore

import android.content.Context
import concurrency.CoroutineBuilders
import kotlin.coroutines.EmptyCoroutineContext
import preferences.PreferenceStore
import preferencestore.PreferenceStoreDelegate
import scheduling.IoDispatcher
import storagefactory.StoreFactory
import storagehandlers.CorruptionHandler
import storagemigration.StoreFileProducer

/**
 * Holds the preference store named [name] and updates it blocking.
 */
class DataStoreHolder(
  context: Context,
  val name: String
) {
  val threadLocal = ThreadLocal<Any>()
  val dataStore: PreferenceStore

  init {
    val corruptionHandler = CorruptionHandler(
        DataStoreCallbacks(this, 0)
    )
    val produceMigrations = DataStoreCallbacks(
        this, 1
    )
    val scope = CoroutineBuilders.createScope(
        IoDispatcher.instance + CoroutineBuilders.supervisorJob()
    )
    val delegate = PreferenceStoreDelegate(name, corruptionHandler, produceMigrations, scope)
    // The store is created once, on the application context, under the delegate's lock.
    var store = delegate.instance
    if (store == null) {
      store = synchronized(delegate.lock) {
        if (delegate.instance == null) {
          val applicationContext = context.applicationContext
          delegate.instance = StoreFactory.create(
              corruptionHandler,
              produceMigrations(applicationContext) as List<*>,
              scope,
              StoreFileProducer(1, applicationContext, delegate)
          )
        }
        delegate.instance!!
      }
    }
    dataStore = store
  }

  fun updateData(transform: (Any?) -> Any?) {
    // Blocks the calling thread until the store's update has completed.
    CoroutineBuilders.runBlocking(EmptyCoroutineContext) {
      dataStore.updateData(transform)
    }
  }
}
