/*
 * Checked OmpConfigurationException subtype that carries only a message and can be caught through
 * its base.
 */
package com.belremex.omp.aws;

public class UnsupportedCountryException extends OmpConfigurationException
{
    public UnsupportedCountryException(String msg)
    {
        super(msg);
    }
}
