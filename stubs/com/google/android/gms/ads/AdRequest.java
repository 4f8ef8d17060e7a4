package com.google.android.gms.ads;

/** Stand-in for the ad service's request: the app builds one; with no network it carries nothing. */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public Builder setRequestAgent(String agent) {
            return this;
        }

        public Builder addKeyword(String keyword) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
