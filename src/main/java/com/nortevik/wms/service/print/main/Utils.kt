/*
 * Holds static label-printing helpers in a companion object: font command prefixes, alignment
 * codes, fixed-width padding, word wrapping and a catalog of printer models. fullString and
 * wrapString are pure text functions. One turns a string into a padded cell and the other into a
 * list of lines no longer than a limit, so wrapped lines can then be padded one by one.
 * getPrinters builds new Struct_Device objects on every call, so editing a returned entry never
 * affects a later call.
 */
package com.nortevik.wms.service.print.main

import com.nortevik.wms.service.print.models.Struct_Device

class Utils {

    companion object {

        const val FORMAT_FULL_SIZE = 1
        const val FORMAT_COMPACT = 2

        //SIZE
        const val FONT_SIZE_M = "^ADN,26,10"
        const val FONT_SIZE_XL = "^ADN,36,20"
        const val FONT_SIZE_L = "^ADN,30,10"
        const val FONT_SIZE_S = "^ADN,18,10"

        //CHARACTER ALIGN
        const val TEXT_CENTER = "C"
        const val TEXT_LEFT = "L"
        const val TEXT_RIGHT = "R"

        /**
         * Pads with spaces through a String.format width spec. Any alignment other than C or R
         * counts as left. Center pads only on the left, by half the spare room, and leaves the
         * right side unpadded. The format never truncates, so text at or beyond length comes back
         * unchanged.
         */
        @JvmStatic
        fun fullString(text: String, length: Int, align: String): String {
            // For "AB" in length 6, centering gives (6 - 2) / 2 + 2 = 4, so the spec is "%4s" and
            // the result is "  AB", four characters rather than six.
            val space = if (align == TEXT_CENTER)
                (length - text.length) / 2 + text.length
            else
                length

            // An empty flag right-justifies, which centering relies on; the "-" flag
            // left-justifies, so "AB" at length 6 becomes "AB    ".
            val dir = if ((align == TEXT_RIGHT) || (align == TEXT_CENTER)) "" else "-"
            val map = "%$dir${space}s"
            return String.format(map, text)
        }

        /**
         * Breaks just after a space where possible, and each line keeps its trailing space. Text
         * no longer than maxLength, including an empty string, returns as a one-element list.
         * Tracing "hello world foo" with maxLength 8 gives "hello ", "world " and "foo".
         */
        @JvmStatic
        fun wrapString(sourceString: String, maxLength: Int): ArrayList<String> {
            val sourceLength = sourceString.length
            val wrappedStrings = ArrayList<String>()
            if (sourceLength > maxLength) {
                var currentWrapPosition = 0
                // Inclusive index of the last character the current line may hold, so a full line
                // spans maxLength characters.
                var newWrapPosition = maxLength - 1
                do {
                    // The candidate end is a space or the final character, so the segment up to
                    // and including it is taken whole.
                    if (sourceString[newWrapPosition] == ' ' || newWrapPosition == sourceLength - 1) {

                        wrappedStrings.add(
                            sourceString.substring(
                                currentWrapPosition,
                                newWrapPosition + 1
                            )
                        )
                    } else {
                        // break at the last space inside the current segment, if any
                        val rawWrappedLine =
                            sourceString.substring(currentWrapPosition, newWrapPosition)
                        // The search leaves out the candidate end, already known not to be a
                        // space; in the trace, segment "hello w" yields index 5.
                        var lastSpaceIndex = rawWrappedLine.lastIndexOf(" ")
                        // Requiring an index above 0 skips a space at the segment's start, which
                        // would emit a line holding only that space; such segments are hard-cut
                        // instead.
                        if (lastSpaceIndex > 0) {
                            // Shifts the segment-relative index back to a source index: 5 + 6 = 11
                            // for "world f" in the trace.
                            lastSpaceIndex += currentWrapPosition
                            wrappedStrings.add(
                                sourceString.substring(
                                    currentWrapPosition,
                                    lastSpaceIndex + 1
                                )
                            )
                            // The next segment starts after the space that ended this one.
                            newWrapPosition = lastSpaceIndex
                        } else {
                            // No usable space, so cut at exactly maxLength characters, splitting a
                            // word if needed.
                            wrappedStrings.add(
                                sourceString.substring(
                                    currentWrapPosition,
                                    newWrapPosition + 1
                                )
                            )

                        }
                    }
                    // The next end is clamped to the last index so the final short line meets the
                    // end-of-string test above.
                    currentWrapPosition = newWrapPosition + 1
                    newWrapPosition = Math.min(
                        currentWrapPosition + maxLength - 1,
                        sourceLength - 1
                    )

                } while (currentWrapPosition < sourceLength)
            } else {
                wrappedStrings.add(sourceString)
            }
            return wrappedStrings
        }

        // Supported printer models with their label geometry
        @JvmStatic
        fun getPrinters(): ArrayList<Struct_Device> {

            // Zebra entries carry fixed widthLabel values; Woosim entries derive widthLabel from
            // widthMillimeters times dopByMillimeter.
            val list = ArrayList<Struct_Device>()

            val zebraImz220 = Struct_Device()
            zebraImz220.model = "ZEBRA iMZ220"
            zebraImz220.inch = 1.9f
            zebraImz220.dopByMillimeter = 8.0
            zebraImz220.widthMillimeters = 48.3
            zebraImz220.widthLabel = 385
            zebraImz220.positionHomeX = 0
            zebraImz220.positionHomeY = 0
            zebraImz220.marginLeft = 10
            zebraImz220.iCPL = 30
            zebraImz220.isZPL = true
            zebraImz220.typeConnection = Struct_Device.TYPE_CONNECTION_BLUETOOTH


            val zebraImz320 = Struct_Device()
            zebraImz320.model = "ZEBRA iMZ320"
            zebraImz320.inch = 2.9f
            zebraImz320.dopByMillimeter = 8.0
            zebraImz320.widthMillimeters = 73.7
            zebraImz320.widthLabel = 588
            zebraImz320.positionHomeX = 0
            zebraImz320.positionHomeY = 0
            zebraImz320.marginLeft = 10
            zebraImz320.iCPL = 46
            zebraImz320.isZPL = true
            zebraImz320.typeConnection = Struct_Device.TYPE_CONNECTION_BLUETOOTH


            val zebraZm400 = Struct_Device()
            zebraZm400.model = "ZEBRA ZM400"
            zebraZm400.inch = 4.09f
            zebraZm400.dopByMillimeter = 8.0
            zebraZm400.widthMillimeters = 104.0
            zebraZm400.widthLabel = 812
            zebraZm400.positionHomeX = 0
            zebraZm400.positionHomeY = 0
            zebraZm400.marginLeft = 30
            zebraZm400.iCPL = 62
            zebraZm400.isZPL = true
            // The only entry set to Wi-Fi; every other model uses Bluetooth.
            zebraZm400.typeConnection = Struct_Device.TYPE_CONNECTION_WIFI


            val zebraZq510 = Struct_Device()
            zebraZq510.model = "ZEBRA ZQ510"
            zebraZq510.inch = 2.83f
            zebraZq510.dopByMillimeter = 8.0
            zebraZq510.widthMillimeters = 72.0
            zebraZq510.widthLabel = 574
            zebraZq510.positionHomeX = 0
            zebraZq510.positionHomeY = 0
            zebraZq510.marginLeft = 10
            zebraZq510.iCPL = 42
            zebraZq510.isZPL = true
            zebraZq510.typeConnection = Struct_Device.TYPE_CONNECTION_BLUETOOTH


            val zebraZq520 = Struct_Device()
            zebraZq520.model = "ZEBRA ZQ520"
            zebraZq520.inch = 4.09f
            zebraZq520.dopByMillimeter = 8.0
            zebraZq520.widthMillimeters = 104.0
            zebraZq520.widthLabel = 812
            zebraZq520.positionHomeX = 0
            zebraZq520.positionHomeY = 0
            zebraZq520.marginLeft = 30
            zebraZq520.iCPL = 62
            zebraZq520.isZPL = true
            zebraZq520.typeConnection = Struct_Device.TYPE_CONNECTION_BLUETOOTH

            val woosim2 = Struct_Device()
            woosim2.model = "WOOSIM 2'' Printer"
            woosim2.inch = 2f
            woosim2.dopByMillimeter = 8.0
            woosim2.widthMillimeters = 48.0
            // 48.0 × 8.0 = 384 dots; the 3 and 4 inch entries give 576 and 832 the same way.
            woosim2.widthLabel = (woosim2.widthMillimeters * woosim2.dopByMillimeter).toInt()
            woosim2.positionHomeX = 0
            woosim2.positionHomeY = 0
            woosim2.marginLeft = 10
            woosim2.iCPL = 32
            woosim2.isZPL = false
            woosim2.typeConnection = Struct_Device.TYPE_CONNECTION_BLUETOOTH


            val woosim3 = Struct_Device()
            woosim3.model = "WOOSIM 3'' Printer"
            woosim3.inch = 3f
            woosim3.dopByMillimeter = 8.0
            woosim3.widthMillimeters = 72.0
            woosim3.widthLabel = (woosim3.widthMillimeters * woosim3.dopByMillimeter).toInt()
            woosim3.positionHomeX = 0
            woosim3.positionHomeY = 0
            woosim3.marginLeft = 10
            woosim3.iCPL = 48
            woosim3.isZPL = false
            woosim3.typeConnection = Struct_Device.TYPE_CONNECTION_BLUETOOTH

            val woosim4 = Struct_Device()
            woosim4.model = "WOOSIM 4'' Printer"
            woosim4.inch = 4f
            woosim4.dopByMillimeter = 8.0
            woosim4.widthMillimeters = 104.0
            woosim4.widthLabel = (woosim4.widthMillimeters * woosim4.dopByMillimeter).toInt()
            woosim4.positionHomeX = 0
            woosim4.positionHomeY = 0
            woosim4.marginLeft = 10
            woosim4.iCPL = 69
            woosim4.isZPL = false
            woosim4.typeConnection = Struct_Device.TYPE_CONNECTION_BLUETOOTH

            // Insertion order fixes each model's index: the five Zebra entries come first, then
            // the three Woosim ones.
            list.add(zebraImz220)
            list.add(zebraImz320)
            list.add(zebraZm400)
            list.add(zebraZq510)
            list.add(zebraZq520)
            list.add(woosim2)
            list.add(woosim3)
            list.add(woosim4)
            return list

        }

        fun convertMillimetersToInch(millimeters: Double): Double {
            return millimeters / 25.4
        }
    }
}
