/*
 * Extends MainActivity so that subclasses run their own setup in doInit once the parent's onCreate
 * has finished.
 */
package com.uz.vivosdk.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.uz.vivosdk.MainActivity;

public abstract class BaseActivity extends MainActivity {
    protected Context ctx;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before doInit runs, so subclasses can already use ctx there.
        ctx = this;
        doInit();
    }

    protected abstract void doInit();

}
