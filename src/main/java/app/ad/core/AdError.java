/*
 * Carries an ad failure as an integer error code, built through a fluent builder whose setters
 * each return the builder so calls can chain.
 */
package app.ad.core;

public class AdError {

    public static class AdErrorBuilder {
        public int type;

        public boolean retryable;

        public int errorCode;

        public String message;

        public String detail;

        public AdErrorBuilder setErrorCode(int errorCode) {
            this.errorCode = errorCode;

            return this;
        }

        public AdErrorBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public AdErrorBuilder setDetail(String detail) {
            this.detail = detail;
            return this;
        }

        public AdErrorBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public AdErrorBuilder setRetryable(boolean retryable) {
            this.retryable = retryable;
            return this;
        }

        /**
         * Copies only errorCode into the new AdError, since that is the one field AdError
         * declares; type, retryable, message and detail stay on the builder.
         */
        public AdError build() {
            AdError adError = new AdError();
            adError.errorCode = this.errorCode;
            return adError;
        }
    }

    public int errorCode;
}
