/*
 * Checks that BrotherSendFileCall copies a file into a registered printer's folder, and answers
 * false for an unknown printer id or a null path. send builds each call from stub Flutter objects
 * and blocks on the queue until the callback's answer arrives, with the test timeout bounding that
 * wait.
 */
package app.brother.sendfile

import android.content.ContextWrapper
import app.brother.printer.Printer
import app.brother.printer.PrinterRegistry
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.setMain
import org.junit.Assert.assertEquals
import org.junit.Test

class BrotherSendFileCallTest {
    val answers = LinkedBlockingQueue<Any?>()

    fun send(printerId: String, filePath: String?): Any? {
        BrotherSendFileCall(object : FlutterPlugin.FlutterAssets {}, ContextWrapper(null), MethodCall(mapOf(
            "printerId" to printerId, "filePath" to filePath, "brotherFileName" to "b.pdf"))) { answers.put(it) }.execute()
        return answers.take()
    }

    @Test(timeout = 9000)
    fun sendsFile() {
        // An unconfined main dispatcher lets any work sent to Main run in a plain JVM test.
        Dispatchers.setMain(Dispatchers.Unconfined)
        // Random content makes the comparison fail if a stale copy from an earlier run is read.
        val file = File("target/a.pdf").apply { writeText("${Math.random()}") }
        PrinterRegistry.printers["p"] = Printer(File("target/p"))
        assertEquals(true, send("p", file.path))
        assertEquals(file.readText(), File("target/p/b.pdf").readText())
        assertEquals(false, send("q", file.path))
        assertEquals(false, send("p", null))
    }
}
