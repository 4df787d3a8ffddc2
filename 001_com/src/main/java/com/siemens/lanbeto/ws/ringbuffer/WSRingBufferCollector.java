package com.siemens.lanbeto.ws.ringbuffer;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.deltabuffer.ObjectType;
import com.siemens.lanbeto.deltabuffer.engine.Value;
import com.siemens.lanbeto.deltabuffer.engine.advising.HistoryListener;
import com.siemens.lanbeto.ws.deltabuffer.WSDeltaBuffer;
import com.siemens.lanbeto.ws.helper.DBObjectType;
import com.siemens.lanbeto.ws.helper.InstanceLogger;
import com.siemens.lanbeto.ws.helper.InstanceLoggerHelper;
import com.siemens.lanbeto.ws.protokoll.DeleteResponseType;
import com.siemens.lanbeto.ws.protokoll.DeleteType;
import com.siemens.lanbeto.ws.protokoll.Filter;
import com.siemens.lanbeto.ws.protokoll.PutType;
import com.siemens.lanbeto.ws.protokoll.PutTypePutList;
import com.siemens.lanbeto.ws.protokoll.PutTypePutListPutds;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.io.StreamCorruptedException;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.axis.types.NMToken;

/**
 * This class is responsible for acting as a bridge between the DeltaBuffer and
 * the WSRingBuffer.
 * 
 * All incoming data are stored to the WSRingBuffer file
 * via the enqueue method.
 * 
 * 
 */
public class WSRingBufferCollector implements HistoryListener {

	private String m_SubsystemShortname;
	private String m_ObjectType;
	private InstanceLogger iLog;
	private WSRingBufferConfig m_WSRingBufferConfig;
	private WSDeltaBuffer m_WSDeltaBuffer;
	private ObjectOutputStream m_ObjectOutputStream = null;
	private FileOutputStream m_FileOutputStream = null;
	private BlockingQueue<Long> m_queueAcknowledgedWSRBId = null;
	private Thread m_ThreadAcknowledgedWSRBId = null;
	private Thread m_ThreadCheckForNewObjects = null;
	private boolean m_bCheckForNewObjectsPending = false;
	private boolean m_bLastAddObjectOk = false;
	/**
	 * Replaced in the constructor by getCurrentValueObjectType(m_ObjectType).
	 */
	private String m_CurrentValueObjectType = "notinitialized";

	public static final String CurrentPostfix = "_Current";

    private final String UNIQUE_IDENT_WSRB_SEPARATOR = "_";

	/**
	 * DeleteRequestNr used for debugging DeleteRequests to get connection
	 * between start and stop log entries
	 */
	private static int m_DeleteRequestNr = 0;

	private class CheckForNewObjectsRunnable implements Runnable {

		/**
		 * Create thread for waiting for new objects found and to process them
		 * asynchronously
		 * 
		 */
		public CheckForNewObjectsRunnable() {
			iLog.debug(getStdLogMessage("Creating CheckForNewObjectsRunnable()"));
		}

		@Override
		public void run() {
			iLog.debug(getStdLogMessage("Running CheckForNewObjectsRunnable()"));
			try {
				while (true) {
					// The thread object itself is the monitor: enqueue, added and removed call
					// notify on it, and each pending request runs one full scan of the ringbuffer files;
					// requests made during a scan are kept for the next one.
					synchronized (m_ThreadCheckForNewObjects) {
						while (!m_bCheckForNewObjectsPending) {
							m_ThreadCheckForNewObjects.wait();
						}
						m_bCheckForNewObjectsPending = false;
					}
					checkForNewObjects();
				}
			} catch (InterruptedException e) {
				iLog.error("Thread " + m_ThreadCheckForNewObjects.getName()
						+ "interrupted");
			} catch (Exception e) {
				iLog.error("CheckForNewObjectsRunnable run() Exception ", e);
			}
		}

	}

	private class AcknowledgedRunnable implements Runnable {

		BlockingQueue<Long> m_queueAcknowledgedWSRBId;

