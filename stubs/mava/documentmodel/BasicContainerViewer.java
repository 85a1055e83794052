/* Stand-in for the MAVA engine (not to be had): see README.md and ../shared/HOST.md. */
package mava.documentmodel;

/** Base class of the container viewers of plug-ins. */
public class BasicContainerViewer extends ContainerViewer {
}
