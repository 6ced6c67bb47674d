package com.torvetia.nmp.client;

/**
 * Utility class to reverse the bytes of an IP address.
 */

public class IPAddressUtil
{
    public static void reverseIpv4Bytes(byte[] Address)
    {
        swapBytes(Address, 0, 3);
        swapBytes(Address, 1, 2);
    }

    private static void swapBytes(byte[] Address, int i, int j)
    {
        byte tmp = Address[i];
        Address[i] = Address[j];
        Address[j] = tmp;
    }

    /**
     * Convert a hex string to a byte array.
     *
     * @param s A valid hex byte string.
     * @return A byte array with one byte per two hex digits, in the order they appear in the string.
     */
    public static byte[] hexToBytes(String s) {
        // An odd trailing digit is dropped. A pair that is not hex throws NumberFormatException.
        byte[] bytes = new byte[s.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * Reverses each 4-byte group on its own, not all 16 bytes: 00 01 02 03 04 05 06 07 becomes 03
     * 02 01 00 07 06 05 04.
     */
    public static void reverseIpv6Bytes(byte[] Address)
    {
        reverseIpv4Bytes(Address);
        swapBytes(Address, 4, 7);
        swapBytes(Address, 5, 6);
        swapBytes(Address, 8, 11);
        swapBytes(Address, 9, 10);
        swapBytes(Address, 12, 15);
        swapBytes(Address, 13, 14);
    }
}
