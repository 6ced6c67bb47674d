package com.torvetia.nmp.util;

import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.util.Vector;

/**
 * A rudimentary direct byte buffer pool for multi-threaded use that increases number of buffers
 * to match peak acquire calls.  There is no limit set on number of buffers.
 * Access to the pool is synchronized.
 *
 */
public class DirectByteBufferPool {
	// key = power of 2 buffer requested size, e.g. 4096
	// value = vector of ByteBuffers that have that size
	protected SparseArray<Vector<ByteBuffer>> pools = new SparseArray<Vector<ByteBuffer>>();
	/**
	 * Acquires minus releases; used only for the debug warning above 50.
	 */
	protected int inUseCount;
	/**
	 * Guards pools and inUseCount.
	 */
	private Object lock= new Object();
	/**
	 * Only powers of 2 buffer sizes are assigned.
	 *
	 * @param size the requested size
	 * @return the smallest power of 2 not below size
	 */
	private int roundUpToPowerOfTwo(int size) {
		// Examples: 1000 gives 1024, 1024 stays 1024, 1 stays 1.
		int nextPower2 = 1;
		while(nextPower2<size) {
			nextPower2=nextPower2 << 1;
		}
		return nextPower2;
	}

	private boolean isPowerOfTwo(int size) {
		return ((size > 0) && ((size & (size - 1)) == 0));
	}

	public ByteBuffer acquire(int requestedSize) {
		if (requestedSize < 1) {
			throw new IllegalArgumentException("Cannot acquire buffer of size < 1, requested:"+requestedSize);
		}
		// Rounding needs no shared state, so it is done before taking the lock.
		int nextPower2 = roundUpToPowerOfTwo(requestedSize);
		synchronized(lock) {
			if ((++inUseCount)>50) {
				Log.d("Suspiciously large number of DirectByteBuffers acquired:"+inUseCount);
			}
			Vector<ByteBuffer> pool = pools.get(nextPower2);

			if (pool == null || pool.isEmpty()) {
				// A buffer is allocated only when none of that size is free; the pool itself grows
				// only through release.
				return ByteBuffer.allocateDirect(nextPower2);
			}
			else {
				// Reused buffers were cleared on release, so position is 0 and limit equals
				// capacity; old contents remain.
				ByteBuffer reuseable = pool.get(0);
				pool.remove(0);
				return reuseable;
			}
		}
	}

	public void release(ByteBuffer direct) {
		// Both checks run before the lock, so a rejected buffer leaves inUseCount unchanged.
		int size=direct.capacity();
		if (!isPowerOfTwo(size)) {
			throw new IllegalArgumentException("Buffer size:"+size+" is not a power of 2 (other source?)");
		}
		if (!direct.isDirect()) {
			throw new IllegalArgumentException("Attempt to store non Direct Buffer in pool");
		}
		synchronized (lock) {
			inUseCount--;
			// Resets position and limit only; the bytes are not zeroed.
			direct.clear(); //clean up state
			Vector<ByteBuffer> pool = pools.get(size);
		
			if (pool == null) {
				pool = new Vector<ByteBuffer>();
				pools.put(size, pool);
			}
			pool.add(direct);
		}
	}

}
