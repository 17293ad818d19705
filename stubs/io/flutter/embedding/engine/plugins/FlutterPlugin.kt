// Stand-in for the Flutter engine's API.
package io.flutter.embedding.engine.plugins

interface FlutterPlugin {
    /**
     * Empty here; Flutter's declares asset-path lookup methods.
     */
    interface FlutterAssets
}
