/*
 * Each added point extends the Path at once and is also recorded in a list. When the stroke is
 * serialised, only that list, the colour and the width are written, and readObject replays the
 * list into the path.
 */
package cn.com.britevel.cre.wjbi.draw.draw;

import android.graphics.Path;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * One pen stroke: the path with its colour and width. The points are kept too, so a stroke read
 * back from a stream draws again.
 */
public class SerializablePath extends Path implements Serializable {

    private static final long serialVersionUID = 1L;

    private final ArrayList<float[]> points = new ArrayList<float[]>();
    private int color;
    private float width;

    public SerializablePath(int color, float width) {
        this.color = color;
        this.width = width;
    }

    public void addPoint(float x, float y) {
        // The first point starts the stroke with moveTo; each later point adds a straight line to
        // it.
        if (points.isEmpty()) {
            moveTo(x, y);
        } else {
            lineTo(x, y);
        }
        points.add(new float[]{x, y});
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Replays the saved points in order, rebuilding the same moveTo-then-lineTo sequence that
        // addPoint made.
        for (int i = 0; i < points.size(); i++) {
            if (i == 0) {
                moveTo(points.get(i)[0], points.get(i)[1]);
            } else {
                lineTo(points.get(i)[0], points.get(i)[1]);
            }
        }
    }
}
