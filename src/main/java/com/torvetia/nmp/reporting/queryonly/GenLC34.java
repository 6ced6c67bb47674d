package com.torvetia.nmp.reporting.queryonly;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.TriggerEvent;
import android.hardware.TriggerEventListener;

import com.torvetia.nmp.payload.LC34;
import com.torvetia.nmp.payload.MotionResult;
import com.torvetia.nmp.query.LC34_Query;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.util.Log;

import java.nio.ByteBuffer;
import java.util.Objects;

import org.apache.avro.specific.SpecificRecordBase;

/**
 * Motion Detection
 */
public class GenLC34 implements PayloadProvider {
    /**
     * This record is both returned by buildPayload and later submitted by the trigger listener, so
     * it is the same object in both places.
     */
    private final LC34 payload = new LC34();
    private final LC34_Query query = new LC34_Query();

    private final Client client;
    private final SensorManager sensorManager;
    private final Sensor motionSensor;
    private final TriggerEventListener triggerListener = new TriggerEventListener() {
        @Override
        public void onTrigger(TriggerEvent event) {
            // The significant-motion sensor is a one-shot trigger. After it fires, detection must
            // be requested again. Only a value of 1 counts, and only while a detection is pending.
            if (detecting && event.values[0] == 1) {
                detecting = false;
                payload.setResult(MotionResult.IQ_LOC_MOTION_MOTION_DETECTED);
                Log.d("LC34.submit " + payload.toString());
                client.submitRecord(payload);
            }
        }
    };

    /**
     * This flag stays true from a successful request until the trigger fires. Until then, queries
     * report IN_PROGRESS instead of arming the sensor again.
     */
    private boolean detecting = false;

    public GenLC34(Context context, Client nmpClient) {
        client = nmpClient;
        sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        // This is null on devices without a significant-motion sensor. buildPayload then reports
        // UNAVAILABLE.
        motionSensor = Objects.requireNonNull(sensorManager).getDefaultSensor(Sensor.TYPE_SIGNIFICANT_MOTION);
    }

    @Override
    public SpecificRecordBase getQuery() {
        return query;
    }

    @Override
    public SpecificRecordBase buildPayload(ByteBuffer map) {
        if (detecting) {
            payload.setResult(MotionResult.IQ_LOC_MOTION_DETECTION_IN_PROGRESS);
        } else if (motionSensor == null || !sensorManager.requestTriggerSensor(triggerListener, motionSensor)) {
            payload.setResult(MotionResult.IQ_LOC_MOTION_UNAVAILABLE);
        } else {
            // Sensor will submit the result when it is triggered.
            detecting = true;
            payload.setResult(MotionResult.IQ_LOC_MOTION_STARTING_DETECTION);
        }

        Log.d("LC34.query " + payload.toString());
        return payload;
    }
}
