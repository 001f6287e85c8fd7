// Stand-in for budiyev code-scanner: a camera scanner with no camera; it never decodes by itself.
package com.budiyev.android.codescanner;

import android.content.Context;

public class CodeScanner {
    private DecodeCallback decodeCallback;

    public CodeScanner(Context context, CodeScannerView scannerView) {
    }

    public DecodeCallback getDecodeCallback() {
        return decodeCallback;
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    /**
     * Does nothing here, unlike code-scanner, which starts the camera preview.
     */
    public void startPreview() {
    }

    public void releaseResources() {
    }
}
