/*
 * Callbacks for a finished call: success receives an OmpLambdaResponse, failure an
 * AwsOperationStatus such as DeviceSideFailure.
 */
package com.belremex.omp.aws;

import com.torvetia.survey.AwsOperationStatus;
import com.torvetia.survey.OmpLambdaResponse;

public interface IAwsGatewayResponse
{
    void onCompleteSuccess(OmpLambdaResponse response);
    void onCompleteFailed(AwsOperationStatus operationStatus);

}
