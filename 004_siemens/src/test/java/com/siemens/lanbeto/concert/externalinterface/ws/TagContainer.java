/*
 * Plain ContainerBase of Tag objects; ContainerRegistry.genericInitialize finds this OMAccessIF
 * constructor first.
 */
package com.siemens.lanbeto.concert.externalinterface.ws;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.ContainerBase;

/**
 * The container of the tags, named in the data config of the web-service test.
 */
public class TagContainer extends ContainerBase<Tag, Tag, Tag> {

	/**
	 * Given null when created with om null and initFromReal false.
	 */
	public TagContainer(OMAccessIF om) {
		super(Tag.class, om);
	}
}
