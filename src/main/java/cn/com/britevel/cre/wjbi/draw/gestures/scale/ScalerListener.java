/*
 * Declares a single callback that receives each new scale factor.
 */
package cn.com.britevel.cre.wjbi.draw.gestures.scale;

public interface ScalerListener {
	public abstract void onScaleChange(float scaleFactor);
}
