/*
 * Lays out tabular truck reports and writes them as PDF files without a PDF library. Each public
 * builder defines its columns and a draw lambda. createReport runs that lambda on a new PdfWriter,
 * closes the last page, serializes the document and saves it. PdfWriter tracks a y cursor measured
 * down from the page top and repeats the stored header whenever a row would pass the bottom
 * margin. startPage must run before row or totals, because both draw into the current page.
 */
package com.nortevik.wms.service.report

import android.content.Context

import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.model.PackingList
import com.nortevik.wms.model.Struct_Item
import com.nortevik.wms.service.print.models.Struct_Company
import com.nortevik.wms.utils.DateConvert

import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale

/**
 * Builds the truck check-out reports as PDF files in the app's external files folder. Each report
 * hands its file to onFinish, or the exception to onError; both are called on the calling thread.
 */
class PdfService {

    /**
     * One row per item shows quantity as Invoiced, newQty as Loaded and totalWeight, followed by a
     * footer with the line count and the summed weight.
     */
    fun createLoadSummaryTable(
        items: ArrayList<Struct_Item>,
        company: Struct_Company,
        onFinish: (File) -> Unit,
        onError: (Exception) -> Unit,
        context: Context
    ) {
        // Column widths follow the weights, which sum to 12.7. On the 540-point usable width, Code
        // gets 540 × 2 / 12.7 ≈ 85 points and Description about 213.
        val columns = listOf(
            Column("Code", 2f), Column("Description", 5f), Column("Unit", 1.2f),
            Column("Invoiced", 1.5f, true), Column("Loaded", 1.5f, true), Column("Weight", 1.5f, true)
        )
        // The lambda runs inside createReport's try, so an exception on any item goes to onError
        // and no file is written.
        createReport(context, "LoadSummary", onFinish, onError) { writer ->
            writer.startPage(company, "LOAD SUMMARY", columns)
            for (item in items) {
                writer.row(
                    listOf(
                        item.itemCode, item.itemName, item.unitTypeCode, number(item.quantity),
                        number(item.newQty), number(item.totalWeight)
                    )
                )
            }
            writer.totals("Lines: ${items.size}    Total weight: ${number(items.sumOf { it.totalWeight })}")
        }
    }

    /**
     * One invoice per page, so each customer's list can be handed over on its own.
     */
    fun createPackingListTable(
        packingLists: ArrayList<PackingList>,
        company: Struct_Company,
        onFinish: (File) -> Unit,
        onError: (Exception) -> Unit,
        context: Context
    ) {
        val columns = listOf(
            Column("Code", 2f), Column("Description", 5f), Column("Unit", 1.2f),
            Column("Ordered", 1.5f, true), Column("Shipped", 1.5f, true), Column("Weight", 1.5f, true)
        )
        createReport(context, "PackingList", onFinish, onError) { writer ->
            if (packingLists.isEmpty())
                // With no invoices, one header-only page is still drawn, so the file never has an
                // empty page tree.
                writer.startPage(company, "PACKING LIST", columns)

            for (packingList in packingLists) {
                val invoice = packingList.invoice
                // Joins the street line with a space-separated city, state and zip, dropping null
                // or empty parts. For example, addressLine A, city B, an empty state and zip C
                // give "A, B C"; if every part is empty, the address is empty.
                val address = listOf(
                    invoice.addressLine,
                    listOf(invoice.city, invoice.stateCode, invoice.zipcode)
                        .filter { !it.isNullOrEmpty() }.joinToString(" ")
                ).filter { !it.isNullOrEmpty() }.joinToString(", ")

                // Each invoice starts its own page, and startPage closes the previous one. If an
                // invoice's items run onto more pages, its info lines repeat on each.
                writer.startPage(
                    company, "PACKING LIST", columns,
                    listOf(
                        "Invoice #: ${invoice.invoiceNo ?: ""}    Date: ${invoice.invoiceDate ?: ""}",
                        "Customer: ${invoice.accountName ?: ""}",
                        "Address: $address"
                    )
                )
                for (item in packingList.items) {
                    writer.row(
                        listOf(
                            item.itemCode, item.itemName, item.unitTypeCode, number(item.quantity),
                            number(item.newQty), number(item.totalWeight)
                        )
                    )
                }
                writer.totals(
                    "Lines: ${packingList.items.size}    Total weight: ${number(packingList.items.sumOf { it.totalWeight })}"
                )
            }
        }
    }

