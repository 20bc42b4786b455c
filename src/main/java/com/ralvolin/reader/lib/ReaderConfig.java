/*
 * Carries the settings the reader library starts with: the channel, two ad ids, debug and
 * AI-listen flags, plus the package name read from the application. Values are gathered on the
 * Builder and copied once by build(), which rejects a config that lacks the channel or either ad
 * id.
 */
package com.ralvolin.reader.lib;

import android.app.Application;
import android.text.TextUtils;

public class ReaderConfig {

    public final Application application;
    public String channel;
    public String gdtId;
    public String ttId;
    public String packageName;
    public boolean aiListen;
    public boolean debug;

    private ReaderConfig(Builder builder) {
        this.application = builder.application;

        // packageName is read from the application at build time, so a null application fails here
        // with a NullPointerException.
        this.packageName = application.getPackageName();
        this.debug = builder.isDebug;

        this.channel = builder.channel;
        this.ttId = builder.adTTId;
        this.gdtId = builder.adGdtId;
        this.aiListen = builder.AIListen;
    }

    public static final class Builder{
        public Application application;
        public boolean isDebug;
        public String channel;
        public String adGdtId;
        public String adTTId;
        /**
         * AIListen has no setter on the Builder, so it stays false unless the public field is
         * assigned directly.
         */
        public boolean AIListen;

        public Builder(Application application) {
            this.application = application;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setAdGdtId(String adGdtId) {
            this.adGdtId = adGdtId;
            return this;
        }

        public Builder setAdTTId(String adTTId) {
            this.adTTId = adTTId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.isDebug = debug;
            return this;
        }

        public ReaderConfig build(){
            // TextUtils.isEmpty treats null and "" alike, so a channel set to "" still throws
            // here; the debug and AIListen flags are not checked.
            if (TextUtils.isEmpty(this.adTTId) ||
                    TextUtils.isEmpty(this.adGdtId) ||
                    TextUtils.isEmpty(this.channel)){
                throw new IllegalArgumentException("必选参数中 不能为null");
            }
            return new ReaderConfig(this);
        }
    }
}
