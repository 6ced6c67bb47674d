package com.torvetia.nmp.swig;

/** Swig module class. */
public class nmpAgent {
}
