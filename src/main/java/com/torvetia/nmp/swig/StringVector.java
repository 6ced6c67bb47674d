/*
 * Presents a native string vector as a mutable List<String>, forwarding every read and write to a
 * JNI call on nativeHandle, so no elements are cached on the Java side. Methods that change the
 * size bump modCount before the native call, which lets AbstractList iterators fail fast when the
 * list changes under them.
 */
package com.torvetia.nmp.swig;

import java.util.AbstractList;
import java.util.RandomAccess;

public class StringVector extends AbstractList<String> implements RandomAccess {
  private transient long nativeHandle;
  protected transient boolean owned;

  protected StringVector(long nativeHandle, boolean owned) {
    this.owned = owned;
    this.nativeHandle = nativeHandle;
  }

  public StringVector() {
    this(nmpAgentJNI.new_StringVector__SWIG_0(), true);
  }

  public synchronized void release() {
    if(nativeHandle != 0) {
      if(owned) {
        owned = false;
        nmpAgentJNI.delete_StringVector(nativeHandle);
      }
      nativeHandle = 0;
    }
  }

  @Override
  public void add(int index, String x) {
    modCount++;
    insertAt(index, x);
  }

  @Override
  public boolean add(String x) {
    modCount++;
    append(x);
    return true;
  }

  @Override
  public String get(int index) {
    return getElement(index);
  }

  @Override
  public void clear() {
    modCount++;
    nmpAgentJNI.StringVector_clear(nativeHandle, this);
  }

  @Override
  public String remove(int index) {
    modCount++;
    return removeAt(index);
  }

  @Override
  public String set(int index, String x) {
    // No modCount change, since replacing an element leaves the size unchanged.
    return replaceAt(index, x);
  }

  @Override
  protected void finalize() {
    release();
  }

  @Override
  public boolean isEmpty() {
    return nmpAgentJNI.StringVector_isEmpty(nativeHandle, this);
  }

  @Override
  protected void removeRange(int i, int j) {
    modCount++;
    removeElements(i, j);
  }

  @Override
  public int size() {
    // Queried from native on every call rather than tracked in Java.
    return elementCount();
  }

  private String getElement(int i) {
    return nmpAgentJNI.StringVector_doGet(nativeHandle, this, i);
  }

  private void removeElements(int i, int j) {
    nmpAgentJNI.StringVector_doRemoveRange(nativeHandle, this, i, j);
  }

  private int elementCount() {
    return nmpAgentJNI.StringVector_doSize(nativeHandle, this);
  }

  private String removeAt(int i) {
    return nmpAgentJNI.StringVector_doRemove(nativeHandle, this, i);
  }

  private void insertAt(int pos, String x) {
    nmpAgentJNI.StringVector_doAdd__SWIG_1(nativeHandle, this, pos, x);
  }

  private void append(String x) {
    nmpAgentJNI.StringVector_doAdd__SWIG_0(nativeHandle, this, x);
  }

  private String replaceAt(int i, String x) {
    return nmpAgentJNI.StringVector_doSet(nativeHandle, this, i, x);
  }
}
