package com.torvetia.nmp.swig;

/**
 * Agent is a gateway to native agent library. Its function is to create and control other
 * objects from native agent. It creates client objects for data exchange.
 */
public class Agent {
  private transient long nativeHandle;
  private transient boolean owned;

  protected Agent( long nativeHandle, boolean owned ) {
    this.owned = owned;
    this.nativeHandle = nativeHandle;
  }

  /** Native resources release method. */
  public synchronized void release() {
    // Zero means released or never set; clearing it makes a later release, including the one from
    // finalize, do nothing.
    if (nativeHandle != 0) {
      if (owned) {
        owned = false;
        nmpAgentJNI.delete_Agent(nativeHandle);
      }
      nativeHandle = 0;
    }
  }

  @Override
  protected void finalize() {
    release();
  }

  /**
   * New client is requested from native java agent library. If it works OK client reference is
   * returned to caller.
   *
   * @return If request is ok client is created and returned
   */
  public Client newClient() {
    long nativeClient = nmpAgentJNI.Agent_newClient(nativeHandle, this);
    // A zero handle from native code yields null, so callers must check before use.
    return (nativeClient != 0) ? new Client(nativeClient, true) : null;
  }
}
