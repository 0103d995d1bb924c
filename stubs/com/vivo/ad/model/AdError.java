// Stand-in for the vivo ad SDK (not rebuilt here): why no splash ad came; toString gives its text.
package com.vivo.ad.model;

public class AdError {

    private final String mMsg;

    public AdError(String msg) {
        mMsg = msg;
    }

    @Override
    public String toString() {
        return mMsg;
    }
}
