/*
 * Keeps printers by id; a printer copies files into its own folder.
 */
package app.brother.printer

import java.io.File

class Printer(private val storageFolder: File) {
    /**
     * Overwrites a same-named target; returns whether the copy is a file.
     */
    fun sendFile(filePath: String, brotherFileName: String) = File(filePath).copyTo(File(storageFolder, brotherFileName), true).isFile
}

object PrinterRegistry {
    val printers = HashMap<String, Printer>()

    fun getPrinter(printerId: String) = printers[printerId]
}
