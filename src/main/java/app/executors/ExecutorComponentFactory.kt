/*
 * Resolves an Executor from the component container under one of four qualifiers and returns it
 * wrapped in an ExecutorWrapper. The index picks the qualifier: 1 is blocking, 2 lite and 3
 * background. Every other value, including the 0 and 4 used below, resolves the non-blocking
 * executor. The companion keeps one shared factory per index.
 */
package app.executors

import componentruntime.ComponentContainer
import components.ComponentFactory
import components.Qualified
import concurrency.ExecutorWrapper
import java.util.concurrent.Executor
import qualifiers.BackgroundExecutor
import qualifiers.BlockingExecutor
import qualifiers.LiteExecutor
import qualifiers.NonBlockingExecutor

/**
 * Wraps the executor registered for the qualifier chosen by [index].
 */
class ExecutorComponentFactory(val index: Int) :
    ComponentFactory {
  override fun create(container: ComponentContainer): Any {
    val executor = when (index) {
      1 -> container.get(Qualified(
          BlockingExecutor::class.java,
          Executor::class.java
      ))

      2 -> container.get(Qualified(
          LiteExecutor::class.java,
          Executor::class.java
      ))

      3 -> container.get(Qualified(
          BackgroundExecutor::class.java,
          Executor::class.java
      ))

      else -> container.get(Qualified(
          NonBlockingExecutor::class.java,
          Executor::class.java
      ))
    }
    // The cast throws if the container returns something other than an Executor for the chosen
    // qualifier.
    return ExecutorWrapper(executor as Executor)
  }

  companion object {
    @JvmField
    val nonBlockingFactory =
      ExecutorComponentFactory(0)
    @JvmField
    val blockingFactory =
      ExecutorComponentFactory(1)
    @JvmField
    val liteFactory =
      ExecutorComponentFactory(2)
    @JvmField
    val backgroundFactory =
      ExecutorComponentFactory(3)
    @JvmField
    val fallbackFactory =
      ExecutorComponentFactory(4)
  }
}
