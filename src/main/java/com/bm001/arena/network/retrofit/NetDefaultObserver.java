package com.bm001.arena.network.retrofit;

import android.util.Log;

import com.bm001.arena.android.config.BasisConfigConstant;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of Retrofit calls: each answer goes to onSuccess (business failures included), and
 * onFinish runs after completion or an error.
 */
public abstract class NetDefaultObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        try {
            onSuccess(t);
        } catch (Exception e) {
            Log.e(BasisConfigConstant.HTTP_LOG_TAG, "onSuccess failed", e);
        }
    }

    public abstract void onSuccess(T t);

    @Override
    public void onError(Throwable e) {
        Log.e(BasisConfigConstant.HTTP_LOG_TAG, "request failed", e);
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    public void onFinish() {
    }
}
