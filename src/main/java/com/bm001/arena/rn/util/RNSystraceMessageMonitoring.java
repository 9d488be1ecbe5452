/*
 * Uses reflection to replace the static NOOP_BUILDER instance in SystraceMessage with a builder
 * that writes React Native trace messages to logcat. Each arg call overwrites one stored key/value
 * pair. Each flush then logs and queues only the last pair set before it.
 */
package com.bm001.arena.rn.util;

import android.util.Log;

import com.facebook.systrace.SystraceMessage;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Queue;

public class RNSystraceMessageMonitoring {

    // Swaps SystraceMessage's no-op builder for one that logs each flushed message
    public static void init(){
        try {
            Class<?> clazz = SystraceMessage.class;
            // The field is read reflectively; a missing field or denied access is only printed,
            // and the original builder stays in place.
            Field field = clazz.getDeclaredField("NOOP_BUILDER");
            field.setAccessible(true);
            field.set(clazz,new CustomBuilder());
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * One shared instance serves every caller, so each method is synchronized to keep the pair and
     * the queue consistent across threads.
     */
    private static class CustomBuilder extends SystraceMessage.Builder {
        private String mLastKey;
        private Object mLastValue;
        private Queue<String> mLogQueue = new ArrayDeque<>(50);
        @Override
        public synchronized void flush() {
            String log = "Key---"+mLastKey+" --- value---"+mLastValue;
            // The check runs before the add, so the queue stays at 51 entries. At size 51 one
            // entry is polled and one is added. The 50 passed to the constructor is only the
            // initial capacity.
            if(mLogQueue.size() > 50){
                mLogQueue.poll();
            }
            mLogQueue.add(log);
            Log.i("RNSMMonitoring",log);
        }

        @Override
        public synchronized SystraceMessage.Builder arg(String key, Object value) {
            // Earlier args in the same chain are overwritten, so flush reports only this last
            // pair.
            mLastKey = key;
            mLastValue = value;
            return this;
        }
        @Override
        public synchronized SystraceMessage.Builder arg(String key, int value) {
            mLastKey = key;
            mLastValue = value;
            return this;
        }
        @Override
        public synchronized SystraceMessage.Builder arg(String key, long value) {
            mLastKey = key;
            mLastValue = value;
            return this;
        }
        @Override
        public synchronized SystraceMessage.Builder arg(String key, double value) {
            mLastKey = key;
            mLastValue = value;
            return this;
        }
    }
}
