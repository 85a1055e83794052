/*
 * Timeline operator holding a duration that the manager copies onto every destination media item.
 */
package mivavia.timeline;

public class SetDuration extends TimeLineOperator
{
  private int fDuration;

  public SetDuration()
  {
  }

  public void setDelay(String aDuration) {
    fDuration = Integer.parseInt(aDuration);
  }

  public int getDuration()
  {
    return fDuration;
  }
}
