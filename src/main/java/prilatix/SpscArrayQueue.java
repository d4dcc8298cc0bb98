/*
 * Implements a bounded single-producer, single-consumer queue over an AtomicReferenceArray whose
 * length is rounded up to a power of two, so a running long index maps to a slot with a bit mask.
 * Only one thread may call offer and only one may call poll. A null slot means free, which is why
 * null elements are rejected. The producer caches a lookahead index so most offers skip reading
 * the target slot.
 */
package prilatix;

import app.util.functional.MessageQueue;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * A Single-Producer-Single-Consumer queue backed by a pre-allocated buffer.
 */
public final class SpscArrayQueue<E> extends AtomicReferenceArray<E> implements MessageQueue<E> {
    private static final long serialVersionUID = -1296597691183856449L;
  
    public static final Integer MAX_LOOKAHEAD_STEP =
      Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    public final int mask;
  
    public final AtomicLong producerIndex = new AtomicLong();
  
    public final AtomicLong consumerIndex = new AtomicLong();
    public long producerLookAhead;
    public final int lookAheadStep;
  
    public SpscArrayQueue(final int requestedCapacity) {
      super(roundToPowerOfTwo(requestedCapacity));
      this.mask = length() - 1;
      // Example: requested 100 gives 128 slots and a step of 25; the step is derived from the
      // requested capacity, not the rounded one.
      this.lookAheadStep = Math.min(requestedCapacity / 4, MAX_LOOKAHEAD_STEP.intValue());
    }
  
    private static int roundToPowerOfTwo(final int value) {
      // Example: 100 gives 99, which has 25 leading zeros, so 32 - 25 = 7 and 1 << 7 = 128; an
      // exact power such as 64 stays 64.
      return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }
    /**
     * Polls until a poll returns null while the indices also show empty; it calls poll, so it must
     * run on the consumer thread.
     */
    @Override
    public final void clear() {
      while(poll() != null || !isEmpty());
    }
    @Override
    public final boolean isEmpty() {
      return producerIndex.get() == consumerIndex.get();
    }
    @Override
    public final boolean offer(final E e) {
      if (null == e) {
        throw new NullPointerException("Null is not a valid element");
      }
  
      // local load of field to avoid repeated loads after volatile reads
      final int mask = this.mask;
      final long producerIdx = producerIndex.get();
      final int offset = (int) producerIdx  & mask;
  
      // The slot lookAheadStep ahead is read once; if it is free, the slots before it are free
      // too, because the consumer frees slots in order, so offers up to that index skip the check.
      // Otherwise only the current slot is read, and a non-null slot means the queue is full.
      if (producerIdx >= producerLookAhead) {
        long lookAheadIdx = producerIdx + lookAheadStep;
  
        if (get((int) (lookAheadIdx) & mask) == null) {
          producerLookAhead = lookAheadIdx;
        } else {
          if (get(offset) != null) {
            return false;
          }
        }
      }
  
      // The element is stored before the index is advanced, so a consumer never sees the index
      // move past an empty slot; lazySet orders these stores without a full fence.
      lazySet(offset, e);
      producerIndex.lazySet(producerIdx + 1L);
      return true;
    }
  
    @Override
    public final E poll() {
      // local load of field to avoid repeated loads after volatile reads
      final long consumerIdx = consumerIndex.get();
  
      final int offset = (int) consumerIdx & mask;
      final E e = get(offset);
      if (null == e) {
        return null;
      }
      // Emptiness is judged from the slot, not the indices; nulling the slot after advancing the
      // index is what lets the producer reuse it later.
      consumerIndex.lazySet(consumerIdx + 1L);
      lazySet(offset, null);
      return e;
    }
  }
