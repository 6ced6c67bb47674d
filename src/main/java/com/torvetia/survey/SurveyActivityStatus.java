/*
 * Tracks survey progress as started, continued, or completed.
 */
package com.torvetia.survey;

public enum SurveyActivityStatus {
    started,
    continued,
    completed;
}
