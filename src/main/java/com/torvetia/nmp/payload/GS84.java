/*
 * Represents a subscription index plus optional service-state text as an Avro specific record and
 * serializes it to Java object streams in Avro binary form. A static writer pulls values through
 * get and a static reader pushes them through put. Both work by schema position and both are built
 * from the one parsed schema. The nested Builder fills a new record from its own fields where its
 * base class's set flags are on.
 */
package com.torvetia.nmp.payload;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.apache.avro.Schema;
import org.apache.avro.io.DatumReader;
import org.apache.avro.io.DatumWriter;
import org.apache.avro.message.BinaryMessageDecoder;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificRecordBase;

/**
* Service state string payload.
*/
@AvroGenerated
public class GS84 extends SpecificRecordBase {
  /**
   * Field 0 is a required int and field 1 is a string-or-null union with null first. There are no
   * defaults.
   */
  public static final Schema schema = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"GS84\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"SubscriptionIndex\",\"type\":\"int\"},{\"name\":\"ServiceStateString\",\"type\":[\"null\",{\"type\":\"string\",\"avro.java.string\":\"String\"}]}]}");
  
  private static SpecificData model = new SpecificData();

  static {
    // The message encoder and decoder are created but not kept.
    new BinaryMessageEncoder<GS84>(model, schema);
    new BinaryMessageDecoder<GS84>(model, schema);
  }
  
  private static final DatumWriter<GS84> writer = model.createDatumWriter(schema);
  private static final DatumReader<GS84> reader = model.createDatumReader(schema);
  
  private int SubscriptionIndex;
  private String ServiceStateString;
  
  @Override
  public Schema getSchema() {
    return schema;
  }
  
  @Override
  public Object get(int field$) {
    switch (field$) {
    	case 0: return SubscriptionIndex;
    	case 1: return ServiceStateString;
    	default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }
  @Override
  @SuppressWarnings(value = "unchecked")
  public void put(int field$, Object value$) {
    switch (field$) {
    	// Unboxing rejects null at position 0 with NullPointerException. A null at position 1 is
    	// stored as is and written as branch 0x00.
    	case 0: SubscriptionIndex = (Integer) value$; break;
    	case 1: ServiceStateString = (String) value$; break;
    	default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }
    
  public void setSubscriptionIndex(int value) {
	this.SubscriptionIndex = value;
  }
  
  public void setServiceStateString(String value) {
	this.ServiceStateString = value;
  }
    
  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    // For index 3 and a null string, the output is 0x06 followed by branch byte 0x00.
    writer.write(this, SpecificData.getEncoder(out));
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException {
    // Overwrites both fields of this instance with decoded values.
    reader.read(this, SpecificData.getDecoder(in));
  }
    
  /**
  * RecordBuilder for GS84 instances.
 */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<GS84> {

    private int SubscriptionIndex;
    private String ServiceStateString;

    /** Creates a new Builder */
    private Builder() {
    	super(GS84.schema);
    }

    @Override
    @SuppressWarnings("unchecked")
    public GS84 build() {
    	try {
    		GS84 record = new GS84();
    		// Unset fields fall back to defaultValue, which throws AvroMissingFieldException here
    		// because no default exists. The first catch rethrows it, and other exceptions are
    		// wrapped.
    		record.SubscriptionIndex = fieldSetFlags()[0] ? this.SubscriptionIndex : (Integer) defaultValue(fields()[0]);
        	record.ServiceStateString = fieldSetFlags()[1] ? this.ServiceStateString : (String) defaultValue(fields()[1]);
        	return record;
      	} catch (org.apache.avro.AvroMissingFieldException e) {
        	throw e;
      	} catch (Exception e) {
        	throw new org.apache.avro.AvroRuntimeException(e);
      	}
    }
  }

}
