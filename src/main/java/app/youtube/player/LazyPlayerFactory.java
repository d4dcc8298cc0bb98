/*
 * Function0 whose kind picks the result: 0 returns Unit. Any other value builds a
 * SnapshotStateObserver with a ValueMapper(23) callback and starts it before returning it.
 */
package app.youtube.player;

import app.coroutine.ValueMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.snapshots.SnapshotStateObserver;

public final class LazyPlayerFactory implements Function0 {
  // Selects which value invoke() produces.
  public final int kind;

  public LazyPlayerFactory(int i) {
    this.kind = i;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return Unit.INSTANCE;
      default:
        SnapshotStateObserver stateObserver = new SnapshotStateObserver((kotlin.jvm.functions.Function1) new ValueMapper(23));
        // Started here so the caller receives an observer that is already watching snapshot state
        // writes.
        stateObserver.start();
        return stateObserver;
    }
  }
}
