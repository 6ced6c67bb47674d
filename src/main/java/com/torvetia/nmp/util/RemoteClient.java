/*
 * Routes submitted payloads to a Client through java.beans property change events. Each inner
 * listener type owns its own PropertyChangeSupport and listens on it under its simple class name.
 * The submit methods fire a change on the matching support, with a null old value and the payload
 * as the new value. Events reach a listener only after registerAll, and setClient must already
 * have been called, because propertyChange uses the client field directly.
 */
package com.torvetia.nmp.util;

import com.torvetia.nmp.swig.Client;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.nio.ByteBuffer;

import org.apache.avro.specific.SpecificRecordBase;

/**
 * Forwards submitted metric data to a shared Client through property change events.
 */
public class RemoteClient {

	private abstract class MetricSubmitSupport implements PropertyChangeListener {

		/**
		 * Each listener has its own support instance, so an event fired on one support is never
		 * seen by the other listeners.
		 */
		protected PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

		/**
		 * The event name is the runtime simple class name, e.g. "StringSubmitSupport".
		 * Registering, unregistering and firing must all use this method so that the names match.
		 */
		protected String getSubmitName() {
			return getClass().getSimpleName();
		}

		protected void register() {
			changeSupport.addPropertyChangeListener(getSubmitName(), this);
		}

		protected void unregister() {
			changeSupport.removePropertyChangeListener(getSubmitName(), this);
		}
	}

	private class ByteBufferSubmitSupport extends MetricSubmitSupport {

		@Override
		public void propertyChange(PropertyChangeEvent event) {
			ByteBuffer bytes = castValue(event.getNewValue());
			client.submit(bytes);
		}
	}

	private class AvroRecordSubmitSupport extends MetricSubmitSupport {

		@Override
		public void propertyChange(PropertyChangeEvent event) {
			SpecificRecordBase record = castValue(event.getNewValue());
			client.submitRecord(record);
		}
	}

	/**
	 * The cast is unchecked, so a payload of the wrong type fails with ClassCastException at the
	 * caller's assignment.
	 */
	private static <T> T castValue(Object value) {
		return (T) value;
	}

	/**
	 * Bundles the schema and data strings so they travel as a single event value.
	 */
	private class StringSchemaAndDataHolder {

		public String schema;
		public String data;

		public StringSchemaAndDataHolder(String schema, String data) {
			this.schema = schema;
			this.data = data;
		}
	}

	private class StringSubmitSupport extends MetricSubmitSupport {

		@Override
		public void propertyChange(PropertyChangeEvent event) {
			StringSchemaAndDataHolder holder = castValue(event.getNewValue());
			client.submit(holder.schema, holder.data);
		}
	}

	private Client client;
	private ByteBufferSubmitSupport byteBufferSupport = new ByteBufferSubmitSupport();
	private AvroRecordSubmitSupport avroRecordSupport = new AvroRecordSubmitSupport();
	private StringSubmitSupport stringSupport = new StringSubmitSupport();

	public RemoteClient() {
		// We defer actually listening to events until we have explicitly been registered
	}

	/**
	 * Until this is called, fired events find no listener and are dropped silently.
	 */
	public void registerAll() {
		byteBufferSupport.register();
		avroRecordSupport.register();
		stringSupport.register();
	}

	public void setClient(Client client) {
		this.client = client;
	}

	public void submitStringData(String avroSchemaString, String avroDataString) {
		StringSchemaAndDataHolder holder = new StringSchemaAndDataHolder(avroSchemaString, avroDataString);
		stringSupport.changeSupport.firePropertyChange(stringSupport.getSubmitName(), null, holder);
	}

	public <T extends SpecificRecordBase> void submitAvroRecord(T record) {
		avroRecordSupport.changeSupport.firePropertyChange(avroRecordSupport.getSubmitName(),null,record);
	}

	public void unregisterAll() {
		byteBufferSupport.unregister();
		avroRecordSupport.unregister();
		stringSupport.unregister();
	}
}
