/*
 * Process-wide map of named MutableLiveData channels, each created on first request. with is
 * synchronized, so concurrent callers asking for the same key share one instance. Channels are
 * never removed.
 */
package com.obdatec.zhujianyun.ui.live.common;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * 按名字分组的 LiveData 事件总线：同一个 key 总是拿到同一个 MutableLiveData。
 */
public class LiveDataBus {

    private static final LiveDataBus INSTANCE = new LiveDataBus();
    private final Map<String, MutableLiveData<Object>> bus = new HashMap<>();

    private LiveDataBus() {
    }

    public static LiveDataBus get() {
        return INSTANCE;
    }

    public synchronized MutableLiveData<Object> with(String key) {
        MutableLiveData<Object> liveData = bus.get(key);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            bus.put(key, liveData);
        }
        return liveData;
    }
}