		/**
		 * Create thread with queue for receiving Acknowledged WSRBIds and
		 * setting them in WSRingBufferConfig
		 * 
		 * @param queueAcknowledgedWSRBId
		 */
		public AcknowledgedRunnable(BlockingQueue<Long> queueAcknowledgedWSRBId) {
			iLog.debug(getStdLogMessage("Creating AcknowledgedRunnable()"));
			m_queueAcknowledgedWSRBId = queueAcknowledgedWSRBId;
		}

		@Override
		public void run() {
			iLog.debug(getStdLogMessage("Running AcknowledgedRunnable()"));

			long lWSRBId;
			while (true) {
				try {
					lWSRBId = m_queueAcknowledgedWSRBId.take();
				} catch (InterruptedException e) {
					iLog.error("Thread " + m_ThreadAcknowledgedWSRBId.getName()
							+ "interrupted");
					return;
				} catch (Exception e) {
					iLog.error("AcknowledgedRunnable run() Exception ", e);
					break;
				}
				iLog.debug(getStdLogMessage("AcknowledgedRunnable() got WSRBId="
						+ lWSRBId));
				// -1: invalid WSRBId, -2: WSRBId not to acknowledge
				if (lWSRBId == WSRingBufferConfig.INVALID_WSRB_ID) {
					break;
				}
				if (lWSRBId == WSRingBufferConfig.NOT_TO_ACKNOWLEDGE_WSRB_ID) {
					break;
				}
				// Same lock as the writer and reader, so an acknowledgement never lands in the
				// middle of a scan.
				synchronized (m_WSRingBufferConfig) {
					m_WSRingBufferConfig.setAcknowledgedWSRBId(lWSRBId);
				}
			}
			iLog.debug(getStdLogMessage("Finished AcknowledgedRunnable()"));
		}

	}

	/**
	 * Create a WSRingBufferCollector for given ObjectType
	 * 
	 * @param myWSDeltaBuffer
	 * @param strSubsystemShortname
	 * @param strObjectType
	 * @throws AppStarterComponentException
	 */
	public WSRingBufferCollector(WSDeltaBuffer myWSDeltaBuffer, String strSubsystemShortname,
			String strObjectType) throws AppStarterComponentException {
		m_SubsystemShortname = strSubsystemShortname;
		m_ObjectType = strObjectType;
		m_WSDeltaBuffer = myWSDeltaBuffer;
		
		iLog = InstanceLoggerHelper.getInstance().getLogger(WSRingBufferCollector.class.getName(), strSubsystemShortname);
		iLog.debug(getStdLogMessage("Creating WSRingBufferCollector()"));

		m_WSRingBufferConfig = new WSRingBufferConfig(strSubsystemShortname,
				strObjectType);

		ObjectType myObjectType = myWSDeltaBuffer.getType(strObjectType);
		// From here on this collector receives added/removed callbacks from the history of this
		// object type.
		myObjectType.history.advise(this);

		// Needs m_WSRingBufferConfig from above, and it must run before the threads start, because
		// addObject and checkForNewObjects use m_CurrentValueObjectType.
		createObjectTypeForCurrentValue();

		m_queueAcknowledgedWSRBId = new LinkedBlockingQueue<Long>();
		m_ThreadAcknowledgedWSRBId = new Thread(new AcknowledgedRunnable(
				m_queueAcknowledgedWSRBId));
		m_ThreadAcknowledgedWSRBId.setName("ThreadAcknowledgedWSRBId_"
				+ m_SubsystemShortname + "_" + m_ObjectType);
		m_ThreadAcknowledgedWSRBId.start();

		m_ThreadCheckForNewObjects = new Thread(
				new CheckForNewObjectsRunnable());
		m_ThreadCheckForNewObjects.setName("ThreadCheckForNewObjects_"
				+ m_SubsystemShortname + "_" + m_ObjectType);
		m_ThreadCheckForNewObjects.start();
	}

	/**
	 * Enqueue new object in WSRingbuffer Object
	 * 
	 * @param ident
	 * @param sourceIds
	 * @param oValue
	 */
	public boolean enqueue(String ident, String sourceIds,
			Object oValue) {
		
		// Returns false if addObject could not store the object.
		iLog.debug(getStdLogMessage("**** enqueue **** Object Ident(s)=\""	+ ident + "\""));

		boolean bAdded;
		synchronized (m_WSRingBufferConfig) {
			addObject(m_ObjectType, ident, sourceIds, oValue);
			bAdded = m_bLastAddObjectOk;
		}

		synchronized (m_ThreadCheckForNewObjects) {
			m_bCheckForNewObjectsPending = true;
			m_ThreadCheckForNewObjects.notify();
		}
		return bAdded;
	}
	
