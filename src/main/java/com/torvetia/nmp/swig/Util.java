package com.torvetia.nmp.swig;

/** Generic set of useful utility methods that are rather frequently used. */
public class Util {
 /**
   * Load contents of the file given by path through the native agent.
   *
   * @param path File path
   * @return Object containing lines loaded from the file
   */
  public static StringVector readLinesFromFile( String path ) {
    // The returned vector owns its native memory; release or finalize deletes it.
    return new StringVector(nmpAgentJNI.Util_readLinesFromFile(path), true);
  }

  /**
   * Looks up the name attached to the given UID.
   *
   * @param uid UID to look up
   * @return Name attached to the UID
   */
  public static String uidToName( long uid ) {
    return nmpAgentJNI.Util_uidToName(uid);
  }

  /**
   * Method to load single long value file.
   *
   * @param filePath String with path to file that holds value
   * @return Returns one long read from the file
   */
  public static long readOneLongFromFile( String filePath ) {
    // The value comes back as a single long, with no separate failure flag.
    return nmpAgentJNI.Util_readOneLongFromFile(filePath);
  }
}
