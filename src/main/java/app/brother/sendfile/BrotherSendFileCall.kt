/*
 * Sends a file to a printer registered under a Flutter-supplied ID and answers the Dart side with
 * a boolean. execute does the work on the IO dispatcher, looks the printer up in PrinterRegistry,
 * calls sendFile, and posts true or false from the Main dispatcher.
 */
package app.brother.sendfile

import android.content.Context
import app.brother.printer.PrinterRegistry
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BrotherSendFileCall(
    private val flutterAssets: FlutterPlugin.FlutterAssets,
    private val context: Context,
    val call: MethodCall,
    val result: MethodChannel.Result
) {

    companion object {}

    fun execute() {
        // Any exception thrown in the block reaches the handler, which replies false from a new
        // Main coroutine.
        GlobalScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> GlobalScope.launch(Dispatchers.Main) { result.success(false) } }) {
            // Missing arguments throw NullPointerException inside the coroutine, so no result is
            // sent; the handler answers false.
            val map  = call.argument<HashMap<*, *>>("printInfo")

            val printerId = call.argument<String>("printerId")!!
            val filePath = call.argument<String>("filePath")!!
            val brotherFileName = call.argument<String>("brotherFileName")!!


            // An unregistered printerId replies false without attempting the send.
            val printer = PrinterRegistry.getPrinter(printerId) ?: return@launch withContext(Dispatchers.Main) { result.success(false) }


            // A false return from sendFile replies false, so only a true return reaches the
            // success reply below.
            if (!printer.sendFile(filePath,brotherFileName)) return@launch withContext(Dispatchers.Main) { result.success(false) }

            return@launch withContext(Dispatchers.Main) { result.success(true) }

        }
    }
}
