// Stand-in for the Flutter engine's API.
package io.flutter.plugin.common

class MethodCall(val arguments: Map<String, Any?>) {
    fun <T> argument(key: String) = arguments[key] as T?
}

class MethodChannel {
    /**
     * Flutter's Result also has error and notImplemented; this stub has only success.
     */
    fun interface Result {
        fun success(result: Any?)
    }
}