	/**
	 * Proceed delete requests for given data objects
	 * 
	 * @param request
	 * @return DeleteResponseType
	 */
	public DeleteResponseType delete(DeleteType request,
			boolean bAcknowledgeWSRBObjectByDeletion) {
		
		DeleteResponseType myDeleteResponseType;
		
		NMToken nmObjectType = request.getObjectType();
		
		if (nmObjectType != null) {
			
			// check for new objects in WSRB
			checkForNewObjects();
			
			// get filter ids, log it...
			Filter filterArray[] = (request.getFilterList()).getFilter();
			// A null filter array counts as zero filters.
			int filterLength = (filterArray == null) ? 0 : filterArray.length;
			
			String ids = "";
			for (int i = 0; i < filterLength; i++) {
				ids += filterArray[i].getIdentifier().getIdent().toString()
						+ " ";
			}
			
			// Static, so all collectors share one counter and request numbers from different
			// object types interleave in the log.
			m_DeleteRequestNr++;
			if (iLog.isDebugEnabled()) {
				iLog.debug(getStdLogMessage("Start: Deleting " + filterLength
						+ " deltabuffer objects (DeleteRequestNr="
						+ m_DeleteRequestNr + ") filterids=" + ids));
			}
			
			// start deleting...
			long lStartTime = System.currentTimeMillis();
			myDeleteResponseType = m_WSDeltaBuffer.deleteExecute(request,
					bAcknowledgeWSRBObjectByDeletion);
			long lStopTime = System.currentTimeMillis();

			// delete finished, log it...
			if (iLog.isDebugEnabled()) {
				iLog.debug(getStdLogMessage("Finished: Deleting " + filterLength
						+ " deltabuffer objects (DeleteRequestNr="
						+ m_DeleteRequestNr + ") filterids=" + ids
						+ "(Used Time: "
						+ (lStopTime - lStartTime) + "ms)"));
			}
			
			return myDeleteResponseType;
			
		} else {
			// A request without an object type gets null, not a response object.
			return null;
		}
	}
	
	/**
	 * Add data to WSRingBuffer file
	 * 
	 * @param objectType
	 * @param strIdentOrg
	 * @param sourceIds
	 * @param oValue
	 */
	private void addObject(String objectType, String strIdentOrg,
			String sourceIds, Object oValue) {

		// Writing, reading and setting acknowledged ids all lock m_WSRingBufferConfig, so file
		// positions and ids never change during a write or a scan.
		synchronized (m_WSRingBufferConfig) {
			m_bLastAddObjectOk = false;

			String currentAbsWSRBWriteFile = m_WSRingBufferConfig
					.getNextAbsWSRBWriteFile();

			File outFile = new File(currentAbsWSRBWriteFile);
			boolean bFileExists = outFile.exists();

			try {

				// Existing files are opened in append mode. A plain ObjectOutputStream writes a
				// stream header on creation, and one reader reads each file from its start, so a
				// second header in the middle would be read as object data. Existing files
				// therefore get WSAppendObjectOutputStream.
				m_FileOutputStream = new FileOutputStream(outFile, bFileExists);
				if (bFileExists) {
					m_ObjectOutputStream = new WSAppendObjectOutputStream(
							m_FileOutputStream);
				} else {
					m_ObjectOutputStream = new ObjectOutputStream(
							m_FileOutputStream);
				}

				// Save WSRingBufferContainer
				long lWSRBId = m_WSRingBufferConfig.getNextWSRBId();
				String strIdentUsed = strIdentOrg;
                if( m_WSRingBufferConfig.getDBObjectType().isEnableUniqueIdentWSRB() ) {
                    strIdentUsed += UNIQUE_IDENT_WSRB_SEPARATOR + lWSRBId;
                }

				WSRingBufferContainer myWSRingBufferContainer = new WSRingBufferContainer(
						lWSRBId, oValue, objectType, strIdentUsed, sourceIds);
				m_ObjectOutputStream.writeObject(myWSRingBufferContainer);
				// Counted only after writeObject returns; if it throws, the catch below skips the
				// count.
				m_WSRingBufferConfig.incrementWriteObjects();
				m_bLastAddObjectOk = true;

				// If current value type is configured to concertlive, add current value in deltabuffer
				String currentValueTypeWSRB = m_WSRingBufferConfig.getDBObjectType().getCurrentValueTypeWSRB();
				if( currentValueTypeWSRB.compareTo("concertlive")==0 ) {
					// concertlive writes the current value at enqueue time under the original
					// ident without the id suffix. The "default" setting writes it later, when the
					// object is read back into the deltabuffer.
					m_WSDeltaBuffer.setExcecute(m_CurrentValueObjectType, strIdentOrg, sourceIds, oValue, WSRingBufferConfig.INVALID_WSRB_ID);
				}

			} catch (Exception e) {
				iLog.error(getStdLogMessage("Error adding WSRB object. Exception="
						+ e.getMessage()), e);
			} finally {
				try {
					if (m_ObjectOutputStream != null) {
						// Closing the object stream also closes m_FileOutputStream beneath it.
						m_ObjectOutputStream.flush();
						m_ObjectOutputStream.close();
					}
				} catch (Exception e) {
					m_bLastAddObjectOk = false;
					iLog.error(getStdLogMessage("Error closing ObjectOutputStream. Exception="
							+ e.getMessage()), e);
				}
			}
		} // synchronized (m_WSRingBufferConfig)
	}

