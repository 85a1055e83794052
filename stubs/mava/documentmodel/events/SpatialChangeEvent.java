/* Stand-in for the MAVA engine (not to be had): see README.md and ../shared/HOST.md. */
package mava.documentmodel.events;

/** Tells that a media item was moved or resized. */
public class SpatialChangeEvent {
}
