// Stand-in for the Aliyun short-video recorder's AlivcRecordInputParam: the recorder settings (defaults only).
package com.aliyun.svideo.recorder.bean;

public class AlivcRecordInputParam {
    public static class Builder {
        public AlivcRecordInputParam build() {
            return new AlivcRecordInputParam();
        }
    }
}
