/*
 * Holds offsets from the upper-right corner: x is measured in from the container's right edge and
 * y down from its top. Both default to 0.
 */
package mivavia.abspositioning;

import mava.basic.Position;

public class SetPositionUR
  extends AbsOperator
{
   Position position = new Position(0, 0);

  public void setXOffset(String x)
  {
    position = new Position(Integer.parseInt(x), position.getY());
  }
  
  public void setYOffset(String y)
  {
    position = new Position(position.getX(), Integer.parseInt(y));
  }
  
  public int getXOffset()
  {
    return position.getX();
  }
    
  public int getYOffset()
  {
    return position.getY();
  }
  
}
