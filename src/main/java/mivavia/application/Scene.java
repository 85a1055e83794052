package mivavia.application;

import mivavia.application.model.Node;

/**
 * An interface providing methods to handle objects representing
 * scenes in a presentation. A scene object provides the node object
 * used by the application model for navigation.
 * 
 * @see Node
 */
public interface Scene {

  /**
   * Add a scene listeners to this scene.
   *
   * @param sl The scene listener.
   */
  public void addSceneListener( SceneListener sl);

  /**
   * Remove a scene listeners from this scene.
   *
   * @param sl The scene listener.
   */
  public void removeSceneListener( SceneListener sl);


  /**
   * Returns the node element associated to this scene.
   *
   * @return the node of this scene
   */
  public Node getNode();

}
