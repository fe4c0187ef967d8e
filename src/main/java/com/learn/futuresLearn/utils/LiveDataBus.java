package com.learn.futuresLearn.utils;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * Named channels between screens. Each channel is a MutableLiveData, so it is sticky: the last
 * value set or posted is delivered to an observer that starts observing later (e.g. the paper a
 * list sets on "answerSheet" before it opens AnswerSheetActivity). removeChannel drops the channel
 * and its value; the next with() starts an empty one.
 */
public class LiveDataBus {
    private static volatile LiveDataBus instance;
    private final Map<String, MutableLiveData<Object>> channels = new HashMap<>();

    private LiveDataBus() {
    }

    public static LiveDataBus getInstance() {
        if (instance == null) {
            synchronized (LiveDataBus.class) {
                if (instance == null) {
                    instance = new LiveDataBus();
                }
            }
        }
        return instance;
    }

    /**
     * The channel for key, created on first use. setValue must be called on the main thread,
     * postValue from any thread.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        MutableLiveData<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new MutableLiveData<>();
            channels.put(key, channel);
        }
        return (MutableLiveData<T>) (MutableLiveData<?>) channel;
    }

    public synchronized void removeChannel(String key) {
        channels.remove(key);
    }
}
