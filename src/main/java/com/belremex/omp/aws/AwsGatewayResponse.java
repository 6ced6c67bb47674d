/*
 * Abstract gateway callback that keeps the Class given at construction and leaves both completion
 * callbacks to subclasses.
 */
package com.belremex.omp.aws;

public abstract class AwsGatewayResponse implements IAwsGatewayResponse
{
    private Class responseClass;
    public AwsGatewayResponse(Class responseClass)
    {
        this.responseClass=responseClass;
    }
    public Class getResponseClass()
    {
        return responseClass;
    }

}
