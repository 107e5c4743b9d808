/*
 * Checks ShapePath and ShadowDrawer with native Robolectric graphics, so drawing lands in real
 * bitmaps. ShapePath records path operations and shadow operations as edges, arcs and corners are
 * added. The tests replay the path operations into a Path to check its bounds, and draw the shadow
 * operations into an ARGB bitmap, reading alpha at chosen pixels. They also trace the start, end
 * and current angles and check ShadowDrawer's gradient colors and how it changes the rects it is
 * given.
 */
package app.ui.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import app.shadow.ShadowDrawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapePathTest {

  /**
   * Only alpha is read, so a pixel counts as shadowed whatever color the drawer used.
   */
  private static int alphaAt(Bitmap bitmap, int x, int y) {
    return Color.alpha(bitmap.getPixel(x, y));
  }

  @Test
  public void linesAndArcGivePathBoundsAndShadowsAlongTheEdges() {
    ShapePath shape = new ShapePath();
    // Starting at (20,20), the line reaches (80,20). The arc in the box 60..100 by 20..60 sweeps
    // from 270 to 360 and ends at (100,40), and the last line goes to (100,80), so the bounds are
    // 20..100 by 20..80.
    shape.reset(20, 20);
    shape.lineTo(80, 20);
    shape.addArc(60, 20, 100, 60, 270, 90);
    shape.lineTo(100, 80);

    Path path = new Path();
    // applyToPath adds to the path from its current point, so the move to the start point comes
    // first; without it the path would begin at the origin and the bounds would take in (0,0).
    path.moveTo(shape.getStartX(), shape.getStartY());
    shape.applyToPath(new Matrix(), path);
    RectF bounds = new RectF();
    path.computeBounds(bounds, true);
    assertEquals(new RectF(20, 20, 100, 80), bounds);

    Bitmap bitmap = Bitmap.createBitmap(120, 100, Bitmap.Config.ARGB_8888);
    // With elevation 10, the shadow shows at (50,18), just above the top edge at y 20, and at
    // (102,60), right of the right edge at x 100; it shows neither inside the shape nor at y 5, 15
    // pixels out.
    shape.createShadowCompatOperation(new Matrix())
        .drawShadow(new ShadowDrawer(Color.BLACK), 10, new Canvas(bitmap));

    assertTrue("shadow above the top edge", alphaAt(bitmap, 50, 18) > 0);
    assertTrue("shadow right of the right edge", alphaAt(bitmap, 102, 60) > 0);
    assertEquals("nothing inside the shape", 0, alphaAt(bitmap, 50, 40));
    assertEquals("nothing past the shadow band", 0, alphaAt(bitmap, 50, 5));
  }

  @Test
  public void anglesWrapAndTheCurrentPointFollowsTheArc() {
    ShapePath shape = new ShapePath();
    // A start angle of 270 plus a sweep of 180 gives 450, which wraps to an end angle of 90.
    shape.resetTo(0, 0, 270, 180);
    assertEquals(90f, shape.getEndAngle(), 0f);

    // In the box 0..100 the arc ends at angle 90, the bottom center: (50 + 50·cos 90, 50 + 50·sin
    // 90) = (50, 100).
    shape.addArc(0, 0, 100, 100, 0, 90);
    assertEquals(50f, shape.getCurrentX(), 1e-3f);
    assertEquals(100f, shape.getCurrentY(), 1e-3f);

    // A negative sweep turns both shadow angles by 180 degrees.
    shape.addArc(0, 0, 100, 100, 90, -90);
    assertEquals(180f, shape.getCurrentAngle(), 0f);
  }

  @Test
  public void cornerShadowsFillTurnsUpTo180DegreesOnly() {
    ShapePath shape = new ShapePath();
    shape.lineTo(10, 0); // rotation 0: shadow angle 270, equal to the start angle
    assertEquals(1, shape.shadowCompatOperations.size());

    shape.addAngleShadow(0); // a 90 degree turn gets a corner
    assertEquals(2, shape.shadowCompatOperations.size());
    // The corner leaves the current angle at the angle it was asked for.
    assertEquals(0f, shape.getCurrentAngle(), 0f);

    shape.addAngleShadow(200); // over 180: skipped, angle unchanged
    assertEquals(2, shape.shadowCompatOperations.size());
    assertEquals(0f, shape.getCurrentAngle(), 0f);
  }

  @Test
  public void shadowOperationIsASnapshotAndResetClearsBothLists() {
    ShapePath shape = new ShapePath();
    shape.reset(5, 20);
    shape.lineTo(50, 20);
    Matrix transform = new Matrix();
    // Taken before the matrix is changed and before the second edge is added, so the test can show
    // the operation depends on neither.
    ShapePath.ShadowCompatOperation snapshot = shape.createShadowCompatOperation(transform);
    transform.setTranslate(1000, 1000);
    shape.lineTo(50, 50);

    Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
    snapshot.drawShadow(new ShadowDrawer(), 5, new Canvas(bitmap));
    // (25,18) lies above the first edge in untranslated coordinates; drawn with the later
    // 1000-pixel translation, the shadow would fall outside the 60 by 60 bitmap.
    assertTrue("drawn with the transform as it was", alphaAt(bitmap, 25, 18) > 0);
    // (52,35) sits just right of the later vertical edge at x 50, which the snapshot does not
    // hold.
    assertEquals("the later edge is not in the snapshot", 0, alphaAt(bitmap, 52, 35));

    // Both lists must be empty after reset, or a reused shape would replay the old operations.
    shape.reset(5, 5);
    assertEquals(0, shape.pathOperations.size());
    assertEquals(0, shape.shadowCompatOperations.size());
  }

  @Test
  public void drawerColorsAndRectRules() {
    ShadowDrawer drawer = new ShadowDrawer(Color.RED);
    // The three colors keep red's RGB and step alpha down from 68 through 20 to 0; the paint
    // starts at the start color.
    assertEquals(Color.argb(68, 255, 0, 0), drawer.colorStart);
    assertEquals(Color.argb(20, 255, 0, 0), drawer.colorMid);
    assertEquals(Color.argb(0, 255, 0, 0), drawer.colorEnd);
    assertEquals(drawer.colorStart, drawer.getShadowPaint().getColor());

    Canvas canvas = new Canvas(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888));
    RectF edge = new RectF(0, 10, 20, 10);
    // drawEdge changes the rect it is given: this zero-height edge at y 10 grows by the elevation
    // of 4, up to a top of 6.
    drawer.drawEdge(canvas, new Matrix(), edge, 4);
    assertEquals(new RectF(0, 6, 20, 10), edge);

    RectF corner = new RectF(10, 10, 30, 30);
    // A positive sweep widens the corner rect by the elevation on every side, so 10..30 becomes
    // 5..35.
    drawer.drawCorner(canvas, new Matrix(), corner, 5, 0, 90);
    assertEquals("a positive sweep grows the rect", new RectF(5, 5, 35, 35), corner);
    RectF inverse = new RectF(10, 10, 30, 30);
    drawer.drawCorner(canvas, new Matrix(), inverse, 5, 0, -90);
    assertEquals("a negative sweep leaves it", new RectF(10, 10, 30, 30), inverse);
    // A zero-size corner (from addAngleShadow) with a negative sweep has no radius: nothing drawn.
    drawer.drawCorner(canvas, new Matrix(), new RectF(3, 3, 3, 3), 5, 0, -90);
  }
}
