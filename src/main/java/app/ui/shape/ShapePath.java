/*
 * Each lineTo or addArc call appends a path step to pathOperations and a matching shadow step to
 * shadowCompatOperations. The same call moves the tracked current point and current angle. Between
 * segments, addAngleShadow inserts a zero-size corner shadow for any turn of up to 180 degrees.
 * applyToPath replays the path steps into an android Path under a transform.
 * createShadowCompatOperation closes the final turn and snapshots the shadow steps into a single
 * operation. A shape begins with reset or resetTo, which clear both lists and set the start point
 * and angles.
 */
package app.ui.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import app.shadow.ShadowDrawer;

import java.util.ArrayList;
import java.util.List;

/** Records path operations together with the operations that draw their shadows. */
public class ShapePath {

  /**
   * An arc segment inside the bounds left, top, right, bottom, running from startAngle through
   * sweepAngle degrees. The static accessors only forward to the instance getters and setters.
   */
  public static class PathArcOperation extends PathOperation {
    @Deprecated public float top;
    @Deprecated public float left;
    @Deprecated public float right;
    @Deprecated public float bottom;
    @Deprecated public float startAngle;
    @Deprecated public float sweepAngle;
    public PathArcOperation(float left, float top, float right, float bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
    }

    /**
     * A single rect shared by every arc operation and overwritten on each applyToPath call.
     */
    public static final RectF rectF = new RectF();

    public static float leftOf(PathArcOperation operation) {
      return operation.getLeft();
    }

    public static float topOf(PathArcOperation operation) {
      return operation.getTop();
    }

    public static float rightOf(PathArcOperation operation) {
      return operation.getRight();
    }

    public static float bottomOf(PathArcOperation operation) {
      return operation.getBottom();
    }

    public static void setStartAngleOf(PathArcOperation operation, float value) {
      operation.setStartAngle(value);
    }

    public static void setSweepAngleOf(PathArcOperation operation, float value) {
      operation.setSweepAngle(value);
    }

    public static float startAngleOf(PathArcOperation operation) {
      return operation.getStartAngle();
    }

    public static float sweepAngleOf(PathArcOperation operation) {
      return operation.getSweepAngle();
    }

    @Override
    public void applyToPath(Matrix transform, Path path) {
      // The transform is inverted into this step's own matrix. The path is moved back into shape
      // coordinates, the arc is appended, and the path is moved forward again, so the arc bounds
      // are in untransformed coordinates. arcTo with forceMoveTo false joins the arc to the
      // previous point with a straight line.
      Matrix inverse = this.matrix;
      transform.invert(inverse);

      path.transform(inverse);
      rectF.set(left, top, right, bottom);
      path.arcTo(rectF, startAngle, sweepAngle, false);
      path.transform(transform);
    }

    public final float getBottom() {
      return bottom;
    }

    public final float getLeft() {
      return left;
    }

    public final float getRight() {
      return right;
    }

    public final float getStartAngle() {
      return startAngle;
    }

    public final float getSweepAngle() {
      return sweepAngle;
    }

    public final float getTop() {
      return top;
    }

    public final void setBottom(float value) {
      bottom = value;
    }

    public final void setLeft(float value) {
      left = value;
    }

    public final void setRight(float value) {
      right = value;
    }

    public final void setStartAngle(float value) {
      startAngle = value;
    }

    public final void setSweepAngle(float value) {
      sweepAngle = value;
    }

    public final void setTop(float value) {
      top = value;
    }
  }

  /**
   * A straight segment ending at x, y; its start is wherever the previous step ended.
   */
  public static class PathLineOperation extends PathOperation {
    public float x;
    public float y;

    public static float xOf(PathLineOperation operation) {
      return operation.x;
    }

    public static float setXOf(PathLineOperation operation, float x) {
      operation.x = x;
      return x;
    }

    public static float yOf(PathLineOperation operation) {
      return operation.y;
    }

    public static float setYOf(PathLineOperation operation, float y) {
      operation.y = y;
      return y;
    }

    @Override
    public void applyToPath(Matrix matrix, Path path) {
      // Uses the same inverse, append and re-transform sequence as the arc, so x and y are in
      // shape coordinates.
      Matrix inverse = this.matrix;
      matrix.invert(inverse);
      path.transform(inverse);
      path.lineTo(x, y);
      path.transform(matrix);
    }
  }

  /**
   * A shadow-drawing step; drawShadow runs it with the identity matrix.
   */
  public abstract static class ShadowCompatOperation {
    public static final Matrix IDENTITY_MATRIX = new Matrix();

    public abstract void draw(
            Matrix transform, ShadowDrawer shadowRenderer, int shadowElevation, Canvas canvas);

    public final void drawShadow(
            ShadowDrawer shadowRenderer, int shadowElevation, Canvas canvas) {
      draw(IDENTITY_MATRIX, shadowRenderer, shadowElevation, canvas);
    }
  }

