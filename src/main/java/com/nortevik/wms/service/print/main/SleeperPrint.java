package com.nortevik.wms.service.print.main;

public class SleeperPrint {

    /**
     * Blocks the calling thread between printer commands; an interrupt only ends the wait early.
     */
    public static void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
