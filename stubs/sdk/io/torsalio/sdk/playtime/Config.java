// Stand-in for the TorsaLio SDK's configuration (no registry serves the SDK): the app's keys and
// user, read by the SDK's own files (io.torsalio.sdk.playtime.internal).
package io.torsalio.sdk.playtime;

import android.content.Context;

public class Config {
    public final Context context;
    public final String app_id;
    public final String user_id;
    public final String secret_key;

    private Config(Builder builder) {
        this.context = builder.context;
        this.app_id = builder.appId;
        this.user_id = builder.userId;
        this.secret_key = builder.secretKey;
    }

    public static class Builder {
        private final Context context;
        private String appId;
        private String userId;
        private String secretKey;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setAppID(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setUserID(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setSecretKey(String secretKey) {
            this.secretKey = secretKey;
            return this;
        }

        public Config build() {
            return new Config(this);
        }
    }
}
