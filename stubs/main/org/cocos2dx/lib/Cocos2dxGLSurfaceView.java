/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxGLSurfaceView (org.cocos2dx.lib): the game's view.
 * There is no GL thread here, so a queued event runs at once on the caller's thread.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.view.View;

public class Cocos2dxGLSurfaceView extends View {

    private static Cocos2dxGLSurfaceView sInstance;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        sInstance = this;
    }

    public static Cocos2dxGLSurfaceView getInstance() {
        return sInstance;
    }

    public void queueEvent(Runnable runnable) {
        runnable.run();
    }
}
