package app.ad.core;

/**
 * The AdError that the GDT paths build (the name keeps it apart from the SDK's own AdError
 * there); its builder keeps every field.
 */
public class AdError2 extends AdError {

    public int type;
    public String message;
    public String detail;

    public static class AdErrorBuilder extends AdError.AdErrorBuilder {

        @Override
        public AdErrorBuilder setErrorCode(int errorCode) {
            super.setErrorCode(errorCode);
            return this;
        }

        /** A code given as text (a key like AdKeys.NO_AD_KEY) is kept as the detail. */
        public AdErrorBuilder setErrorCode(String code) {
            return setDetail(code);
        }

        @Override
        public AdErrorBuilder setType(int type) {
            super.setType(type);
            return this;
        }

        @Override
        public AdErrorBuilder setDetail(String detail) {
            super.setDetail(detail);
            return this;
        }

        @Override
        public AdErrorBuilder setMessage(String message) {
            super.setMessage(message);
            return this;
        }

        @Override
        public AdErrorBuilder setRetryable(boolean retryable) {
            super.setRetryable(retryable);
            return this;
        }

        @Override
        public AdError2 build() {
            AdError2 adError = new AdError2();
            adError.errorCode = errorCode;
            adError.type = type;
            adError.message = message;
            adError.detail = detail;
            return adError;
        }
    }
}