	/**
	 * This method checks if there are new objects in all WSRB files available
     * and stores them in the delta buffer
     * 
     * If an object was already acknowledged (acknowledge = deletion from deltabuffer)
     * then this object is not read from the WSRB
     * beginning after last read ring buffer location. 
     * If delta buffer threshold is reached, read is aborted.
     * 
     * Whenever a file is empty, the next file(s) are checked 
     * until all filled up WSRB files are read.
     * 
     */
	public void checkForNewObjects() {

		if (iLog.isDebugEnabled()) {
			iLog.debug(getStdLogMessage("**** checkForNewObjects Start ****"));
		}

		int nNewObjectFoundCounter = 0;

		ObjectInputStream myObjectInputStream = null;
		RandomAccessFile myRandomAccessFile = null;
		FileChannel inputChannel = null;
		InputStream myInputStream = null;
		boolean isLocalDeltaBufferThresholdReached;

		synchronized (m_WSRingBufferConfig) {
			isLocalDeltaBufferThresholdReached = false;
			while (!isLocalDeltaBufferThresholdReached
					&& m_WSRingBufferConfig.isMoreObjectsToRead()) {
				String strCurrentFilename = m_WSRingBufferConfig
						.getNextAbsWSRBReadFile();
				File inputFile = new File(strCurrentFilename);

				// check if current WSRB file exists
				if (inputFile.exists()) {
					try {

						// open and read current WSRB file
						myRandomAccessFile = new RandomAccessFile(inputFile, "r");
						// Constructing the ObjectInputStream reads the stream header, so the file
						// must be at position 0 here; later objects are reached by seeking past
						// that header to a saved object boundary.
						myRandomAccessFile.seek(0L);
						inputChannel = myRandomAccessFile.getChannel();
						// The stream reads through the RandomAccessFile's channel and shares its
						// position, so getFilePointer after readObject is the offset used to
						// resume on the next scan.
						myInputStream = Channels.newInputStream(inputChannel);
						myObjectInputStream = new ObjectInputStream(
								myInputStream);
						
						while (!isLocalDeltaBufferThresholdReached) {
							long lLastReadFilePointer = m_WSRingBufferConfig
									.getLastReadFilePointer();
							long myFileLength = myRandomAccessFile.length();

							// -1 means nothing has been read from this file yet; any other value
							// is the end of the last fully handled object.
							if (lLastReadFilePointer != WSRingBufferConfig.INVALID_FILEPOINTER) {
								// already read previous objects from this file
								if (lLastReadFilePointer == myFileLength) {
									// all objects from this file already read,
									// do not read further objects from this
									// file
									break;
								}
								if (myRandomAccessFile.getFilePointer() != lLastReadFilePointer) {
									myRandomAccessFile
											.seek(lLastReadFilePointer);
								}
							} else {
								if (iLog.isDebugEnabled()) {
									iLog.debug(getStdLogMessage("Start at position 0 of file \""
											+ strCurrentFilename + "\""));
								}
							}

							// save the file pointer of the beginning of the object
							long myFilePointerBeforeObjectRead = myRandomAccessFile
									.getFilePointer();
							
							// check whether we are at the end of the file
							if (myFilePointerBeforeObjectRead == myFileLength) {
								// all objects from this file already read, do not
								// read further objects from this file
								break;
							}

							long myFilePointerAfterObjectRead = WSRingBufferConfig.INVALID_FILEPOINTER;
							// read the object from current WSRB file
							try {
								
								Object oContainer = myObjectInputStream
										.readObject();
								
								// save the file pointer of the end of the read object,
								// it might be used in the setLastReadFilePointer call below
								myFilePointerAfterObjectRead = myRandomAccessFile.getFilePointer();

								// check type of read object
								if (oContainer instanceof WSRingBufferContainer) {
									
									// use WSRingBufferContainer object
									WSRingBufferContainer myWSRingBufferContainer = 
										(WSRingBufferContainer) oContainer;
									
									// read container content
									Object oContent = myWSRingBufferContainer.getObject();
									String strObjectClassName = oContent
											.getClass().getName();
									String strStoreTime = myWSRingBufferContainer
											.getStoreTimeAsString();
									String strSourceIds = myWSRingBufferContainer
											.getSourceIds();
									long lWSRBId = myWSRingBufferContainer
											.getWSRBId();
									String strObjectType = myWSRingBufferContainer
											.getObjectType();
									String strIdent = myWSRingBufferContainer
											.getIdent();

									// Acknowledged objects are skipped but the read pointer still
									// moves past them, so they are never offered to the
									// deltabuffer again.
									boolean bIsAcknowledgedWSRBId = m_WSRingBufferConfig
											.isAcknowledgedWSRBId(lWSRBId);

									String strObjectInfo = "\"Ident=\""
											+ strIdent
											+ "\" at fileposition "
											+ myFilePointerBeforeObjectRead
											+ " ObjectClassName="
											+ strObjectClassName
											+ " WSRBId="
											+ lWSRBId
											+ " isAcknowledgedWSRBId="
											+ bIsAcknowledgedWSRBId
											+ " ObjectType="
											+ strObjectType
											+ " StoreTime="
											+ strStoreTime
											+ " SourceIds="
											+ strSourceIds
											+ "\"";

									// check if ringbuffer was already acknowledged
									if (!bIsAcknowledgedWSRBId) {
										// check if there is enough memory left to
										// store the object into deltabuffer
										if (DBObjectType.isLocalDeltaBufferThresholdReached(m_WSDeltaBuffer, m_SubsystemShortname, strObjectType)) {
											iLog.info(getStdLogMessage("DeltaBuffer threshold reached: Could not store read object "
															+ strObjectInfo
															+ " to Deltabuffer."));
											// The object is neither stored nor passed: the read
											// pointer is not advanced below, so the same object is
											// read again on the next scan.
											isLocalDeltaBufferThresholdReached = true;
										} else {
											if (iLog.isDebugEnabled()) {
												iLog.debug(getStdLogMessage("Storing read object "
														+ strObjectInfo
														+ " to Deltabuffer."));
											}
											nNewObjectFoundCounter++;
											m_WSDeltaBuffer.setExcecute(strObjectType,
													strIdent, strSourceIds, oContent,
													lWSRBId);
											
											// Is setting current value wanted? Then do it!
											String currentValueTypeWSRB = m_WSRingBufferConfig.getDBObjectType().getCurrentValueTypeWSRB();
											if( currentValueTypeWSRB.compareTo("default")==0 ) {
												// getCurrentValueIdentifier returns m_ObjectType for
												// every ident, so all objects of this type write one
												// shared current-value entry.
												m_WSDeltaBuffer.setExcecute(m_CurrentValueObjectType, getCurrentValueIdentifier(strIdent), strSourceIds, oContent, WSRingBufferConfig.INVALID_WSRB_ID);
											}
										}
									}

								} else {
									iLog.error(getStdLogMessage("Found unknown object in ObjectInputStream: Class: "
											+ oContainer.getClass().getName()));
								}

								// if the delta buffer threshold was not yet reached 
								if (!isLocalDeltaBufferThresholdReached) {
									// remember the position after the read object
									m_WSRingBufferConfig
											.setLastReadFilePointer(myFilePointerAfterObjectRead);
								}

							} catch (InvalidClassException e) {
								// old ringbuffer Container Version, probably
								// class has changed, we cannot proceed means
								// setLastReadFilePointer(myFileLength)
								iLog.error(getStdLogMessage("InvalidClassException while reading WSRingBufferContainer class from ObjectInputStream, probably incompatible class version, setting filepointer to end of file! Exception: "
										+ e.getMessage()), e);
								// Setting the pointer to the file length ends reading of this file
								// at the next loop check; any objects after the failing one are
								// not read.
								m_WSRingBufferConfig
										.setLastReadFilePointer(myFileLength);

							} catch (StreamCorruptedException e) {
								// old ringbuffer Container Version, serialized
								// object problem,
								// we cannot proceed means
								// setLastReadFilePointer(myFileLength)
								iLog.error(getStdLogMessage("StreamCorruptedException while reading WSRingBufferContainer class from ObjectInputStream, probably incompatible old version, setting filepointer to end of file! Exception: "
										+ e.getMessage()), e);
								m_WSRingBufferConfig
										.setLastReadFilePointer(myFileLength);

							} catch (EOFException e) {
								// old ringbuffer Container Version, probably
								// class has changed, we cannot proceed means
								// setLastReadFilePointer(myFileLength)
								iLog.error(getStdLogMessage("EOFException while reading WSRingBufferContainer class from ObjectInputStream, probably incompatible old version, setting filepointer to end of file! Exception: "
										+ e.getMessage()), e);
								m_WSRingBufferConfig
										.setLastReadFilePointer(myFileLength);

							} catch (Exception e) {
								iLog.error(getStdLogMessage("Unknown Exception while reading WSRingBufferContainer class from ObjectInputStream, probably incompatible old version, setting filepointer to end of file! Exception: "
										+ e.getMessage()), e);
								// An object that was read but failed in handling is skipped alone.
								if (myFilePointerAfterObjectRead != WSRingBufferConfig.INVALID_FILEPOINTER) {
									m_WSRingBufferConfig
											.setLastReadFilePointer(myFilePointerAfterObjectRead);
								} else {
									m_WSRingBufferConfig
											.setLastReadFilePointer(myFileLength);
								}
							}

						} // while(!isLocalDeltaBufferThresholdReached)
						
					} catch (Exception e) {
						iLog.error(getStdLogMessage("Exception while reading objects from File Exception: "
								+ e.getMessage()), e);
					} finally {
						// Every resource is closed on every path. If one close throws, the
						// remaining ones in this block are skipped.
						try {
							if (myObjectInputStream != null)
								myObjectInputStream.close();
							if (myRandomAccessFile != null)
								myRandomAccessFile.close();
							if (inputChannel != null)
								inputChannel.close();
							if (myInputStream != null)
								myInputStream.close();
						} catch (IOException e) {
							iLog.error(getStdLogMessage("Error closing object stream: "
									+ e.getMessage()), e);
						}
					}

				} else {
					// leave the loop if the current exists not, all objects are
					// read from WSRB
					if (iLog.isDebugEnabled()) {
						iLog.debug(getStdLogMessage("All objects read, current WSRB File \""
								+ strCurrentFilename
								+ "\" is empty/does not exist!"));
					}
					// A missing read file ends the whole scan, not just this file.
					break;
				}
			} // while
		} // synchronized (m_WSRingBufferConfig)

		if (iLog.isDebugEnabled()) {
			int nObjectTypeCount = m_WSDeltaBuffer.getElementCount(m_ObjectType);
			iLog.debug(getStdLogMessage("**** checkForNewObjects Finished: "
					+ nNewObjectFoundCounter
					+ " new objects added to Deltabuffer, current objects in Deltabuffer="
					+ nObjectTypeCount + " ****"));
		}
	}
	
