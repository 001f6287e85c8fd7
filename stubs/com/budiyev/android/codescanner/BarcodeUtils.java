// Small working replacement for budiyev code-scanner's BarcodeUtils: encodes a code with zxing and draws it as a bitmap.
package com.budiyev.android.codescanner;

import android.graphics.Bitmap;
import androidx.annotation.Nullable;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import java.util.Map;

public final class BarcodeUtils {
    private BarcodeUtils() {
    }

    // Null when the content cannot be encoded in that format.
    @Nullable
    public static BitMatrix encodeBitMatrix(String content, BarcodeFormat format, int width, int height,
            Map<EncodeHintType, ?> hints) {
        try {
            return new MultiFormatWriter().encode(content, format, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    public static Bitmap createBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
