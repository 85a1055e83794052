/*
 * Base class for this package's operators; it names AbsPositioningManager as their manager, both
 * by short name and by fully qualified class name.
 */
package mivavia.abspositioning;

import mava.manager.BasicOperator;

public class AbsOperator
  extends BasicOperator
{

  public String getManagerName()
  {
    return "AbsPositioningManager";
  }
  
  public String getManagerClassName()
  {
    return "mivavia.abspositioning.AbsPositioningManager";
  }


}
