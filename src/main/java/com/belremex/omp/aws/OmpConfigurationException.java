/*
 * Checked exception base, carrying only a message, that the two country-related exceptions extend.
 */
package com.belremex.omp.aws;

public class OmpConfigurationException extends Exception
{
    public OmpConfigurationException(String msg)
    {
        super(msg);
    }
}
