/*
 * Checked OmpConfigurationException subtype that carries only a message and adds no fields.
 */
package com.belremex.omp.aws;

public class FailureToGetCountryCodeException extends OmpConfigurationException
{
    public FailureToGetCountryCodeException(String msg)
    {
        super(msg);
    }
}
