// Stand-in for the vivo ad SDK (not rebuilt here): a splash request, its position id. Timeout,
// title, description, back link and game id are taken and not kept: the stand-in fetches and
// shows nothing.
package com.vivo.mobilead.splash;

import com.vivo.mobilead.model.BackUrlInfo;

public class SplashAdParams {

    final String posId;

    private SplashAdParams(String posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final String posId;

        public Builder(String posId) {
            this.posId = posId;
        }

        public Builder setFetchTimeout(int millis) {
            return this;
        }

        public Builder setAppTitle(String title) {
            return this;
        }

        public Builder setAppDesc(String desc) {
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            return this;
        }

        public Builder setGameId(String gameId) {
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(posId);
        }
    }
}
