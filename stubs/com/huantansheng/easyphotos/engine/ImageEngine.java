// Stand-in for EasyPhotos' com.huantansheng.easyphotos.engine.ImageEngine: the app's image engine handed to the
// album. The stand-in album uses the system picker and draws no thumbnails, so it asks the engine for nothing.
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
