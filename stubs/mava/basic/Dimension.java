/* Stand-in for the MAVA engine (not to be had): see README.md and ../shared/HOST.md. */
package mava.basic;

/** A width and a height in pixels. */
public class Dimension {
  private final int fWidth, fHeight;

  public Dimension(int width, int height) {
    fWidth = width;
    fHeight = height;
  }

  public int getWidth() {
    return fWidth;
  }

  public int getHeight() {
    return fHeight;
  }
}
