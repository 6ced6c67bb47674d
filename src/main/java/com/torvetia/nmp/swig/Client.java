/*
 * Wraps one native client handle and forwards sends, submits and event registrations to it through
 * nmpAgentJNI. The record methods serialize an Avro record into the shared outputBuffer and hand
 * the resulting ByteBuffer to the matching raw method, all while holding sendLock, so one record's
 * bytes are not overwritten by another's before the native call returns. registerRecord also
 * stores the callback under the interest ID that native registration returns, and
 * unregisterCallback removes it again, both under callbacksLock.
 */
package com.torvetia.nmp.swig;

import com.torvetia.nmp.util.ByteBufferOutputStream;
import com.torvetia.nmp.util.Log;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import org.apache.avro.Schema;
import org.apache.avro.file.DataFileWriter;
import org.apache.avro.specific.SpecificDatumWriter;
import org.apache.avro.specific.SpecificRecordBase;

/**
 * Client is primary data exchange object used to talk to native agent.
 */
public class Client {
  private transient long nativeHandle;
  private transient boolean owned;
  /**
   * Holds a Java reference to each callback registered through registerRecord, keyed by its
   * interest ID, until unregisterCallback removes it.
   */
  private Map<Long, SwigCallback> callbacks = new HashMap<Long, SwigCallback>();
  private Object callbacksLock = new Object();
  protected Object sendLock = new Object();
  /**
   * Reused by every serialize call, which resets it before writing.
   */
  protected ByteBufferOutputStream outputBuffer = new ByteBufferOutputStream();

  protected Client( long nativeHandle, boolean owned ) {
    this.owned = owned;
    this.nativeHandle = nativeHandle;
  }

  public long registerForEvent( ByteBuffer event, SwigCallback callback ) {
    // getHandle turns a null callback into a 0 pointer; the callback object itself is passed
    // alongside the pointer.
    return nmpAgentJNI.Client_internalRegisterForEvent(nativeHandle, this, event,
        SwigCallback.getHandle(callback), callback);
  }

  public <T extends SpecificRecordBase> long registerRecord( T interest, SwigCallback callback ) {
    synchronized (sendLock) {
      Long interestID = registerForEvent(serialize(interest), callback);
      synchronized (callbacksLock) {
        callbacks.put(interestID, callback);
      }
      return interestID;
    }
  }

  /**
   * Helper method to serialize given record into byte buffer using Avro
   *
   * @param record Record to be serialized
   */
  protected <T extends SpecificRecordBase> ByteBuffer serialize( T record ) {
    outputBuffer.reset();
    Schema schema = record.getSchema();
    SpecificDatumWriter<T> writer = new SpecificDatumWriter<T>(schema);
    DataFileWriter<T> streamWriter = new DataFileWriter<T>(writer);
    try {
      // Writes the Avro container header carrying the schema, then the record; close flushes both
      // into outputBuffer.
      streamWriter.create(schema, outputBuffer);
      streamWriter.append(record);
      streamWriter.close();
    }
    catch (Exception e) {
      Log.d("Client getByteBuffer failure for:" + record.getClass().getSimpleName() + " "
          + e.toString());
      // After a failure the buffer is emptied, so callers receive an empty buffer instead of
      // partial bytes.
      outputBuffer.reset();
    }
    return outputBuffer.toByteBuffer();
  }

  /**
   * Repeated calls do nothing: the native object is deleted at most once and only if owned, and
   * the handle is zeroed either way.
   */
  public synchronized void release() {
    if (nativeHandle != 0) {
      if (owned) {
        owned = false;
        nmpAgentJNI.delete_Client(nativeHandle);
      }
      nativeHandle = 0;
    }
  }

  public void send( ByteBuffer event ) {
    nmpAgentJNI.Client_send__SWIG_0(nativeHandle, this, event);
  }

  public boolean unregister( long interestId ) {
    return nmpAgentJNI.Client_internalUnregisterFor(nativeHandle, this, interestId);
  }

  public boolean submit( String destination, String message ) {
    return nmpAgentJNI.Client_submit__SWIG_1(nativeHandle, this, destination, message);
  }

  public <T extends SpecificRecordBase> void sendRecord( T record ) {
    synchronized (sendLock) {
      send(serialize(record));
    }
  }

  public boolean unregisterCallback( long interestId ) {
    // The map entry is removed whatever the native call returns.
    boolean result = unregister(interestId);
    synchronized (callbacksLock) {
      callbacks.remove(interestId);
    }
    return result;
  }

  public boolean submit( ByteBuffer request ) {
    return nmpAgentJNI.Client_submit__SWIG_0(nativeHandle, this, request);
  }

  public <T extends SpecificRecordBase> boolean submitRecord( T request ) {
    synchronized (sendLock) {
      return submit(serialize(request));
    }
  }

  @Override
  protected void finalize() {
    release();
  }
}