  /**
   * Shadow steps in the order they were recorded, including the corners that addAngleShadow
   * inserts.
   */
  public final List<ShadowCompatOperation> shadowCompatOperations =
      new ArrayList<>();

  /**
   * Starts at the origin with both angles at 270 and an empty record.
   */
  public ShapePath() {
    reset(0, 0);
  }

  // Current endX position of the path.
  @Deprecated public float currentX;
  // Current endY position of the path.
  @Deprecated public float currentY;

  // Coordinates of the path start.
  @Deprecated public float startX;
  @Deprecated public float startY;

  @Deprecated public float currentAngle;
  @Deprecated public float endAngle;
  public boolean closed;

  /**
   * Starts a new shape at x, y, with the current angle and end angle both at 270.
   */
  public void reset(float x, float y) {
    resetTo(x, y, 270, 0);
  }

  /**
   * Clears both operation lists, puts the start and current point at x, y, and marks the shape as
   * not closed.
   */
  public void resetTo(float x, float y, float startAngle, float sweepAngle) {
    setStartX(x);
    setStartY(y);
    setCurrentX(x);
    setCurrentY(y);
    setCurrentAngle(startAngle);
    // Wraps with Java's % operator: start 270 with sweep 180 gives 90, while a negative sum stays
    // negative.
    setEndAngle((startAngle + sweepAngle) % 360);
    pathOperations.clear();
    shadowCompatOperations.clear();
    closed = false;
  }

  public final List<PathOperation> pathOperations =
      new ArrayList<>();

  public void lineTo(float x, float y) {
    PathLineOperation operation = new PathLineOperation();
    operation.x = x;
    operation.y = y;
    pathOperations.add(operation);

    // Compatibility lineTo operation for shadows.
    ShadowLineOperation compatOperation =
        new ShadowLineOperation(operation, getCurrentX(), getCurrentY());
    // The shadow starts and ends at the line's rotation plus 270, so no turn happens along a line;
    // a line heading right has rotation 0 and uses 270 for both.
    addShadowOperation(
        compatOperation,
        compatOperation.getRotation() + 270,
        compatOperation.getRotation() + 270);

    // The current point moves only after the shadow step has captured the old point as its start.
    setCurrentX(x);
    setCurrentY(y);
  }

  public void addArc(
      float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
    PathArcOperation operation = new PathArcOperation(left, top, right, bottom);
    PathArcOperation.setStartAngleOf(operation, startAngle);
    PathArcOperation.setSweepAngleOf(operation, sweepAngle);
    pathOperations.add(operation);

    // Compatibility path for shadows.
    ShadowArcOperation shadowCompatOperation = new ShadowArcOperation(operation);
    // A negative sweep shifts both shadow angles by 180; start 90 with sweep -90 gives end 0 and
    // shadow angles 270 and 180.
    float endAngle = (startAngle + sweepAngle);
    boolean drawNegativeAngles = sweepAngle < 0;
    float startShadowAngle = drawNegativeAngles ? (180 + startAngle) % 360 : startAngle;
    float endShadowAngle = drawNegativeAngles ? (180 + endAngle) % 360 : endAngle;
    addShadowOperation(shadowCompatOperation, startShadowAngle, endShadowAngle);

    // The new current point lies at endAngle on the ellipse inscribed in the bounds; bounds 0, 0,
    // 20, 20 with endAngle 0 give (20, 10).
    setCurrentX((left + right) * 0.5f + ((right - left) / 2) * (float) Math.cos(Math.toRadians(endAngle)));
    setCurrentY((top + bottom) * 0.5f + ((bottom - top) / 2) * (float) Math.sin(Math.toRadians(endAngle)));
  }

  /**
   * Replays every recorded path step, in order, into the given Path under transform.
   */
  public void applyToPath(Matrix transform, Path pathToContribute) {
    int size = pathOperations.size();
    for (int i = 0; i < size; i++) {
      pathOperations.get(i).applyToPath(transform, pathToContribute);
    }
  }

  public boolean isClosed() {
    return closed;
  }

  public ShadowCompatOperation createShadowCompatOperation(final Matrix transform) {
    // First closes the turn back to endAngle. This changes the record, but a second call adds
    // nothing, because the turn is then either zero or still over 180.
    addAngleShadow(getEndAngle());

    // The transform and the list are copied, so later edits to this ShapePath or to the caller's
    // matrix do not change the returned operation.
    final Matrix copy = new Matrix(transform);

    final List<ShadowCompatOperation> operations = new ArrayList<>(shadowCompatOperations);
    return new ShadowCompatOperation() {
      @Override
      public void draw(Matrix matrix, ShadowDrawer renderer, int shadowElevation, Canvas canvas) {
        int size = operations.size();
        for (int i = 0; i < size; i++) {
          operations.get(i).draw(copy, renderer, shadowElevation, canvas);
        }
      }
    };
  }

