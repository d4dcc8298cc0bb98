/*
 * Implements an unbounded single-producer, single-consumer queue as a chain of
 * AtomicReferenceArray chunks, each one slot longer than its power-of-two capacity so the extra
 * last slot can hold a link to the next chunk. When no free slot is left, the producer allocates a
 * new chunk, links it and leaves the JUMP marker in the old slot; the consumer follows that marker
 * and switches consumerBuffer. The long indices keep counting across chunks and are masked to find
 * the offset, so an element sits at the same offset in the new chunk.
 */
package prilatix;

import app.util.functional.MessageQueue;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * A Single-Producer-Single-Consumer queue made of linked array chunks.
 * When the current chunk is full, a new chunk is linked from its last slot.
 */
public final class SpscChunkedArrayQueue<E>
    implements MessageQueue<E> {

  public static final int MAX_LOOKAHEAD_STEP =
      Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
  public final AtomicLong producerIndex;
  public final AtomicLong consumerIndex;
  public final int mask;
  public AtomicReferenceArray<Object> producerBuffer;
  public long producerLookAhead;
  public AtomicReferenceArray<Object> consumerBuffer;
  public final int consumerMask;
  public final int lookAheadStep;
  public static final Object JUMP = new Object();

  public SpscChunkedArrayQueue(final int requestedCapacity) {
    this.producerIndex = new AtomicLong();
    this.consumerIndex = new AtomicLong();
    // Capacity is at least 8 and rounded up to a power of two; example: 10 becomes 16, mask 15,
    // step 4, and the array gets 17 slots, slot 16 being the link.
    int capacity = Math.max(8, requestedCapacity);
    int p2capacity = 1 << (32 - Integer.numberOfLeadingZeros(capacity - 1));
    AtomicReferenceArray<Object> buffer = new AtomicReferenceArray<>(p2capacity + 1);
    producerBuffer = buffer;
    this.mask = p2capacity - 1;
    this.lookAheadStep = Math.min(p2capacity / 4, MAX_LOOKAHEAD_STEP);
    consumerBuffer = buffer;
    consumerMask = mask;
    // Example: with mask 15, offers at indices 0 to 13 take the fast path before any slot is read.
    producerLookAhead = mask - 1;
    soProducerIndex(0L);
  }
  

  @Override
  public final void clear() {
    while (poll() != null || !isEmpty()) {
      ;
    }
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

    // local load of fields to avoid repeated loads after volatile reads
    final AtomicReferenceArray<Object> buffer = producerBuffer;
    final long index = lpProducerIndex();
    final int mask = this.mask;
    final int offset = (int) index & mask;
    // Below producerLookAhead the slot is already known to be free, so the element is stored with
    // no read.
    if (index < producerLookAhead) {
      buffer.lazySet(offset, e);
      soProducerIndex(index + 1L);
      return true;
    } else {
      final long lookAheadStep = this.lookAheadStep;
      // A free slot lookAheadStep ahead means the slots in between are free too, so the lookahead
      // moves to one before it.
      if (null == buffer.get((int) (index + lookAheadStep) & mask)) {
        producerLookAhead = index + lookAheadStep - 1; // joy, there's plenty of room
        buffer.lazySet(offset, e);
        soProducerIndex(index + 1L);
        return true;
      } else if (null == buffer.get((int) (index + 1) & mask)) {
        buffer.lazySet(offset, e);
        soProducerIndex(index + 1L);
        return true;
      } else {
        // the chunk is full: link a new one
        final int newBufferLength = buffer.length();
        AtomicReferenceArray<Object> newBuffer = new AtomicReferenceArray<>(newBufferLength);

        producerBuffer = newBuffer;
        producerLookAhead = index + mask - 1;

        newBuffer.lazySet(offset, e);
        // The link is stored before JUMP, so a consumer that sees JUMP also finds the link, and
        // the index is published last.
        buffer.lazySet(buffer.length() - 1, newBuffer);
        buffer.lazySet(offset, JUMP);
        // index is visible after elements (isEmpty/poll ordering)
        soProducerIndex(index + 1L);
        return true;
      }
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public E poll() {
    // local load of fields to avoid repeated loads after volatile reads
    final AtomicReferenceArray<Object> buffer = consumerBuffer;
    final long index = lpConsumerIndex();
    final int mask = consumerMask;
    final int offset = (int) index & mask;
    Object e = buffer.get(offset);
    boolean isNextBuffer = e == JUMP;
    if (null != e && !isNextBuffer) {
      buffer.lazySet(offset, null);
      soConsumerIndex(index + 1L);
      return (E) e;
    } else if (isNextBuffer) {
      return newBufferPoll(index);
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  private E newBufferPoll(long index) {
    final int offset = newBufferAndOffset(index);
    final AtomicReferenceArray<Object> nextBuffer = consumerBuffer;
    final Object n = nextBuffer.get(offset);
    // A null here leaves the index unchanged and returns null; the switch to the new chunk has
    // already happened, so the next poll reads that chunk directly.
    if (null != n) {
      nextBuffer.lazySet(offset, null);
      soConsumerIndex(index + 1L);
    }
    return (E) n;
  }


  @SuppressWarnings("unchecked")
  private int newBufferAndOffset(long index) {
	  // consumerMask + 1 is the extra last slot that offer fills with the new chunk; it is cleared
	  // before switching so the old chunk no longer refers to the new one.
	  int linkOffset = consumerMask + 1;
	  AtomicReferenceArray<Object> nextBuffer = (AtomicReferenceArray<Object>) consumerBuffer.get(linkOffset);
	    consumerBuffer.lazySet(linkOffset, null);
	    consumerBuffer = nextBuffer;
	  return (int) index & consumerMask;
  }

  /**
   * Index reads use plain volatile gets; the two helpers below write indices with lazySet, which
   * keeps earlier slot stores ordered before the index update.
   */
  protected long lpProducerIndex() {
    return producerIndex.get();
  }
  protected long lpConsumerIndex() {
    return consumerIndex.get();
  }
  
  protected void soProducerIndex(long newValue) {
	    producerIndex.lazySet(newValue);
	  }

  protected void soConsumerIndex(long newValue) {
	    consumerIndex.lazySet(newValue);
	  }
}
