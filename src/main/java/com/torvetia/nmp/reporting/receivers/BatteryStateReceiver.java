package com.torvetia.nmp.reporting.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.torvetia.nmp.payload.HW0E;
import com.torvetia.nmp.payload.HW11;
import com.torvetia.nmp.payload.UI09;
import com.torvetia.nmp.payload.event;
import com.torvetia.nmp.reporting.IMetricSource;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.util.Log;

import java.util.Objects;

/**
 * Follows battery broadcasts and submits three records, each only when its values change: HW0E for
 * charger and battery events, UI09 for percent, and HW11 for voltage and temperature.
 */
public class BatteryStateReceiver implements IMetricSource {
    private final Context context;
    private final Client client;
    private final IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    private final HW0E eventPayload = new HW0E();
    private final HW11 levelPayload = new HW11();
    private final UI09 percentPayload = new UI09();
    private Intent lastIntent;
    private event lastEvent;
    private int level;
    private int temperature;
    private int voltage;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case Intent.ACTION_BATTERY_CHANGED:
                        onBatteryChanged(intent);
                        break;
                    case Intent.ACTION_POWER_DISCONNECTED:
                        onBatteryEvent(event.CHARGER_DISCONNECTED);
                        break;
                    case Intent.ACTION_BATTERY_LOW:
                        onBatteryEvent(event.LOW_BATTERY_WARNING);
                        break;
                    case Intent.ACTION_POWER_CONNECTED:
                        onBatteryEvent(event.CHARGER_CONNECTED);
                        break;
                }
            }
        }
    };

    public BatteryStateReceiver(Context context, Client client) {
        this.context = context;
        this.client = client;
        // Passing a null receiver returns the current sticky battery intent without subscribing.
        // requireNonNull makes construction fail if there is none.
        Intent batteryChangedIntent = context.registerReceiver(null, filter);
        lastIntent = Objects.requireNonNull(batteryChangedIntent);
        // The charger state is submitted here, at construction, before initialize registers
        // anything.
        int status = getStatus(batteryChangedIntent);
        onBatteryEvent(
                (status == BatteryManager.BATTERY_STATUS_CHARGING ||
                        status == BatteryManager.BATTERY_STATUS_FULL) ?
                        event.CHARGER_CONNECTED :
                        event.CHARGER_DISCONNECTED
        );
        // These actions are added only after the sticky lookup, so that lookup matched
        // battery-changed alone. initialize then listens for all four actions.
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
    }

    private int computePercent(Intent intent) {
        int level = getLevelExtra(intent);
        int scale = getScale(intent);
        // Integer percent. For example, level 45 with scale 100 gives 45, and level 1 with scale 3
        // gives 33 because the division truncates.
        return level * 100 / scale;
    }

    private void submitPercent(int percent) {
        percentPayload.setBatteryPercent(percent);
        Log.d("UI09.submit " + percentPayload.toString());
        client.submitRecord(percentPayload);
    }

    private void submitLevelAndTemperature(int voltage, int temperature) {
        levelPayload.setVoltage(voltage);
        levelPayload.setTemperature(temperature);
        Log.d("HW11.submit " + levelPayload.toString());
        client.submitRecord(levelPayload);
    }

    private void onBatteryEvent(event newEvent) {
        // Repeats are dropped, so two POWER_CONNECTED broadcasts in a row submit once. lastEvent
        // starts as null, so the first event always submits.
        if (newEvent != lastEvent) {
            Log.d("onBatteryEvent " + lastEvent + "==>" + newEvent);
            submitEvent(newEvent);
            lastEvent = newEvent;
        }
    }

    private int getLevelExtra(Intent intent) {
        return intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
    }

    private void submitEvent(event newEvent) {
        eventPayload.setEvent(newEvent);
        Log.d("HW0E.submit " + eventPayload.toString());
        client.submitRecord(eventPayload);
    }

    private int getScale(Intent intent) {
        return intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
    }

    private int getStatus(Intent intent) {
        return intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
    }

    private int getTemperatureExtra(Intent intent) {
        int temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
        // Divides by 10 and truncates: 285 becomes 28. A missing extra stays -1.
        return temp != -1 ? temp / 10 : -1;
    }

    private int getVoltageExtra(Intent intent) {
        int volt = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
        // Divides by 100 and truncates: 4215 becomes 42. A missing extra stays -1.
        return volt != -1 ? volt / 100 : -1;
    }

    private void onBatteryChanged(Intent intent) {

        Log.d("onBatteryChanged Status=" + getStatus(intent) +
                " Level=" + getLevelExtra(intent) + "/" + getScale(intent) +
                " Voltage=" + getVoltageExtra(intent) +
                " Temperature=" + getTemperatureExtra(intent));
        // CHARGE_COMPLETE is sent only on the change into FULL, judged against the previous
        // broadcast.
        if (getStatus(lastIntent) != BatteryManager.BATTERY_STATUS_FULL &&
                getStatus(intent) == BatteryManager.BATTERY_STATUS_FULL) {
            onBatteryEvent(event.CHARGE_COMPLETE);
        }

        int newLevel = computePercent(intent);
        // level, voltage and temperature start at 0. A first reading of 0 is therefore not
        // submitted, and any other first reading is.
        if (newLevel != level) {
            submitPercent(newLevel);
            level = newLevel;
        }

        int newVolt = getVoltageExtra(intent);
        int newTemp = getTemperatureExtra(intent);
        if (newVolt != voltage || newTemp != temperature) {
            submitLevelAndTemperature(newVolt, newTemp);
            voltage = newVolt;
            temperature = newTemp;
        }

        // Updated last, so the FULL check above always compares against the previous broadcast.
        lastIntent = intent;
    }

    @Override
    public void initialize() {
        // Registering for the sticky battery-changed action delivers its current value right away,
        // so onBatteryChanged runs soon after.
        context.registerReceiver(receiver, filter);
    }

    @Override
    public void cleanup() {
        context.unregisterReceiver(receiver);
    }

    public event getEvent() {
        return lastEvent;
    }

    public int getLevel() {
        return level;
    }

    public int getTemperature() {
        return temperature;
    }

    public int getVoltage() {
        return voltage;
    }
}