  /**
   * The shadow for one straight segment, from the recorded start point to the line's end point.
   */
  public static class ShadowLineOperation extends ShadowCompatOperation {
    public final PathLineOperation line;
    public final float startX;
    public final float startY;

    public ShadowLineOperation(PathLineOperation line, float startX, float startY) {
      this.line = line;
      this.startX = startX;
      this.startY = startY;
    }

    @Override
    public void draw(Matrix transform, ShadowDrawer shadowRenderer, int shadowElevation, Canvas canvas) {
      float yDiff = line.y - startY;
      float xDiff = line.x - startX;
      float length = (float) Math.hypot(yDiff, xDiff);

      // The edge is laid out as a horizontal rect of the segment's length at the origin, then
      // rotated to the segment's direction and moved to the start point.
      RectF rect = new RectF(0, 0, length, 0);
      Matrix shadowTransform = new Matrix(transform);
      shadowTransform.preTranslate(startX, startY);
      shadowTransform.preRotate(getRotation());

      shadowRenderer.drawEdge(canvas, shadowTransform, rect, shadowElevation);
    }

    /**
     * Takes the arc tangent of the slope, so the result lies between -90 and 90 degrees; a segment
     * from (0, 0) to (10, 10) gives 45.
     */
    public float getRotation() {
      return (float) Math.toDegrees(Math.atan((line.y - startY) / (line.x - startX)));
    }
  }

  /**
   * The shadow for an arc segment, drawn as a corner over the arc's bounds and angles.
   */
  public static class ShadowArcOperation extends ShadowCompatOperation {
    public final PathArcOperation arc;

    public ShadowArcOperation(PathArcOperation arc) {
      this.arc = arc;
    }

    @Override
    public void draw(Matrix transform, ShadowDrawer shadowRenderer, int shadowElevation, Canvas canvas) {
      float startAngle = PathArcOperation.startAngleOf(arc);
      float sweepAngle = PathArcOperation.sweepAngleOf(arc);
      shadowRenderer.drawCorner(canvas, transform, new RectF(
                      PathArcOperation.leftOf(arc), PathArcOperation.topOf(arc), PathArcOperation.rightOf(arc),
                      PathArcOperation.bottomOf(arc)), shadowElevation, startAngle, sweepAngle);
    }
  }

  /**
   * Adds any corner needed to turn from the current angle to startShadowAngle, records op, then
   * leaves the current angle at endShadowAngle.
   */
  public final void addShadowOperation(
      ShadowCompatOperation op, float startShadowAngle, float endShadowAngle) {
    addAngleShadow(startShadowAngle);
    shadowCompatOperations.add(op);
    setCurrentAngle(endShadowAngle);
  }

  // Creates any additional shadows needed to render a shadow that closes the provided angle.
  public final void addAngleShadow(float newEndAngle) {
    // Equal angles need no corner. Otherwise the turn is measured in the increasing-angle
    // direction: from 270 to 0 it is (0 - 270 + 360) % 360 = 90, which adds a 90 degree corner.
    // From 0 to 270 it is 270, which is over 180, so nothing is added and currentAngle stays
    // unchanged.
    if (getCurrentAngle() == newEndAngle) {
      return;
    }

    // Fix the angle to be in the positive direction.
    float shadowSweep = (newEndAngle - getCurrentAngle() + 360) % 360;
    if (shadowSweep > 180) { // Skip drawing anything where the angle is > 180.
      return;
    }

    // Draw a zero-length arc that makes the shadow generator draw an appropriately-sized angle.
    PathArcOperation arc =
        new PathArcOperation(
            getCurrentX(), getCurrentY(),
            getCurrentX(), getCurrentY());
    // The corner is a zero-size arc at the current point, starting at the current angle.
    PathArcOperation.setStartAngleOf(arc, getCurrentAngle());
    PathArcOperation.setSweepAngleOf(arc, shadowSweep);
    shadowCompatOperations.add(new ShadowArcOperation(arc));
    setCurrentAngle(newEndAngle);
  }

  public float getCurrentX() {
    return currentX;
  }

  public final void setCurrentX(float value) {
    currentX = value;
  }

  public float getCurrentY() {
    return currentY;
  }
  public final void setCurrentY(float value) {
    currentY = value;
  }
  public float getStartX() {
    return startX;
  }

  public final void setStartX(float value) {
    startX = value;
  }

  public float getStartY() {
    return startY;
  }

  public final void setStartY(float value) {
    startY = value;
  }

  public final float getCurrentAngle() {
    return currentAngle;
  }

  public final void setCurrentAngle(float value) {
    currentAngle = value;
  }

  public final float getEndAngle() {
    return endAngle;
  }

  public final void setEndAngle(float value) {
    endAngle = value;
  }

  /**
   * Base for recorded path steps. Each step keeps a matrix that applyToPath overwrites with the
   * inverse transform.
   */
  public abstract static class PathOperation {
    public final Matrix matrix = new Matrix();
    public abstract void applyToPath(Matrix transform, Path path);
  }
}
