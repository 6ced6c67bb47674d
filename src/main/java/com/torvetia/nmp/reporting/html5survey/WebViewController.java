package com.torvetia.nmp.reporting.html5survey;

/**
 * What a survey page can ask of the screen or thread that shows it (through Html5JSControl)
 */
public interface WebViewController {
    void onSurveyComplete();

    void onSurveySkip();

    void onSurveyDefer();
}
