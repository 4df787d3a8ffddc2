/*
 * Shared string constants for the messaging code: JMS property names (PROP_*), message type values
 * (MSG_TYPE_*), header names and destination names. Nothing can create an instance, because the
 * only constructor is private. In the shown code, Receiver writes PROP_MSG_ID and
 * PROP_CREATION_TIMESTAMP on every message it creates, and reads PROP_JOB_ID and PROP_MSG_ID for
 * debug logging.
 */
package com.siemens.lanbeto.concert.framework.messaging;

public final class Msg
{
	public static final String PROP_MSG_TYPE = "msgType";
	public static final String PROP_MSG_SUBTYPE = "msgSubType";
	/**
	 * Receiver reads this property only for logging; its getJobId builds values in the form
	 * time-counter.
	 */
	public static final String PROP_JOB_ID = "jobId";
	/**
	 * Receiver stores here a per-Receiver counter converted to a string, starting at "0".
	 */
	public static final String PROP_MSG_ID = "msgId";
	public static final String PROP_REPLY_TO = "replyTo";
	public static final String PROP_ACCESS_TOKEN = "accessToken";
	public static final String PROP_LOCALE = "locale";

	public static final String MSG_TYPE_RESPONSE = "response";

	public static final String MSG_TYPE_REFRESH_DIALOG = "refreshDialog";
	public static final String MSG_TYPE_REFRESH_SESSION = "refreshSession";

	public static final String MSG_TYPE_DOWNLOAD = "download";
	public static final String MSG_TYPE_UPLOAD = "upload";

	public static final String MSG_TYPE_SUPERVISION = "supervision";

	public static final String PROP_CONTEXT_PATH = "contextPath";
	public static final String PROP_SERVER_HOSTNAME = "serverHostname";
	public static final String PROP_METHOD = "method";
	/**
	 * Holds the same string LogMessage reads as a literal to decide whether to print a body as
	 * text.
	 */
	public static final String PROP_CONTENT_TYPE = "contentType";
	public static final String PROP_GZIP = "gzip";
	public static final String PROP_STATUS = "status";
	public static final String PROP_FRONTEND_ID = "frontendId";
	/**
	 * The key is "creationTime" even though the constant name ends in TIMESTAMP; Receiver stores
	 * epoch milliseconds here as a long property.
	 */
	public static final String PROP_CREATION_TIMESTAMP = "creationTime";
	public static final String PROP_VM_ID = "vmId";
	public static final String PROP_CLIENT_ADDR = "clientAddr";
	public static final String PROP_CLIENT_HOSTNAME = "clientHostname";
	public static final String PROP_PATHNAME = "pathname";
	public static final String PROP_FILE_POS = "filePos";
	public static final String PROP_FILE_BLOCK = "fileBlock";
	public static final String PROP_FILE_LENGTH = "fileLength";
	public static final String PROP_FILE_LAST = "fileLast";
	/**
	 * Has the same value, "groupId", as HEADER_GROUP_ID, so the one string serves both as a
	 * property name and as a header name.
	 */
	public static final String PROP_GROUP_ID = "groupId";
	public static final String PROP_SUBSYSTEM_ID = "subsystemId";
	public static final String PROP_OPERATION_ID = "operationId";
	public static final String PROP_SEQUENCE_ID = "sequenceId";
	public static final String PROP_OBJECT_ID = "objectId";
	public static final String PROP_SESSION_ID = "sessionId";
	public static final String PROP_POSITION = "position";
	public static final String PROP_BACKEND_ID = "backendId";

	public static final String HEADER_BACKEND = "backend";
	/**
	 * Two spellings of the same header, one lower case with hyphens and one upper case with
	 * underscores.
	 */
	public static final String HEADER_X_FORWARDED_FOR1 = "x-forwarded-for";
	public static final String HEADER_X_FORWARDED_FOR2 = "X_FORWARDED_FOR";

	public static final String HEADER_GROUP_ID = "groupId";

	/**
	 * Names of destinations. Receiver.send turns a name into a queue or a topic depending on its
	 * useTopic flag.
	 */
	public static final String QUEUE_GIS_SERVER = "GIS.Server";

	public static final String TOPIC_GIS_CONFIG = "GIS.Config";

	public static final String TOPIC_FRONTEND = "Frontend";


	private Msg()
	{
	}
}
