/*
 * Moves Avro records through broadcast Intents to a native client. createIntent stores a record as
 * a Base64 Avro container under the AVRO_DATA extra. dispatch fires a received Intent on a static
 * PropertyChangeSupport keyed by the Intent's action. Each Processor that initialize has
 * registered for its RelayCallable's action decodes the extra into a direct buffer, hands it with
 * its Client to the callable, and then releases it.
 */
package com.torvetia.nmp.reporting.receivers.intent;

import android.content.Intent;
import android.util.Base64;

import com.torvetia.nmp.reporting.IMetricSource;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.util.BufferHandler;
import com.torvetia.nmp.util.Log;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.apache.avro.Schema;
import org.apache.avro.file.DataFileWriter;
import org.apache.avro.specific.SpecificDatumWriter;
import org.apache.avro.specific.SpecificRecordBase;

public class Processor
   implements IMetricSource, PropertyChangeListener {
    /**
     * Static, so every Processor listens on the same support, and an Intent dispatched anywhere
     * reaches each instance registered for its action.
     */
    private static PropertyChangeSupport changeSupport = new PropertyChangeSupport(Processor.class);
    private Client client;
    private RelayCallable callable;
    
    public Processor(RelayCallable paramRelayCallable, Client paramClient) {
        this.client = paramClient;
        this.callable = paramRelayCallable;
    }

   
    public static <T extends SpecificRecordBase> Intent createIntent(T paramT) {
        Intent intent = new Intent();
        putAvroData(intent, paramT);
        return intent;
    }

    private static <T> T cast(Object paramObject) {
        return (T)paramObject;
    }

    
    /**
     * Returns a flipped direct buffer (position 0, limit equal to the byte count), or null on any
     * failure; the caller must release it through BufferHandler.
     */
    public static ByteBuffer extractBuffer(Intent intent) {
        ByteBuffer buffer = null;

        try {
            byte[] binaryData = Base64.decode(intent.getStringExtra("AVRO_DATA"), Base64.DEFAULT);
            buffer = BufferHandler.reserveDirectByteBuffer(binaryData.length);
            buffer.put(binaryData);
            // Called through Buffer so the call resolves to Buffer.flip() on every runtime
            ((Buffer) buffer).flip();
        } catch (Exception e) {
            Log.e("AVRO_DATA_EXTRA extraction failure:", e);
            if (buffer != null) {
                BufferHandler.releaseDirectByteBuffer(buffer);
                buffer = null;
            }
        }

        return buffer;
    }
    
    /**
     * Writes a full Avro container, the schema header and then the one record; on failure the
     * extra is left unset and only a log line remains.
     */
    private static <T extends SpecificRecordBase> void putAvroData(Intent intent, T paramT) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Schema schema = paramT.getSchema();
        SpecificDatumWriter<T> specificDatumWriter = new SpecificDatumWriter<>(schema);
        DataFileWriter<T> dataFileWriter = new DataFileWriter<>(specificDatumWriter);
        try {
            dataFileWriter.create(schema, byteArrayOutputStream);
            dataFileWriter.append(paramT);
            dataFileWriter.flush();
            intent.putExtra("AVRO_DATA", Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
        } catch (Exception exception) {
            Log.d("base64 encoding failure:" + exception.toString());
        } finally {
            try {
                dataFileWriter.close();
            } catch (Exception exception) {
                Log.d("dfWriter.close failure:" + exception.toString());
            }
            try {
                byteArrayOutputStream.close();
            } catch (Exception exception) {
                Log.d("stream.close failure:" + exception.toString());
            }
        }
    }

    
    public static synchronized void dispatch(Intent paramIntent) {
        // A null old value keeps PropertyChangeSupport from dropping the event as unchanged;
        // listeners run synchronously on the calling thread.
        changeSupport.firePropertyChange(paramIntent.getAction(), null, paramIntent);
    }

    
    @Override
    public void initialize() {
        Log.d("Register a property listener for:" + this.callable.getAction());
        // Pair this with cleanup, or the static support keeps this instance registered for the
        // life of the process.
        changeSupport.addPropertyChangeListener(this.callable.getAction(), this);
    }

    
    @Override
    public void cleanup() {
        Log.d("Delete a property listener for:" + this.callable.getAction());
        changeSupport.removePropertyChangeListener(this.callable.getAction(), this);
    }

    
    @Override
    public void propertyChange(PropertyChangeEvent paramPropertyChangeEvent) {
        // The buffer is released once deliver returns, so a callable must not keep it; a null
        // buffer from a failed decode is dropped.
        ByteBuffer byteBuffer = extractBuffer(cast(paramPropertyChangeEvent.getNewValue()));
        if (byteBuffer != null) {
            this.callable.deliver(this.client, byteBuffer);
            BufferHandler.releaseDirectByteBuffer(byteBuffer);
        }
    }

}
