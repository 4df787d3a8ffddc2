package com.siemens.lanbeto.concert.tsc.jaxb.tree;

/**
 * Callback for TreeWalker.walk. Returning false prunes only the current subtree.
 */
public interface WalkIF {

	/**
	 * 
	 * @param current
	 *            object
	 * @param parent
	 * @param level
	 *            the names of the path joined by '.'
	 * @return
	 *            false to not descend into the children of current
	 */
	public boolean walk(final Object current, final Object parent,
			final String level);
}
