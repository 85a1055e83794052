/* Stand-in for the MAVA engine (not to be had): see README.md and ../shared/HOST.md. */
package mava.documentmodel;

/** Anything that stands in a document. */
public interface DocumentElement {
}
