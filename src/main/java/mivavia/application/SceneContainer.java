package mivavia.application;

import java.util.Vector;

import mivavia.application.model.Node;
import mivavia.application.model.PresentationNode;
import mivavia.baseelements.BaseContainer;

/**
 * An implementation of the Scene interface providing needed scene 
 * handling for containers used as scenes.
 * 
 * @see Scene
 * @see mava.documentmodel.Container
 */
public class SceneContainer 
extends BaseContainer
implements Scene{
	
	protected Vector sceneListeners;
	protected Node node = null;
	
	/**
	 * Each init replaces the listener list, dropping earlier listeners. A node set before init is
	 * kept.
	 */
	public void initContainer() {
		super.initContainer();
		sceneListeners = new Vector();
		if (node == null)
			node = new PresentationNode(this);
	}

  
	/**
	 * Add a scene listeners to this scene.
	 *
	 * @param il The scene listener.
	 */
  public synchronized void addSceneListener( SceneListener il) {
		sceneListeners.addElement( il);
  }

  
	/**
	 * Remove a scene listeners from this scene.
	 *
	 * @param il The scene listener.
	 */
  public synchronized void removeSceneListener( SceneListener il) {
		sceneListeners.removeElement( il);
  }

  
	public void fireEndOfScene() {
		Vector listeners = null;
		synchronized (this) {
			// The listeners are copied under the lock, so a listener may add or remove itself
			// during the callbacks.
			listeners = (Vector)sceneListeners.clone();
		}
		for (int z = 0; z < listeners.size(); z++) {
			((SceneListener)listeners.elementAt(z)).endOfScene( new SceneEvent(this));
		}
	}

  /**
   * Listeners hear end of scene before the container itself stops.
   */
  public void stop() {
    fireEndOfScene();
    super.stop();
  }


  public Node getNode() {
    return node;
  }
  
  
}
