// Small working replacement for ML Kit barcode scanning: the formats to look for (QR codes are what it reads).
package com.google.mlkit.vision.barcode;

public class BarcodeScannerOptions {
    private BarcodeScannerOptions() {
    }

    public static class Builder {
        public Builder setBarcodeFormats(int format, int... moreFormats) {
            // The formats are ignored in this stub, whereas ML Kit limits detection to them.
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions();
        }
    }
}
