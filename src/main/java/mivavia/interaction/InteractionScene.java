/*
 * Extends Scene so callers can register and remove listeners for interaction strings.
 */
package mivavia.interaction;

import mivavia.application.Scene;

public interface InteractionScene extends Scene {

	/**
	 * In InteractionSceneContainer, adding one listener twice makes it hear each interaction
	 * twice.
	 */
	public void addInteractionSceneListener(InteractionSceneListener isl);

	public void removeInteractionSceneListener(InteractionSceneListener isl);

}
