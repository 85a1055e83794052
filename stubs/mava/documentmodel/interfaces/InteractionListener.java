/* Stand-in for the MAVA engine (not to be had): see README.md and ../shared/HOST.md. */
package mava.documentmodel.interfaces;

/** Listens to the interactions of a media item. */
public interface InteractionListener {
  void userInteraction(InteractionEvent ie);
}
