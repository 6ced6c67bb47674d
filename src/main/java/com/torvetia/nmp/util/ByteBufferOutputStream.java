package com.torvetia.nmp.util;

import java.io.OutputStream;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;

/**
 * A ByteBufferOutputStream writes to dynamic backing buffer that will grow as appropriate for the
 * amount of space data needed.
 * It is not optimized for byte-at a time access, i.e. implementing either the single value write or
 * the array form of write with a slice read [position to position+1] will likely be very slow.
 */
public class ByteBufferOutputStream extends OutputStream {

	/**
	 * Position is the write offset; the buffer is only ever replaced by a larger one, never
	 * shrunk.
	 */
	private ByteBuffer buffer;

	public ByteBufferOutputStream() {
		// Starts at 512 bytes and grows as needed.
		buffer = ByteBuffer.allocateDirect(512);
	}

	/**
	 * Increases size of buffer
	 *
	 * @param minNewCap is the minimum we need to grow to hold the write, which may already be huge
	 */
	private void grow(int minNewCap) {
		// New size is double the capacity, or minNewCap if that is larger, e.g. 512 with minNewCap
		// 1500 gives 1500.
		int cap = buffer.capacity();
		int newSize = cap << 1; //Double the size
		if (newSize < minNewCap) {
			newSize = minNewCap;
		}
		if (newSize < 0) {
			// A negative minNewCap means the caller's size sum overflowed int.
			if (minNewCap < 0) { // overflow
				throw new OutOfMemoryError();
			}
			newSize = Integer.MAX_VALUE;
		}
		ByteBuffer old = buffer;
		buffer = ByteBuffer.allocateDirect(newSize);
		// Flipping makes put copy only bytes 0..position, and leaves the new buffer positioned
		// just after them so writes continue.
		old.flip(); //limit is set to position, and position set back to zero
		buffer.put(old);
	}

	/**
	 * Gets the filled buffer, resets position to zero, and largest value set is to limit
	 * @return the backing buffer, flipped for reading
	 */
	public ByteBuffer toByteBuffer() {
		// Returns the live backing buffer, not a copy.
		buffer.flip();
		return buffer;
	}

	public void reset() {
		// Keeps the current capacity for reuse and only resets position and limit.
		buffer.clear();
	}

	@Override
	public void write(int oneByte) {
		try {
			buffer.put((byte) (oneByte & 0xFF));
		}
		catch (BufferOverflowException e) {
			// A failed relative put writes nothing, so the same byte is retried after growing.
			grow(buffer.capacity() * 2);
			write(oneByte);
		}
	}

	@Override
	public void write(byte[] data) {
		int position = 0;
		try {
			position = buffer.position();
			buffer.put(data);
		}
		catch (BufferOverflowException e) {
			// Example: capacity 512, position 500, 100 bytes gives max(1024, 600) = 1024.
			int newSize = Math.max(buffer.capacity() * 2, position + data.length);
			grow(newSize);
			write(data);
		}
	}

	@Override
	public void write(byte[] data, int offset, int length) {
		int position = 0;
		try {
			position = buffer.position();
			buffer.put(data, offset, length);
		}
		catch (BufferOverflowException e) {
			int newSize = Math.max(buffer.capacity() * 2, position + length);
			grow(newSize);
			write(data, offset, length);
		}

	}
}
