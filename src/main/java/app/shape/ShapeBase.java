package app.shape;

/** Base of the shapes that treat an edge of a bar. */
public class ShapeBase {
}
