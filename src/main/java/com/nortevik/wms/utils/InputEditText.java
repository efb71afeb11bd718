package com.nortevik.wms.utils;

import android.text.InputFilter;

public class InputEditText {

    /**
     * Drops emoji and other symbol characters from typed or pasted text.
     */
    public static InputFilter getEditTextFilterEmoji() {
        return (source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        };
    }
}
