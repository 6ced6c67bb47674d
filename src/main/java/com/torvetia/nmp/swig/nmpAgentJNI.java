/*
 * Declares the native entry points the wrapper classes call; instance operations take the raw
 * handle and the Java peer object. The static initializer loads two shared libraries, ends the
 * process if either cannot be linked, and only then runs swig_module_init, so the first use of any
 * wrapper triggers this loading. SwigDirector_SwigCallback_call is the one Java method here,
 * reached from native code to run a callback.
 */
package com.torvetia.nmp.swig;

import com.torvetia.nmp.util.Log;

import java.nio.ByteBuffer;

public class nmpAgentJNI {

  static {
    try {
      // Loaded in this order; a failure in either goes to the catch below, before
      // swig_module_init.
      System.loadLibrary("c++_shared");
      System.loadLibrary("zissou-jni");
    }
    catch (UnsatisfiedLinkError e) {
      Log.e("Native code library failed to load. \n", e);
      // Exits the JVM with status 1, so swig_module_init is never reached unless both libraries
      // loaded.
      System.exit(1);
    }
    swig_module_init();
  }

  public final static native long new_SwigCallback();
  /**
   * The SwigCallback constructor passes true for both mem_own and weak_global.
   */
  public final static native void SwigCallback_director_connect(SwigCallback obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * take_or_release is true from swigTakeOwnership and false from swigReleaseOwnership.
   */
  public final static native void SwigCallback_change_ownership(SwigCallback obj, long cptr, boolean take_or_release);

  public final static native void SwigCallback_call(long jarg1, SwigCallback jarg1_, ByteBuffer jarg2);
  public final static native void delete_SwigCallback(long jarg1);
  public final static native void SwigCallback_callSwigExplicitSwigCallback(long jarg1, SwigCallback jarg1_, ByteBuffer jarg2);

  /**
   * Reached from native code; calling jself.call dispatches to a subclass override when one
   * exists.
   */
  public static void SwigDirector_SwigCallback_call( SwigCallback jself, ByteBuffer message ) {
    jself.call(message);
  }

  public final static native long new_StringVector__SWIG_0();
  public final static native long new_StringVector__SWIG_1(long jarg1, StringVector jarg1_);
  public final static native void delete_StringVector(long jarg1);
  public final static native void StringVector_clear(long jarg1, StringVector jarg1_);
  public final static native void StringVector_doAdd__SWIG_0(long jarg1, StringVector jarg1_, String jarg2);
  public final static native void StringVector_doAdd__SWIG_1(long jarg1, StringVector jarg1_, int jarg2, String jarg3);
  public final static native String StringVector_doGet(long jarg1, StringVector jarg1_, int jarg2);
  public final static native String StringVector_doRemove(long jarg1, StringVector jarg1_, int jarg2);
  public final static native void StringVector_doRemoveRange(long jarg1, StringVector jarg1_, int jarg2, int jarg3);
  public final static native String StringVector_doSet(long jarg1, StringVector jarg1_, int jarg2, String jarg3);
  public final static native int StringVector_doSize(long jarg1, StringVector jarg1_);
  public final static native long new_StringVector__SWIG_2(int jarg1, String jarg2);
  public final static native long StringVector_capacity(long jarg1, StringVector jarg1_);
  public final static native void StringVector_reserve(long jarg1, StringVector jarg1_, long jarg2);
  public final static native boolean StringVector_isEmpty(long jarg1, StringVector jarg1_);

  public final static native long AgentLauncher_createIn(String jarg1);

  public final static native void delete_Agent(long jarg1);
  public final static native long Agent_newClient(long jarg1, Agent jarg1_);

  public final static native void delete_Client(long jarg1);

  /**
   * jarg3 is the callback's raw pointer from SwigCallback.getHandle, 0 for null, and jarg3_ is the
   * callback object.
   */
  public final static native long Client_internalRegisterForEvent(long jarg1, Client jarg1_, ByteBuffer jarg2, long jarg3, SwigCallback jarg3_);
  public final static native boolean Client_internalUnregisterFor(long jarg1, Client jarg1_, long jarg2);
  public final static native void Client_send__SWIG_0(long jarg1, Client jarg1_, ByteBuffer jarg2);
  public final static native void Client_send__SWIG_1(long jarg1, Client jarg1_, String jarg2, String jarg3);
  public final static native boolean Client_submit__SWIG_0(long jarg1, Client jarg1_, ByteBuffer jarg2);
  public final static native boolean Client_submit__SWIG_1(long jarg1, Client jarg1_, String jarg2, String jarg3);

  public final static native long new_loggingToggle();
  public final static native void delete_loggingToggle(long jarg1);
  public final static native void loggingToggle_startLogging(long jarg1, loggingToggle jarg1_);
  public final static native void loggingToggle_stopLogging(long jarg1, loggingToggle jarg1_);

  public final static native long Util_readLinesFromFile(String jarg1);
  public final static native String Util_uidToName(long jarg1);
  public final static native long Util_readOneLongFromFile(String jarg1);

  /**
   * Private; called once from the static initializer after the libraries load.
   */
  private final  static native void swig_module_init();
}
