/*
 * Adds margin, horizontal and vertical offsets, and radius fields to ShapeBase.
 */
package app.bottombar;

import app.shape.ShapeBase;

public final class ShapeState extends ShapeBase implements Cloneable {
    public float margin, horizontalOffset, verticalOffset, radius;
}
