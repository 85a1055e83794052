package mivavia.application;

/**
 * A listener of scene events. Classes wanting to listen to scene events
 * have to implement this interface.
 */

public interface SceneListener
{
  /**
   * This method is called when the scene is running and becomes inactive.
   * 
   * @param ev Event object with all information about the event.
   */
  public void endOfScene(SceneEvent ev);
  /**
   * This method is called when the scene becomes active.
   * 
   * @param ev Event object with all information about the event.
   */
  public void beginOfScene(SceneEvent ev);
  
}
