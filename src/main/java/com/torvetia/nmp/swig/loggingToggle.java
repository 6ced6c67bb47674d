/*
 * Owns a native logging switch created by the public constructor. startLogging and stopLogging
 * forward to it, and release deletes it once when it is owned.
 */
package com.torvetia.nmp.swig;

/**
 * Logging toggle is a simple switch (turn on/off) for native agent logging.
 */
public class loggingToggle {
  private transient long nativeHandle;

  protected transient boolean owned;

  protected loggingToggle(long nativeHandle, boolean owned) {
    this.owned = owned;
    this.nativeHandle = nativeHandle;
  }

  public loggingToggle() {
    this(nmpAgentJNI.new_loggingToggle(), true);
  }

  /**
   * Start or stop calls made after release pass a 0 handle to native.
   */
  public synchronized void release() {
    if(nativeHandle != 0) {
      if(owned) {
        owned = false;
        nmpAgentJNI.delete_loggingToggle(nativeHandle);
      }
      nativeHandle = 0;
    }
  }

  public void startLogging() {
    nmpAgentJNI.loggingToggle_startLogging(nativeHandle, this);
  }

  public void stopLogging() {
    nmpAgentJNI.loggingToggle_stopLogging(nativeHandle, this);
  }

  @Override
  protected void finalize() {
    release();
  }
}
