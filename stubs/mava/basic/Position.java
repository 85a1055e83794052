/* Stand-in for the MAVA engine (not to be had): see README.md and ../shared/HOST.md. */
package mava.basic;

/** A position in pixels, relative to the item's container. */
public class Position {
  private final int fX, fY;

  public Position(int x, int y) {
    fX = x;
    fY = y;
  }

  public int getX() {
    return fX;
  }

  public int getY() {
    return fY;
  }
}
