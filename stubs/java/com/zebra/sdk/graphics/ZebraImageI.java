// Stand-in for the Zebra Link-OS SDK interface com.zebra.sdk.graphics.ZebraImageI, written from the
// app's calls (getWidth, getHeight).
package com.zebra.sdk.graphics;

public interface ZebraImageI {

    int getWidth();

    int getHeight();

    /**
     * Not an app call: the ^GFA graphic field the printer stand-in's printImage sends. A width or
     * height below 1 keeps the image's own size.
     */
    String getGraphicField(int width, int height);
}
