// Stand-in for the vivo ad SDK (not rebuilt here): a banner request, its position id.
package com.vivo.mobilead.banner;

public class BannerAdParams {

    final String posId;

    private BannerAdParams(String posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final String posId;

        public Builder(String posId) {
            this.posId = posId;
        }

        public BannerAdParams build() {
            return new BannerAdParams(posId);
        }
    }
}
