/*
 * Marker operator: the manager adds a container stop edge at its instant for each destination.
 */
package mivavia.timeline;

public class Stop
extends TimeLineOperator
{
  public Stop()
  {
     // empty
  }
}
