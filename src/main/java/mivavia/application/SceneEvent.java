package mivavia.application;

/**
 * Event passed to scene listeners, carrying the scene it comes from.
 */

public class SceneEvent
{

  /**
   * Scene is our source. 
   */
  private Scene fScene;


  /**
   * Constructor with all information, the source of the event.
   * 
   * @param aScene The scene object where all information comes from.
   */
  public SceneEvent(Scene aScene)
  {
    // The scene is stored as given, and getScene returns exactly this value.
    fScene = aScene;
  }

  
  /**
   * Returns the scene object where all information comes from. 
   */
  public Scene getScene()
  {
    return fScene;
  }
  
  
}
