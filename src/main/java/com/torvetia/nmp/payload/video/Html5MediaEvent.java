/*
 * Avro enum whose symbols name HTML5 media events plus one further ready signal. Avro writes a
 * value as its position in the schema's symbol list, so LOADSTART is written as index 0 and PAUSE
 * as index 19.
 */
package com.torvetia.nmp.payload.video;

@org.apache.avro.specific.AvroGenerated
public enum Html5MediaEvent implements org.apache.avro.generic.GenericEnumSymbol<Html5MediaEvent> {
  LOADSTART, PROGRESS, SUSPEND, ABORT, ERROR, EMPTIED, STALLED, LOADEDMETADATA, LOADEDDATA, CANPLAY, CANPLAYTHROUGH, PLAYING, WAITING, SEEKING, SEEKED, ENDED, DURATIONCHANGE, TIMEUPDATE, PLAY, PAUSE, RATECHANGE, RESIZE, VOLUMECHANGE, YOUTUBEIFRAMEAPIREADY  ;
  /**
   * The constant order above must stay identical to this list, because inserting or moving a
   * symbol changes the index of every later one.
   */
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"Html5MediaEvent\",\"namespace\":\"com.torvetia.nmp.payload.video\",\"symbols\":[\"LOADSTART\",\"PROGRESS\",\"SUSPEND\",\"ABORT\",\"ERROR\",\"EMPTIED\",\"STALLED\",\"LOADEDMETADATA\",\"LOADEDDATA\",\"CANPLAY\",\"CANPLAYTHROUGH\",\"PLAYING\",\"WAITING\",\"SEEKING\",\"SEEKED\",\"ENDED\",\"DURATIONCHANGE\",\"TIMEUPDATE\",\"PLAY\",\"PAUSE\",\"RATECHANGE\",\"RESIZE\",\"VOLUMECHANGE\",\"YOUTUBEIFRAMEAPIREADY\"]}");
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
}
