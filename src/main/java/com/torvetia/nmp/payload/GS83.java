/*
 * Pairs a subscription index with optional service-state text as an Avro specific record. A static
 * writer and reader built from one schema stream it through Java object streams in Avro binary
 * form, moving values through get and put by position. The nested Builder assembles a record from
 * its own copies and its base class's set flags. GS84 and GS85 share this two-field layout, and
 * Avro binary data carries no record name.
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
 * Service State String Payload
 */
@AvroGenerated
public class GS83 extends SpecificRecordBase  {

	/**
	 * The string branch is tagged avro.java.string String, so the reader yields java.lang.String,
	 * which matches the cast in put.
	 */
	public static final Schema schema = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"GS83\",\"namespace\":\"com.torvetia.nmp.payload\",\"fields\":[{\"name\":\"SubscriptionIndex\",\"type\":\"int\"},{\"name\":\"ServiceStateString\",\"type\":[\"null\",{\"type\":\"string\",\"avro.java.string\":\"String\"}]}]}");
	private static SpecificData model = new SpecificData();
	static {
		// The message encoder and decoder are created but not kept.
		new BinaryMessageEncoder<GS83>(model, schema);
		new BinaryMessageDecoder<GS83>(model, schema);
	}
	private static final DatumWriter<GS83> writer = model.createDatumWriter(schema);
  	private static final DatumReader<GS83> reader = model.createDatumReader(schema);
 
  	private int SubscriptionIndex;
  	private String ServiceStateString;
  	
  	/**
  	 * Object-stream deserialization of an Externalizable creates the object through a public
  	 * no-argument constructor before calling readExternal.
  	 */
  	public GS83() {}
	public void setSubscriptionIndex(int subscriptionIndex) {
		SubscriptionIndex = subscriptionIndex;
	}
	public void setServiceStateString(String serviceStateString) {
		ServiceStateString = serviceStateString;
	}
  	@Override
  	public Object get(int field$) {
    	switch (field$) {
    		case 0: return SubscriptionIndex;
    		case 1: return ServiceStateString;
    		default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    	}
  	}
  	@SuppressWarnings(value="unchecked")
  	@Override
  	public void put(int field$, Object value$) {
    	switch (field$) {
    		// A null at position 0 fails on unboxing with NullPointerException, and any index past
    		// 1 throws.
    		case 0: SubscriptionIndex = (Integer)value$; break;
    		case 1: ServiceStateString = (String)value$; break;
    		default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    	}
  	}
  	@Override
  	public org.apache.avro.Schema getSchema() { 
   		return schema; 
	}	
	@Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // A record with index 0 and text "OK" encodes as 0x00, branch 0x02, length 0x04, then the
        // two UTF-8 bytes.
        writer.write(this, SpecificData.getEncoder(out));
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        reader.read(this, SpecificData.getDecoder(in));
    }
    
    /**
     * Builds GS83 records. A field whose set flag is off is filled from defaultValue.
     */
    public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<GS83> {

      private int SubscriptionIndex;
      private String ServiceStateString;
      
	  /** Creates a new Builder */
      private Builder() {
        super(com.torvetia.nmp.payload.GS83.schema);
      }
      
      @Override
      public com.torvetia.nmp.payload.GS83 build() {
        try {
          com.torvetia.nmp.payload.GS83 record = new com.torvetia.nmp.payload.GS83();
          record.SubscriptionIndex = fieldSetFlags()[0] ? this.SubscriptionIndex : (java.lang.Integer) defaultValue(fields()[0]);
          record.ServiceStateString = fieldSetFlags()[1] ? this.ServiceStateString : (String) defaultValue(fields()[1]);
          return record;
        } catch (org.apache.avro.AvroMissingFieldException e) {
          // AvroMissingFieldException, raised because the schema has no defaults, escapes
          // unwrapped. Other failures become AvroRuntimeException.
          throw e;
        } catch (Exception e) {
          throw new org.apache.avro.AvroRuntimeException(e);
        }
      }
    }
    
}
