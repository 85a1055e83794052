package mivavia.interaction;

import java.util.Iterator;
import java.util.Vector;

import mava.documentmodel.MediaItem;
import mava.documentmodel.interfaces.InteractionEvent;
import mava.documentmodel.interfaces.InteractionListener;
import mava.documentmodel.interfaces.InteractionMediaItem;

import mivavia.application.Scene;
import mivavia.application.SceneEvent;
import mivavia.application.SceneListener;
import mivavia.application.model.Node;
import mivavia.baseelements.BaseContainer;
import mivavia.interaction.model.InteractionNode;

/**
 * A InteractionSceneContainer may be addressed by a Node for a Scene to be loaded and/or
 * to be shown. The InteractionSceneContainer gets informed by its InteractionMediaItems
 * parts, that an interaction has occurred with this string as a parameter.
 */

public class InteractionSceneContainer extends BaseContainer implements Scene, InteractionScene, InteractionListener {

	/**
	 * A node set before initContainer is kept. Otherwise a new InteractionNode is created for this
	 * container and kept across re-initializations.
	 */
	protected Node node;
	protected Vector sceneListeners;
	private Vector interactionListeners;

	/**
	 * Initializes the InteractionSceneContainer
	 */
	public void initContainer() {
		super.initContainer();
		// Both vectors are recreated on every initContainer call, dropping listeners registered
		// earlier.
		interactionListeners = new Vector();
		sceneListeners = new Vector();

		if (node == null)
			node = new InteractionNode(this);

		// we register ourselves at all InteractionMediaItems
		Iterator mediaEnum = getMediaIterator();

		// Only media items present at this call are registered. An item added later never reports
		// interactions to this container.
		while (mediaEnum.hasNext()) {
			MediaItem mi = (MediaItem) mediaEnum.next();
			if (mi instanceof InteractionMediaItem)
				((InteractionMediaItem) mi).addInteractionListener(this);
		}
	}

	/**
	 * Adds a InteractionSceneListener to the InteractionSceneContainer.
	 *
	 * @param isl the listener which should be added.
	 */	
	public void addInteractionSceneListener(InteractionSceneListener isl) {
		interactionListeners.addElement(isl);
	}

	/**
	 * Removes a InteractionSceneListener from the InteractionSceneContainer.
	 *
	 * @param isl the listener which should be removed.
	 */	
	public void removeInteractionSceneListener(InteractionSceneListener isl) {
		interactionListeners.removeElement(isl);
	}

	/**
	 * Informs all InteractionSceneListeners that an interaction has happened.
	 *
	 * @param value the value of which interaction the InteractionMediaItem reported
	 */	
	public void fireInteraction(String value) {
		Vector targets = null;

		synchronized (this) {
			// The listeners are copied under the lock so a listener may remove itself during
			// notification without disturbing the loop.
			targets = (Vector) interactionListeners.clone();
		}

		for (int i = 0; i < targets.size(); i++)
			((InteractionSceneListener) targets.elementAt(i)).interactionHappend(value);
	}	
	
	/**
	 * <p>Specified by <code>InteractionListener.userInteraction()</code></p>
	 *
	 * @param ie param ie.
	 */
	public void userInteraction(InteractionEvent ie) {
		// Only the interaction value is passed on, and the source media item is not.
		fireInteraction(ie.getInteractionValue());
	}

	/**
	 * Adds a new SceneListener to the InteractionSceneContainer.
	 *
	 * <p>Specified by <code>Scene.addSceneListener()</code></p>
	 *
	 * @param il the SceneListener which should be added.
	 */
	public synchronized void addSceneListener(SceneListener il) {
		sceneListeners.addElement(il);
	}

	/**
	 * Removes a SceneListener from the InteractionSceneContainer.
	 *
	 * <p>Specified by <code>Scene.removeSceneListener()</code></p>
	 *
	 * @param il the SceneListener which should be removed.
	 */
	public synchronized void removeSceneListener(SceneListener il) {
		sceneListeners.removeElement(il);
	}

	/**
	 * Informs all SceneListeners that this scene is about to stop (at level of InteractionManager).
	 */
	public void fireEndOfScene() {
		Vector targets = null;

		synchronized (this) {
			targets = (Vector) sceneListeners.clone();
		}

		for (int i = 0; i < targets.size(); i++)
			((SceneListener) targets.elementAt(i)).endOfScene(new SceneEvent(this));
	}

	/**
	 * Informs all SceneListeners about this scene (at level of InteractionManager).
	 *
	 */
	public void fireBeginOfScene() {
		Vector targets = null;

		synchronized (this) {
			targets = (Vector) sceneListeners.clone();
		}

		for (int i = 0; i < targets.size(); i++)
			((SceneListener) targets.elementAt(i)).beginOfScene(new SceneEvent(this));

	}

	/**
	 * Stops the InteractionSceneContainer
	 */
	public void stop() {
		// Listeners are told before super.stop(), so they run while the container is not yet
		// stopped.
		fireEndOfScene();
		super.stop();
	}
	
	/**
	 * <p>Specified by <code>Scene.getNode()</code></p>
	 *
	 * @return Node
	 */
	public Node getNode(){
		return node;
	}
}
