// Stand-in for the vivo union SDK (not rebuilt here): the exit dialog's callback.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {

    void onExitCancel();

    void onExitConfirm();
}
