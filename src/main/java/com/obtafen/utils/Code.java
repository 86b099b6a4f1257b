package com.obtafen.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * QR codes of the older screens (a staff member's card, an artist's code), made with zxing.
 */
public class Code {
    private static final int SIZE = 400;

    /** The QR matrix of the content, UTF-8 encoded. */
    public BitMatrix Create2DCode(String content) throws WriterException, UnsupportedEncodingException {
        return encode(content);
    }

    /** The matrix as a black on white bitmap. */
    public Bitmap createBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** The code of the content with the logo (e.g. the user's photo) drawn in its middle, a fifth of its width. */
    public Bitmap createCode(String content, Bitmap logo) throws WriterException {
        Bitmap code = createBitmap(encode(content));
        Canvas canvas = new Canvas(code);
        int side = code.getWidth() / 5;
        Bitmap small = Bitmap.createScaledBitmap(logo, side, side, true);
        canvas.drawBitmap(small, (code.getWidth() - side) / 2f, (code.getHeight() - side) / 2f, null);
        return code;
    }

    private BitMatrix encode(String content) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // high correction keeps the code readable under the logo
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        return new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
    }
}
