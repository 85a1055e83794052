package mivavia.interaction;

/**
 * Receives the interaction string of a media item in the scene. It is null when no string was set.
 */
public interface InteractionSceneListener {

	/**
	 * Informs all InteractionSceneListeners that an interaction has happened.
	 *
	 * @param value the value of which interaction the InteractionMediaItem reported
	 */
	public void interactionHappend(String value);
}
