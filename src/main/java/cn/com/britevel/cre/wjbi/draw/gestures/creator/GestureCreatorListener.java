/*
 * Declares callbacks for a finished gesture path and for each change to the path still being
 * drawn.
 */
package cn.com.britevel.cre.wjbi.draw.gestures.creator;

import cn.com.britevel.cre.wjbi.draw.draw.SerializablePath;

public interface GestureCreatorListener {
    void onGestureCreated(SerializablePath path);
    void onCurrentGestureChanged(SerializablePath currentGesture);
}
