package mivavia.interaction;

import java.util.Iterator;

import mava.documentmodel.Container;
import mava.documentmodel.MediaItem;
import mava.manager.BasicManager;
import mava.manager.Operator;
import mava.mavaengine.MavaEngine;

import mivavia.application.model.ApplicationModel;
import mivavia.application.model.Node;
import mivavia.interaction.model.InteractionNode;

/**
 * Handles InteractionOperator and Default operators, turning them into edges and default links
 * between the nodes of a shared ApplicationModel.
 */
public class InteractionManager extends BasicManager {

	/**
	 * Stores the application model which contains the Node structure
	 */
	private ApplicationModel applicationModel;

	/**
	 * Stores the Mava container in which the Manager is responsible for
	 */
	private Container fContainer;

	/**
	 * <p>Specified by <code>Manager.init()</code></p>
	 *
	 * @param aMavaEngine MavaEngine
	 * @param aContainer Mava container
	 */
	public void init(MavaEngine aMavaEngine, Container aContainer) {

		// init must run before prepare, start or stop, which all use these fields.
		fContainer = aContainer;

		// The model is shared under the key "applicationModel". The first manager to initialize
		// creates it and later ones reuse it, so all of them work on one node graph.
		Object appmodObject = fContainer.getModel("applicationModel");

		if (appmodObject != null) {
			applicationModel = (ApplicationModel) appmodObject;
		} else {
			applicationModel = new ApplicationModel();
			fContainer.putModel("applicationModel", applicationModel);
		}
	}


	/**
	 * This function prepares the connections between the scenes. All operators of the
	 * container are run through and if an interaction operator is detected, the
	 * connection between the participating mediaitems is given to the application model.
	 */
	public void prepare() {

		// go through all operators in the document model to prepare
		// the connections of scenes between nodes
		Iterator opIt = fContainer.getOperatorIterator();

		// go through all Operators
		while (opIt.hasNext()) {
			// Default extends InteractionOperator, so a Default operator passes both checks below.
			// It adds an edge and also sets the default node.
			Operator op = (Operator) opIt.next();

			// connect the nodes when the operator is an InteractionOperator
			if (op instanceof InteractionOperator) {

				MediaItem sourceMI = null;
				MediaItem destinationMI = null;

				// get source & dest MediaItems to be able to connect them
				Iterator src = op.getSourceMediaIterator();
				Iterator dest = op.getDestinationMediaIterator();

				// take the first source and destination mediaitem of the operator
				if (src.hasNext()) {
					// Only the first source and the first destination are used, and further media
					// items are ignored.
					sourceMI = (MediaItem) src.next();
				}
				if (dest.hasNext()) {
					destinationMI = (MediaItem) dest.next();
				}

				// An operator lacking either a source or a destination adds no edge.
				if (destinationMI != null && sourceMI != null) {

					// the corresponding node for the source mediaitem
					Node sourceNode = applicationModel.getNode(sourceMI);
					// the corresponding node for the destination mediaitem
					Node destinationNode = applicationModel.getNode(destinationMI);

					// Add an edge between both nodes in the ApplicationModel
					sourceNode.addEdge(destinationNode);
				}
			}

			// sets the next default node
			if (op instanceof Default) {

				// At this point the edge for this operator has already been added by the block
				// above.
				MediaItem sourceMI = null;
				MediaItem destinationMI = null;

				// get source & dest MediaItems to be able to connect them
				Iterator src = op.getSourceMediaIterator();
				Iterator dest = op.getDestinationMediaIterator();

				// take the first source and destination mediaitem of the operator
				if (src.hasNext()) {
					sourceMI = (MediaItem) src.next();
				}
				if (dest.hasNext()) {
					destinationMI = (MediaItem) dest.next();
				}

				// A source whose node is not an InteractionNode gets no default node.
				if (destinationMI != null && sourceMI != null) {

					// the corresponding node for the source mediaitem
					Node sourceNode = applicationModel.getNode(sourceMI);
					// the corresponding node for the destination mediaitem
					Node destinationNode = applicationModel.getNode(destinationMI);

					// Tell the source node which the default node is
					if (sourceNode instanceof InteractionNode) {
						((InteractionNode) sourceNode).setDefaultNode(destinationNode);
					}
				}
			}
		} 
	}

	/**
	 * Starts the ApplicationModel
	 */
	public void start() {
		// Edges and defaults exist only if prepare ran before this.
		applicationModel.start();
	}


	/**
	 * Stops the ApplicationModel
	 */
	public void stop() {
		applicationModel.stop();
	}
}
