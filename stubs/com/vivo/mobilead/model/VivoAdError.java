// Stand-in for the vivo ad SDK (not rebuilt here): a failed load; toString gives its text.
package com.vivo.mobilead.model;

public class VivoAdError {

    private final String mMsg;

    public VivoAdError(String msg) {
        mMsg = msg;
    }

    @Override
    public String toString() {
        return mMsg;
    }
}
