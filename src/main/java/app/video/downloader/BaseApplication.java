/*
 * An empty Application subclass that adds nothing to the framework class.
 */
package app.video.downloader;

import android.app.Application;

public class BaseApplication extends Application {
}
