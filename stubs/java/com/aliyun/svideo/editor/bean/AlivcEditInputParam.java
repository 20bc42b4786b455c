// Stand-in for the Aliyun short-video editor's AlivcEditInputParam: the editor settings.
package com.aliyun.svideo.editor.bean;

public class AlivcEditInputParam {
    private int ratio, scaleMode, videoQuality, frameRate, gop;

    public static class Builder {
        private final AlivcEditInputParam param = new AlivcEditInputParam();

        public Builder setRatio(int ratio) { param.ratio = ratio; return this; }
        public Builder setScaleMode(int scaleMode) { param.scaleMode = scaleMode; return this; }
        public Builder setVideoQuality(int videoQuality) { param.videoQuality = videoQuality; return this; }
        public Builder setFrameRate(int frameRate) { param.frameRate = frameRate; return this; }
        public Builder setGop(int gop) { param.gop = gop; return this; }

        /**
         * Unlike the real editor param, this stub has no getters, so the values set here cannot be
         * read back.
         */
        public AlivcEditInputParam build() {
            return param;
        }
    }
}