    /**
     * Diff is newQty minus oldQty, so an old quantity of 10 and a new one of 7 print -3; the
     * reason text goes in the last column.
     */
    fun createDifferencesSummaryTable(
        items: List<Struct_Item>,
        company: Struct_Company,
        onFinish: (File) -> Unit,
        onError: (Exception) -> Unit,
        context: Context
    ) {
        val columns = listOf(
            Column("Code", 2f), Column("Description", 4f), Column("Unit", 1.2f),
            Column("Old Qty", 1.3f, true), Column("New Qty", 1.3f, true), Column("Diff", 1.2f, true),
            Column("Reason", 2.5f)
        )
        createReport(context, "LoadDifferences", onFinish, onError) { writer ->
            writer.startPage(company, "LOAD DIFFERENCES", columns)
            for (item in items) {
                writer.row(
                    listOf(
                        item.itemCode, item.itemName, item.unitTypeCode, number(item.oldQty),
                        number(item.newQty), number(item.newQty - item.oldQty), item.reasonDiff
                    )
                )
            }
            writer.totals("Lines: ${items.size}")
        }
    }

    /**
     * finishPage must run after draw so the last open page joins pages before document reads them.
     * The file name has a timestamp to the second, so two reports of the same name within one
     * second write the same file.
     */
    private fun createReport(
        context: Context,
        name: String,
        onFinish: (File) -> Unit,
        onError: (Exception) -> Unit,
        draw: (PdfWriter) -> Unit
    ) {
        try {
            val writer = PdfWriter()
            draw(writer)
            writer.finishPage()

            val fileName = "%s_%s.pdf".format(name, DateConvert.dateToStringWithFormat(Date(), "yyyyMMdd_HHmmss"))
            val file = File(context.getExternalFilesDir(null), fileName)
            FileOutputStream(file).use { it.write(writer.document()) }
            onFinish(file)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    private fun number(value: Double): String = AppMgr.decimalFormat.format(value)

    /**
     * A table column; weight is its share of the page width.
     */
    private class Column(val title: String, val weight: Float, val alignRight: Boolean = false)

    /**
     * Draws pages top to bottom: the company header, the report title and date, optional info
     * lines, then the table, opening a new page (with the same header) when a row does not fit.
     * The file is plain PDF 1.4 text in the standard Helvetica fonts, so it needs no font files
     * and no native PDF support.
     */
    private class PdfWriter {

        // Finished content streams, one per page. page is the stream being drawn; it is null
        // before the first startPage and after finishPage.
        private val pages = ArrayList<String>()
        private var page: StringBuilder? = null
        // Baseline position in points, measured from the top edge. text and line convert it to
        // PDF's bottom-up coordinates as PAGE_HEIGHT - y.
        private var y = 0f

        private lateinit var company: Struct_Company
        private var title = ""
        private var columns: List<Column> = listOf()
        private var infoLines: List<String> = listOf()

        // Stores the header settings so that later page breaks in row and totals repeat the same
        // company, title, columns and info lines.
        fun startPage(company: Struct_Company, title: String, columns: List<Column>, infoLines: List<String> = listOf()) {
            this.company = company
            this.title = title
            this.columns = columns
            this.infoLines = infoLines
            newPage()
        }

        fun row(values: List<String?>) {
            // A new page starts when the row's baseline would pass 756 (792 - 36). At y = 745, 745
            // + 13 = 758 > 756, so the page breaks first.
            if (y + ROW_HEIGHT > PAGE_HEIGHT - MARGIN) newPage()
            drawCells(values.map { it ?: "" }, false, 9f)
        }

        fun totals(text: String) {
            // Needs two rows of room: one for the rule and one for the text below it.
            if (y + ROW_HEIGHT * 2 > PAGE_HEIGHT - MARGIN) newPage()
            // The previous row's baseline is at y - 13, so the rule runs 3 points under it. The
            // totals text then sits 4 points lower than a normal row would.
            line(y - ROW_HEIGHT + 3f)
            y += 4f
            text(text, MARGIN, true, 9f)
            y += ROW_HEIGHT
        }

        fun finishPage() {
            page?.let { pages.add(it.toString()) }
            page = null
        }

        /** The whole file: catalog, page tree, the two fonts, then a page and its content per page. */
        fun document(): ByteArray {
            // Object numbers are fixed: 1 is the catalog, 2 the page tree, 3 Helvetica and 4
            // Helvetica-Bold. Page i is object 5 + 2i and its content is 6 + 2i, so two pages give
            // Kids [5 0 R 7 0 R].
            val objects = arrayListOf(
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [${pages.indices.joinToString(" ") { "${5 + it * 2} 0 R" }}] /Count ${pages.size} >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica-Bold /Encoding /WinAnsiEncoding >>"
            )
            pages.forEachIndexed { i, content ->
                objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 ${PAGE_WIDTH.toInt()} ${PAGE_HEIGHT.toInt()}] " +
                        "/Resources << /Font << /F1 3 0 R /F2 4 0 R >> >> /Contents ${6 + i * 2} 0 R >>")
                // Length counts ISO-8859-1 bytes, matching the final encoding; text replaces
                // characters above 255 with '?', so each character is one byte.
                objects.add("<< /Length ${content.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n$content\nendstream")
            }
            val out = StringBuilder("%PDF-1.4\n")
            // out.length counts characters, which equal byte offsets because every character
            // encodes to one byte.
            val offsets = objects.mapIndexed { i, body ->
                val offset = out.length
                out.append("${i + 1} 0 obj\n$body\nendobj\n")
                offset
            }
            val xref = out.length
            out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
            // Each entry is exactly 20 bytes, as the PDF cross-reference table requires; the entry
            // written above is entry 0, the head of the free list.
            offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
            out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
            return out.toString().toByteArray(Charsets.ISO_8859_1)
        }

        private fun newPage() {
            finishPage()
            page = StringBuilder()
            // The first baseline sits 50 points below the top, leaving room above the 14-point
            // company name.
            y = MARGIN + 14f
            drawHeader()
        }

        private fun drawHeader() {
            text(company.companyName ?: "", MARGIN, true, 14f)
            y += 14f
            for (line in listOf(company.lineAddress, company.lineCity, company.linePhone)) {
                if (!line.isNullOrEmpty()) {
                    text(line, MARGIN, false, 9f)
                    y += 12f
                }
            }
            y += 10f
            text(title, MARGIN, true, 14f)
            val date = DateConvert.dateToStringWithFormat(Date(), "MM-dd-yyyy")
            // The date shares the title's baseline and is right-aligned to the margin using its
            // estimated width.
            text(date, PAGE_WIDTH - MARGIN - width(date, 9f), false, 9f)
            y += 16f
            for (line in infoLines) {
                text(line, MARGIN, false, 9f)
                y += 12f
            }
            y += 6f
            drawCells(columns.map { it.title }, true, 9f)
            // Draws a rule 3 points under the column titles' baseline, then leaves 2 points before
            // the first row.
            line(y - ROW_HEIGHT + 3f)
            y += 2f
        }

        private fun drawCells(values: List<String>, bold: Boolean, size: Float) {
            // Each column's width is its share of the summed weights. Values beyond the column
            // count are ignored, and missing values print empty.
            val totalWeight = columns.sumOf { it.weight.toDouble() }.toFloat()
            val usableWidth = PAGE_WIDTH - MARGIN * 2
            var x = MARGIN
            columns.forEachIndexed { i, column ->
                val width = usableWidth * column.weight / totalWeight
                // Text longer than its cell is cut to fit.
                var fitted = values.getOrElse(i) { "" }
                // Drops one character at a time until the estimated width fits the cell minus 4
                // points of padding.
                while (fitted.isNotEmpty() && width(fitted, size) > width - CELL_PADDING) fitted = fitted.dropLast(1)
                // Right-aligned cells end 4 points before the cell's right edge; other cells start
                // at its left edge with no padding.
                text(fitted, if (column.alignRight) x + width - CELL_PADDING - width(fitted, size) else x, bold, size)
                x += width
            }
            y += ROW_HEIGHT
        }

        /** Text with its baseline at y, measured like the drawing code from the page's top. */
        private fun text(text: String, x: Float, bold: Boolean, size: Float) {
            // Backslashes are escaped before parentheses, so the backslashes added for parentheses
            // are not doubled. An unescaped ( or ) would end the PDF string early.
            val escaped = text.map { if (it.code > 255) '?' else it }.joinToString("")
                .replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
            // Locale.US keeps a period as the decimal separator; a comma would split each number
            // into two PDF operands.
            page!!.append("BT /${if (bold) "F2" else "F1"} %.1f Tf %.2f %.2f Td (".format(Locale.US, size, x, PAGE_HEIGHT - y) + escaped + ") Tj ET\n")
        }

        private fun line(atY: Float) {
            page!!.append("0.5 w %.2f %.2f m %.2f %.2f l S\n".format(Locale.US, MARGIN, PAGE_HEIGHT - atY, PAGE_WIDTH - MARGIN, PAGE_HEIGHT - atY))
        }

        /** Helvetica's widths: digits 0.556 em, narrow signs 0.278 em, other characters about 0.56 em. */
        private fun width(text: String, size: Float) = text.sumOf {
            // This is an estimate, not real font metrics: "12 ab" at 9 points is 0.556 × 2 + 0.278
            // + 0.56 × 2 = 2.51 em, or 22.59 points.
            when {
                it.isDigit() -> 0.556
                it in " .,:;!|il" -> 0.278
                else -> 0.56
            }
        }.toFloat() * size

        companion object {
            // US Letter in points.
            const val PAGE_WIDTH = 612f
            /**
             * Rows may not pass 756 = 792 - 36, and the usable width is 612 - 2 × 36 = 540.
             */
            const val PAGE_HEIGHT = 792f
            const val MARGIN = 36f
            const val ROW_HEIGHT = 13f
            const val CELL_PADDING = 4f
        }
    }
}
