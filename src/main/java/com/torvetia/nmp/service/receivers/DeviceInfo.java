/*
 * Declares an empty class with no fields or methods.
 */
package com.torvetia.nmp.service.receivers;

public class DeviceInfo {
}
