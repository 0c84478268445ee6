/*
 * Common success test that HttpReportSender.checkResponse applies to every parsed reply.
 */
package com.ui.analytics.Object.report.transport.model;

public interface BaseResponse {

    boolean isSuccess();
}
