package com.bm001.arena.service.iflytek;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.ArrayMap;

import java.util.ArrayList;

/**
 * Speech to text. The iFlytek SDK it once wrapped is not served; this is written on Android's
 * SpeechRecognizer, whose callbacks arrive on the UI thread.
 */
public class XfRecognizer {
    private final SpeechRecognizer mSpeechRecognizer;
    private XfRecognizerListener mRecognizerListener;

    public XfRecognizer(Activity activity) {
        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(activity);
        mSpeechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
            }

            @Override
            public void onBeginningOfSpeech() {
            }

            @Override
            public void onRmsChanged(float rmsdB) {
                // rmsdB runs about -2..10; scaled to the 0..30 volume the listener expects.
                mRecognizerListener.onVolumeChanged(Math.max(0, Math.min(30, (int) (rmsdB * 3))));
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
            }

            /**
             * A listening session ends with an error or its results: the recognizer, made for one
             * press, lets go of the system's speech service then.
             */
            @Override
            public void onError(int error) {
                mSpeechRecognizer.destroy();
            }

            @Override
            public void onResults(Bundle results) {
                ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (texts != null && !texts.isEmpty()) {
                    ArrayMap<String, Object> result = new ArrayMap<>(1);
                    result.put("resultText", texts.get(0));
                    mRecognizerListener.onResult(result);
                }
                mSpeechRecognizer.destroy();
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
            }
        });
    }

    public void setRecognizerListener(XfRecognizerListener recognizerListener) {
        mRecognizerListener = recognizerListener;
    }

    /**
     * Starts listening for Mandarin, final results only.
     */
    public void start() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, false);
        mSpeechRecognizer.startListening(intent);
    }

    public void stop() {
        mSpeechRecognizer.stopListening();
    }

    public interface XfRecognizerListener {
        void onResult(ArrayMap<String, Object> currentResult);

        void onVolumeChanged(int volume);
    }
}
