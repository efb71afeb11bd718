// Stand-in for the Zebra Link-OS SDK class com.zebra.sdk.graphics.ZebraImageFactory, written from
// the app's calls: reads an image file into a 1-bit image for ZPL.
package com.zebra.sdk.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.FileInputStream;
import java.io.IOException;

public class ZebraImageFactory {

    private ZebraImageFactory() {
    }

    public static ZebraImageI getImage(String imageFilePath) throws IOException {
        Bitmap bitmap;
        // A missing file throws FileNotFoundException here.
        try (FileInputStream in = new FileInputStream(imageFilePath)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Could not read an image from " + imageFilePath);
        }
        return new BitmapImage(bitmap);
    }

    private static final class BitmapImage implements ZebraImageI {

        private final Bitmap bitmap;

        BitmapImage(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public int getWidth() {
            return bitmap.getWidth();
        }

        @Override
        public int getHeight() {
            return bitmap.getHeight();
        }

        @Override
        public String getGraphicField(int width, int height) {
            int w = width < 1 ? bitmap.getWidth() : width;
            int h = height < 1 ? bitmap.getHeight() : height;
            Bitmap source = (w == bitmap.getWidth() && h == bitmap.getHeight())
                    ? bitmap : Bitmap.createScaledBitmap(bitmap, w, h, true);
            int[] pixels = new int[w * h];
            source.getPixels(pixels, 0, w, 0, 0, w, h);

            // One bit per dot, 1 = black, rows padded to whole bytes, written as hex.
            int bytesPerRow = (w + 7) / 8;
            StringBuilder hex = new StringBuilder(bytesPerRow * h * 2);
            for (int row = 0; row < h; row++) {
                for (int b = 0; b < bytesPerRow; b++) {
                    int value = 0;
                    for (int bit = 0; bit < 8; bit++) {
                        int col = b * 8 + bit;
                        if (col < w && isBlack(pixels[row * w + col])) {
                            value |= 0x80 >> bit;
                        }
                    }
                    hex.append(Character.toUpperCase(Character.forDigit(value >> 4, 16)))
                            .append(Character.toUpperCase(Character.forDigit(value & 0xF, 16)));
                }
            }
            int totalBytes = bytesPerRow * h;
            return "^GFA," + totalBytes + "," + totalBytes + "," + bytesPerRow + "," + hex;
        }

        /** Opaque pixels darker than mid-grey print; transparent ones are paper. */
        private static boolean isBlack(int color) {
            if (Color.alpha(color) < 128) {
                return false;
            }
            int luminance = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
            return luminance < 128;
        }
    }
}
