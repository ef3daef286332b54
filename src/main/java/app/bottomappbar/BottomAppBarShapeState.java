package app.bottomappbar;

import shape.ShapeTreatment;

/**
 * Cradle dimensions the bar uses to shape its outline.
 */
public final class BottomAppBarShapeState extends ShapeTreatment implements Cloneable {

    public float cradleDepth;
    public float cradleVerticalOffset;
    public float cradleWidth;
    public float cradleHorizontalOffset;
}
