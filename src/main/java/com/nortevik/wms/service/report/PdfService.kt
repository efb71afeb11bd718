package com.nortevik.wms.service.report

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument

import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.model.PackingList
import com.nortevik.wms.model.Struct_Item
import com.nortevik.wms.service.print.models.Struct_Company
import com.nortevik.wms.utils.DateConvert

import java.io.File
import java.io.FileOutputStream
import java.util.Date

/**
 * Builds the truck check-out reports as PDF files in the app's external files folder. Each report
 * hands its file to onFinish, or the exception to onError; both are called on the calling thread.
 */
class PdfService {

    fun createLoadSummaryTable(
        items: ArrayList<Struct_Item>,
        company: Struct_Company,
        onFinish: (File) -> Unit,
        onError: (Exception) -> Unit,
        context: Context
    ) {
        val columns = listOf(
            Column("Code", 2f), Column("Description", 5f), Column("Unit", 1.2f),
            Column("Invoiced", 1.5f, true), Column("Loaded", 1.5f, true), Column("Weight", 1.5f, true)
        )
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
                writer.startPage(company, "PACKING LIST", columns)

            for (packingList in packingLists) {
                val invoice = packingList.invoice
                val address = listOf(
                    invoice.addressLine,
                    listOf(invoice.city, invoice.stateCode, invoice.zipcode)
                        .filter { !it.isNullOrEmpty() }.joinToString(" ")
                ).filter { !it.isNullOrEmpty() }.joinToString(", ")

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

    private fun createReport(
        context: Context,
        name: String,
        onFinish: (File) -> Unit,
        onError: (Exception) -> Unit,
        draw: (PdfWriter) -> Unit
    ) {
        val document = PdfDocument()
        try {
            val writer = PdfWriter(document)
            draw(writer)
            writer.finishPage()

            val fileName = "%s_%s.pdf".format(name, DateConvert.dateToStringWithFormat(Date(), "yyyyMMdd_HHmmss"))
            val file = File(context.getExternalFilesDir(null), fileName)
            FileOutputStream(file).use { document.writeTo(it) }
            onFinish(file)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        } finally {
            document.close()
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
     */
    private class PdfWriter(private val document: PdfDocument) {

        private var page: PdfDocument.Page? = null
        private var canvas: Canvas? = null
        private var y = 0f
        private var pageNumber = 0

        private lateinit var company: Struct_Company
        private var title = ""
        private var columns: List<Column> = listOf()
        private var infoLines: List<String> = listOf()

        private val titlePaint = paint(14f, true)
        private val boldPaint = paint(9f, true)
        private val textPaint = paint(9f, false)
        private val linePaint = Paint().apply { strokeWidth = 0.5f }

        fun startPage(company: Struct_Company, title: String, columns: List<Column>, infoLines: List<String> = listOf()) {
            this.company = company
            this.title = title
            this.columns = columns
            this.infoLines = infoLines
            newPage()
        }

        fun row(values: List<String?>) {
            if (y + ROW_HEIGHT > PAGE_HEIGHT - MARGIN) newPage()
            drawCells(values.map { it ?: "" }, textPaint)
        }

        fun totals(text: String) {
            if (y + ROW_HEIGHT * 2 > PAGE_HEIGHT - MARGIN) newPage()
            canvas!!.drawLine(MARGIN, y - ROW_HEIGHT + 3f, PAGE_WIDTH - MARGIN, y - ROW_HEIGHT + 3f, linePaint)
            y += 4f
            canvas!!.drawText(text, MARGIN, y, boldPaint)
            y += ROW_HEIGHT
        }

        fun finishPage() {
            page?.let { document.finishPage(it) }
            page = null
        }

        private fun newPage() {
            finishPage()
            pageNumber++
            val newPage = document.startPage(PdfDocument.PageInfo.Builder(PAGE_WIDTH.toInt(), PAGE_HEIGHT.toInt(), pageNumber).create())
            page = newPage
            canvas = newPage.canvas
            y = MARGIN + 14f
            drawHeader()
        }

        private fun drawHeader() {
            val canvas = canvas!!
            canvas.drawText(company.companyName ?: "", MARGIN, y, titlePaint)
            y += 14f
            for (line in listOf(company.lineAddress, company.lineCity, company.linePhone)) {
                if (!line.isNullOrEmpty()) {
                    canvas.drawText(line, MARGIN, y, textPaint)
                    y += 12f
                }
            }
            y += 10f
            canvas.drawText(title, MARGIN, y, titlePaint)
            val date = DateConvert.dateToStringWithFormat(Date(), "MM-dd-yyyy")
            canvas.drawText(date, PAGE_WIDTH - MARGIN - textPaint.measureText(date), y, textPaint)
            y += 16f
            for (line in infoLines) {
                canvas.drawText(line, MARGIN, y, textPaint)
                y += 12f
            }
            y += 6f
            drawCells(columns.map { it.title }, boldPaint)
            canvas.drawLine(MARGIN, y - ROW_HEIGHT + 3f, PAGE_WIDTH - MARGIN, y - ROW_HEIGHT + 3f, linePaint)
            y += 2f
        }

        private fun drawCells(values: List<String>, paint: Paint) {
            val totalWeight = columns.sumOf { it.weight.toDouble() }.toFloat()
            val usableWidth = PAGE_WIDTH - MARGIN * 2
            var x = MARGIN
            columns.forEachIndexed { i, column ->
                val width = usableWidth * column.weight / totalWeight
                // Text longer than its cell is cut to fit.
                val text = values.getOrElse(i) { "" }
                val fitted = text.substring(0, paint.breakText(text, true, width - CELL_PADDING, null))
                val textX = if (column.alignRight) x + width - CELL_PADDING - paint.measureText(fitted) else x
                canvas!!.drawText(fitted, textX, y, paint)
                x += width
            }
            y += ROW_HEIGHT
        }

        private fun paint(size: Float, bold: Boolean) = Paint().apply {
            isAntiAlias = true
            textSize = size
            typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }

        companion object {
            // US Letter in points.
            const val PAGE_WIDTH = 612f
            const val PAGE_HEIGHT = 792f
            const val MARGIN = 36f
            const val ROW_HEIGHT = 13f
            const val CELL_PADDING = 4f
        }
    }
}
