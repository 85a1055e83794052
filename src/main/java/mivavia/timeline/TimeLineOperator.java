package mivavia.timeline;

import mava.manager.BasicTemporalOperator;

/**
 *This class implements a temporal operator handled by the TimeLineManager.
 * It acts on its destination media at a given instant.
 *
 * @see TimeLineManager
 *
 */
public class TimeLineOperator
    extends BasicTemporalOperator
{
  /**It is the instant the operator is to be executed at.
   */
  protected long timePoint = 0;

  public long getInstant()
  {
    // Returns 0 if setInstant was never called.
    return timePoint;
  }

  public TimeLineOperator()
  {

  };

  public void setInstant(String aInstant)
  {
    // Parsed as an int, so values beyond the int range throw NumberFormatException even though the
    // field is a long.
    timePoint = Integer.parseInt(aInstant);
  }

  /**Returns the name of its Manager.*/
  public String getManagerClassName()
  {
    return "mivavia.timeline.TimeLineManager";
  }

}
