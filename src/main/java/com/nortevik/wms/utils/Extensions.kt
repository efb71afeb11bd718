/*
 * Formats epoch-millisecond Longs as local date-time text and Doubles as decimal strings. Both
 * toDecimalFormat variants share the top-level decimalFormat var, so reassigning it changes their
 * output.
 */
package com.nortevik.wms.utils

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

var decimalFormat: DecimalFormat = DecimalFormat("0.####")

fun Long.toDateString(): String {
    return SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.getDefault()).format(Date(this))
}

fun Double.toDecimalFormat(): String {
    return decimalFormat.format(this)
}

// Same JVM signature as the extension above, so it needs its own JVM name.
@JvmName("toDecimalFormatOf")
fun toDecimalFormat(value: Double): String {
    return decimalFormat.format(value)
}

fun Double.toDecimalAccuracy(accuracy: Int = 2): String {
    var decimalPattern = "0."

    // Accuracy 3 builds "0.###", so 1.23456 formats as "1.235".
    for (i in 0 until accuracy) {
        decimalPattern += "#"
    }

    return DecimalFormat(decimalPattern).format(this)
}
