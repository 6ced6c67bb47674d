/*
 * Java peer of a native callback. The public constructor creates the native object and connects
 * the director, so native code can call back into call(), including overrides in subclasses.
 */
package com.torvetia.nmp.swig;

import java.nio.ByteBuffer;

/** Callback invoked from native code through the SWIG director. */
public class SwigCallback {
  private transient long nativeHandle;
  protected transient boolean owned;

  protected SwigCallback( long nativeHandle, boolean owned ) {
    this.owned = owned;
    this.nativeHandle = nativeHandle;
  }

  protected static long getHandle( SwigCallback obj ) {
    return (obj == null) ? 0 : obj.nativeHandle;
  }

  public SwigCallback() {
    this(nmpAgentJNI.new_SwigCallback(), true);
    nmpAgentJNI.SwigCallback_director_connect(this, nativeHandle, true, true);
  }

  public void call( ByteBuffer report ) {
    // Exact SwigCallback instances use normal native dispatch; for subclasses the explicit base
    // version runs, so a super.call from an override does not loop back into Java.
    if (getClass() == SwigCallback.class)
      nmpAgentJNI.SwigCallback_call(nativeHandle, this, report);
    else
      nmpAgentJNI.SwigCallback_callSwigExplicitSwigCallback(nativeHandle, this, report);
  }

  public synchronized void release() {
    if (nativeHandle != 0) {
      if (owned) {
        owned = false;
        nmpAgentJNI.delete_SwigCallback(nativeHandle);
      }
      nativeHandle = 0;
    }
  }

  @Override
  protected void finalize() {
    release();
  }

  protected void swigDirectorDisconnect() {
    // Clearing owned first makes release only zero the handle, without deleting the native object.
    owned = false;
    release();
  }

  public void swigReleaseOwnership() {
    owned = false;
    nmpAgentJNI.SwigCallback_change_ownership(this, nativeHandle, false);
  }

  public void swigTakeOwnership() {
    owned = true;
    nmpAgentJNI.SwigCallback_change_ownership(this, nativeHandle, true);
  }
}
