/*
 * EdgeTreatment subclass with no logic of its own, only four public float cradle fields.
 */
package app.bottomappbar;

import com.google.android.material.shape.EdgeTreatment;

public final class BottomAppBarShapeState extends EdgeTreatment implements Cloneable {

    public float cradleDepth;
    public float cradleVerticalOffset;
    public float cradleWidth;
    public float cradleHorizontalOffset;
}
