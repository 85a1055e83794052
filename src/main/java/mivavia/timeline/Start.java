/*
 * Marker operator: the manager adds a container start edge at its instant for each destination.
 */
package mivavia.timeline;

public class Start extends TimeLineOperator
{
  public Start()
  {
    // empty
  }
}
