/*
 * Holds a width and height, parsed from text with Integer.parseInt and defaulting to 0, which
 * AbsPositioningManager assigns to every visible destination media.
 */
package mivavia.abspositioning;

import mava.basic.Dimension;

public class SetSize
  extends AbsOperator
{
  private Dimension size = new Dimension(0,0);

  public void setWidth(String w)
  {
    size = new Dimension(Integer.parseInt(w), size.getHeight());
  }

  public void setHeight(String h)
  {
    size = new Dimension(size.getWidth(), Integer.parseInt(h));
  }
 
  public int getWidth()
  {
    return size.getWidth();
  }

  public int getHeight()
  {
    return size.getHeight();
  }

  
}