	/**
	 * read objects from file method for debugging
	 */
	@SuppressWarnings( "unused" )
    private void readObjects1() {

		FileInputStream myFileInputStream = null;
		ObjectInputStream myObjectInputStream = null;

		try {
			myFileInputStream = new FileInputStream(m_WSRingBufferConfig
					.getCurrentAbsWSRBReadFile());
			myObjectInputStream = new ObjectInputStream(myFileInputStream);

			// Reads at least one object, then continues while the file stream reports unread
			// bytes.
			do {

				Object o = myObjectInputStream.readObject();

				if (o instanceof PutType) {
					PutType mySavedRequest = (PutType) o;
					mySavedRequest.getObjectType();

					String strIdentList = getIdentList(mySavedRequest);
					if (strIdentList.length() != 0) {
						if (iLog.isDebugEnabled()) {
							iLog.debug(getStdLogMessage("Reading Put Object Ident(s)=\""
									+ strIdentList));
						}
					}

				} else {
					// alles andere ist Murks
					iLog.error(getStdLogMessage("Found unknown object in ObjectInputStream: Class: "
							+ o.getClass().getName()));
				}

			} while (myFileInputStream.available() > 0);
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (myObjectInputStream != null)
					myObjectInputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * @param request
	 * @return Ident as String from given put type
	 */
	private String getIdentList(PutType request) {

		// Nullpointercheck, damit es nicht so viele Exceptions gibt.
		if (request == null) {
			iLog.error(getStdLogMessage("WSRingBufferCollector PutRequest=NULL"));
			return "";
		}
		PutTypePutList myPutTypePutList = request.getPutList();
		if (myPutTypePutList == null) {
			iLog.error(getStdLogMessage("WSRingBufferCollector PutList=NULL"));
			return "";
		}
		PutTypePutListPutds[] dsArray = myPutTypePutList.getPutds();
		if (dsArray == null) {
			iLog.error(getStdLogMessage("WSRingBufferCollector Putds=NULL"));
			return "";
		}

		String strIdentList = "";
		for (int i = 0; i < dsArray.length; i++) {
			String ident = dsArray[i].getIdentifier().getIdent().toString();
			// Idents are joined with single spaces, e.g. "A B C"; an empty array gives "".
			if (strIdentList.length() == 0) {
				strIdentList += ident;
			} else {
				strIdentList += " " + ident;
			}
		}

		return strIdentList;
	}

	@Override
	public void added(Value value) {

		long lWSRBId = value.getWsrbId();
		long lWSRBIdSave = value.getWsrbIdSave();
		String strWSRBId = String.valueOf(lWSRBId);
		// -1 marks an invalid id and -2 an id not to acknowledge; these two are only labelled for
		// the log and never queued.
		if (lWSRBId == WSRingBufferConfig.INVALID_WSRB_ID) {
			strWSRBId = "INVALID_WSRB_ID(" + strWSRBId + ")";
		}
		if (lWSRBId == WSRingBufferConfig.NOT_TO_ACKNOWLEDGE_WSRB_ID) {
			strWSRBId = "NOT_TO_ACKNOWLEDGE_WSRB_ID(" + strWSRBId + ")";
		}

		Value.State myState = value.getState();
		String strState = myState.toString();
		Long lPosition = value.getPosition();
		String strIdent = value.getId();

		// The DELETED state here means the object was acknowledged by deletion. removed() handles
		// the other states, so a deleted value is queued only from this path.
		if (myState == Value.State.DELETED) {
			if ((lWSRBId != WSRingBufferConfig.INVALID_WSRB_ID)
					&& (lWSRBId != WSRingBufferConfig.NOT_TO_ACKNOWLEDGE_WSRB_ID)) {
				if (iLog.isDebugEnabled()) {
					iLog.debug(getStdLogMessage("**** History listener called: added(USEDFORACKN) **** WSRBId="
							+ strWSRBId
							+ " State="
							+ strState
							+ " Ident="
							+ strIdent
							+ " Position="
							+ lPosition
							+ " lWSRBIdSave=" + lWSRBIdSave));
				}
				// Aknowlegde WSRBId
				m_queueAcknowledgedWSRBId.add(lWSRBId);
			}
		}

		// A deletion frees deltabuffer space, so objects held back by the threshold may now fit.
		if (myState == Value.State.DELETED) {
			// Check for new objects
			synchronized (m_ThreadCheckForNewObjects) {
				m_bCheckForNewObjectsPending = true;
				m_ThreadCheckForNewObjects.notify();
			}
		}

	}

	@Override
	public void removed(Value value) {

		long lWSRBId = value.getWsrbId();
		long lWSRBIdSave = value.getWsrbIdSave();
		String strWSRBId = String.valueOf(lWSRBId);
		if (lWSRBId == WSRingBufferConfig.INVALID_WSRB_ID) {
			strWSRBId = "INVALID_WSRB_ID(" + strWSRBId + ")";
		}
		if (lWSRBId == WSRingBufferConfig.NOT_TO_ACKNOWLEDGE_WSRB_ID) {
			strWSRBId = "NOT_TO_ACKNOWLEDGE_WSRB_ID(" + strWSRBId + ")";
		}

		Value.State myState = value.getState();
		String strState = myState.toString();
		Long lPosition = value.getPosition();
		String strIdent = value.getId();

		if (myState != Value.State.DELETED) {
			// Only if Value was not deleted otherwise
			if ((lWSRBId != WSRingBufferConfig.INVALID_WSRB_ID)
					&& (lWSRBId != WSRingBufferConfig.NOT_TO_ACKNOWLEDGE_WSRB_ID)) {
				if (iLog.isDebugEnabled()) {
					iLog.debug(getStdLogMessage("**** History listener called: removed(USEDFORACKN) **** WSRBId="
							+ strWSRBId
							+ " State="
							+ strState
							+ " Ident="
							+ strIdent
							+ " Position="
							+ lPosition
							+ " lWSRBIdSave=" + lWSRBIdSave));
				}
				// Aknowlegde WSRBId - Only if Value not deleted
				m_queueAcknowledgedWSRBId.add(lWSRBId);
			}
		}

		// Check for new objects
		synchronized (m_ThreadCheckForNewObjects) {
			// Unlike added, every removal wakes the scan, whatever the state.
			m_bCheckForNewObjectsPending = true;
			m_ThreadCheckForNewObjects.notify();
		}
	}
	
	private void createObjectTypeForCurrentValue() {
		m_CurrentValueObjectType = getCurrentValueObjectType( m_ObjectType );
		DBObjectType myDBObjectType;
		
		String currentValueTypeWSRB = m_WSRingBufferConfig.getDBObjectType().getCurrentValueTypeWSRB();
		
		// concertlive and every other setting register the current-value type with different third
		// arguments.
		if( currentValueTypeWSRB.compareTo("concertlive")==0 ) {
			myDBObjectType = DBObjectType.addWSRBCurrentDBObjectType(m_CurrentValueObjectType, m_SubsystemShortname, 0L);
		} else {
			myDBObjectType = DBObjectType.addWSRBCurrentDBObjectType(m_CurrentValueObjectType, m_SubsystemShortname, 3600000L);
		}
		
		DBObjectType.registerToWSDeltaBuffer(m_WSDeltaBuffer, myDBObjectType, m_SubsystemShortname);
	}
	
	public static String getCurrentValueObjectType(String objectType) {
		// Example: object type "Signal" gives "Signal_Current".
		return objectType+ CurrentPostfix;
	}
	
	private String getCurrentValueIdentifier(String strIdent) {
		return m_ObjectType;
	}
	
	private String getStdLogMessage(String strLogMessage) {
		return "WSRB: " + strLogMessage + " (ObjectType=" + m_ObjectType + ")";
	}
	
	/**
	 * On stop called stop running threads
	 */
	public void onShutdown() {
		iLog.debug(getStdLogMessage("Stopping Thread" + m_ThreadAcknowledgedWSRBId.getName()));
		// The ack thread leaves take() and returns. The check thread leaves wait() through
		// InterruptedException and exits its loop.
		m_ThreadAcknowledgedWSRBId.interrupt();
		iLog.debug(getStdLogMessage("Stopping Thread" + m_ThreadCheckForNewObjects.getName()));
		m_ThreadCheckForNewObjects.interrupt();
		iLog.debug(getStdLogMessage("onShutdown finished!"));
	}

}
