/* Stand-in for the MAVA engine (not to be had): see README.md and ../shared/HOST.md. */
package mava.documentmodel;

/** The viewer of a container: its visual component holds the children's. */
public class ContainerViewer extends BasicViewer {
}
