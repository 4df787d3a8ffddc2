package com.siemens.lanbeto.concert.tsc.http.web.backend.router;

import javax.jms.BytesMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for TSC Router executors.
 */

public abstract class Handler {
	
	private static final Logger LOG = LoggerFactory.getLogger(Handler.class.getName());

	private final String context;
	
	public Handler(String context) {
		this.context = context;
	}

	public String getContext() {
		return this.context;
	}
	
	/**
	 * Assumes the path starts with this context: context "/api" and path "/api/x" give "/x". A
	 * path shorter than the context throws StringIndexOutOfBoundsException.
	 */
	public String getRelativePath(String path) {
		return path.substring(context.length());
	}

	/**
	 * Default for handlers without GET support. Nothing is written, so the response keeps its
	 * default status.
	 */
	public void doGet(BytesMessage request, BytesMessage response) {
		LOG.error("doGet not supported");
	}

	public void doPost(BytesMessage request, BytesMessage response) {
		LOG.error("doPost not supported");
	}
	
	/**
	 * Override this function to return true if the handler's requests should
	 * run in the multi-threaded executor instead of the single-threaded one.
	 */
	public boolean isMultiThreaded() {
		return false;
	}

}
