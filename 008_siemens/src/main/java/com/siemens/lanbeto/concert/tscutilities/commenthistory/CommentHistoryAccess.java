/*
 * Maps a comment history between a CommentHistoryList and two stored forms of a data description
 * point: a dom4j element tree and an OM sub-collection. Both read methods turn each stored entry
 * into a CommentHistoryEntry, parse dates with getDateFromString, and stop at the first entry with
 * no comment date. Both write methods clear the stored history first. They then write at most the
 * newest HistoryComments.MaxEntries entries, storing dates as millisecond numbers only when
 * positive, which the readers parse back through the numeric branch.
 */
package com.siemens.lanbeto.concert.tscutilities.commenthistory;

import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlDateTime;
import com.siemens.lanbeto.concert.omaccess.OMAccessException;
import com.siemens.lanbeto.concert.omaccess.OMCollectionReadIF;
import com.siemens.lanbeto.concert.omaccess.OMCollectionWriteIF;
import com.siemens.lanbeto.concert.omaccess.OMSubCollectionReadIF;
import com.siemens.lanbeto.concert.omaccess.OMSubCollectionWriteIF;

import java.util.List;

import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Access class to the OM CommentHistory collection.
 */
public class CommentHistoryAccess {

	/** SubCollection of a data description point (with key "") */
	public static final String ROLE_COMMENT_HISTORY = "CommentHistory";
	/**
	 * Child names of one history entry, shared by the element and OM variants so that both stores
	 * use the same layout.
	 */
	private static final String ROLE_USER = "User";
	private static final String ROLE_COMMENT = "Comment";
	private static final String ROLE_SOURCE = "Source";
	private static final String ROLE_COMMENT_DATE = "CommentDate";
	private static final String ROLE_ORIGINAL_DATE = "OriginalDate";
	
	private static final Logger LOG = LoggerFactory.getLogger(CommentHistoryAccess.class.getName());

	/**
	 * Read the history of comments from OM collection.
	 * @return CommentHistoryList
	 */
	public static CommentHistoryList read(Element descriptionDp)
	{
		// CommentHistory
		String dataType = descriptionDp.element("DataType").getText();
		// The text of DataType names the child element that holds the CommentHistory sub-element;
		// if that element has no such child, the caller gets null rather than an empty list.
		Element history = descriptionDp.element(dataType).element(ROLE_COMMENT_HISTORY);
		if (history == null)
		return null;
		
		// RecArray of history entries
		List array = history.elements();
		if (array == null)
		return null;
		
		// CommentHistoryList
		CommentHistoryList list = new CommentHistoryList();
		for (int i=0; i<array.size(); i++)
		{
			Element item = (Element)array.get(i);
			String commentDateString = item.element(ROLE_COMMENT_DATE).getText();
			if (commentDateString == null || commentDateString.length() == 0)
			{
				// The first entry without a comment date ends the read, so it and every later
				// entry are left out of the returned list.
				break;
			}
			
			String originalDateString = item.elementText(ROLE_ORIGINAL_DATE);
			String comment = item.element(ROLE_COMMENT).getText();
			String source = item.element(ROLE_SOURCE).getText();
			String user = item.element(ROLE_USER).getText();
			
			long commentDate = getDateFromString(commentDateString);
			// An original date of 0 marks it as absent, which matches the writers: they omit the
			// original date when it is not positive.
			long originalDate = 0;
			if (originalDateString != null && originalDateString.length() > 0)
				originalDate = getDateFromString(originalDateString);
		
			list.add(new CommentHistoryEntry(originalDate, commentDate, comment, source, user));
		}
		
		return list;
	}

	/**
	 * Reads the OM form, where entries are addressed by their index as a string ("0", "1", ...) up
	 * to getSize(""). An OMAccessException is logged and yields null instead of a partial list.
	 */
	public static CommentHistoryList read(OMCollectionReadIF descriptionDp) {
		try {
			CommentHistoryList list = new CommentHistoryList();
			OMSubCollectionReadIF comHistory = descriptionDp.getReadSubCollection(ROLE_COMMENT_HISTORY);
			int size=comHistory.getSize("");
			for (int i = 0; i < size; i++) {
				OMSubCollectionReadIF entry=comHistory.getReadSubCollection(String.valueOf(i));
				String commentDateString=entry.getValueString(ROLE_COMMENT_DATE);
				if (commentDateString == null || commentDateString.length() == 0)
				{
					// Returns the entries read so far, the same result the element variant reaches
					// by breaking out of its loop.
					return list;
				}
				String originalDateString=entry.getValueString(ROLE_ORIGINAL_DATE);
				String comment=entry.getValueString(ROLE_COMMENT);
				String source=entry.getValueString(ROLE_SOURCE);
				String user=entry.getValueString(ROLE_USER);
				
				long commentDate = getDateFromString(commentDateString);
				long originalDate = 0;
				if (originalDateString != null && originalDateString.length() > 0)
					originalDate = getDateFromString(originalDateString);
			
				list.add(new CommentHistoryEntry(originalDate, commentDate, comment, source, user));
			}
			return list;
		} catch (OMAccessException e) {
			LOG.error("Error reading comment history", e);
		} 
		return null;
	}
	
	private static long getDateFromString(String textStr)
	{
		// get XmlDateTime string
		if (textStr.length() > 5 && textStr.substring(4, 5).equals("-"))
		{
			XmlDateTime dtComment = new XmlDateTime(textStr);
			return dtComment.getDate().getTime();
		}
		// get long string (1309861855893)
		else {
			return Long.valueOf(textStr);
		}
	}
	
	/**
	 * Write a given CommentHistory to OM collection.
	 */
	public static void write(Element descriptionDp, CommentHistoryList commentHistoryList)
	{
		if (descriptionDp == null)
		{
			LOG.debug("CommentHistoryAccess: descriptionDp = null");
			return;
		}
		
		// CommentHistory
		String dataType = descriptionDp.element("DataType").getText();
		Element history = descriptionDp.element(dataType).element(ROLE_COMMENT_HISTORY);
		if (history == null)
			return;
		// Removes the old entries before writing, so a null list leaves the history empty rather
		// than unchanged.
		history.elements().clear();
		
		if (commentHistoryList == null) {
			return;
		}
		DynamicProperties prop = DynamicProperties.getDynamicProperties();
		int maxEntries = prop.getPropertyAsInteger("HistoryComments.MaxEntries", 100);
		int start=0;
		// Keeps only the tail of the list: with 130 entries and the default limit of 100, start
		// becomes 30 and entries 30 to 129 are written, dropping the first 30.
		if (commentHistoryList.size()>maxEntries) {
			start=commentHistoryList.size()-maxEntries;
		}
		for (int i = start; i < commentHistoryList.size(); i++) {
			CommentHistoryEntry entry = commentHistoryList.get(i);
			Element arrElem = history.addElement("ArrElem");
			// Dates are written as millisecond numbers and only when positive, so an absent
			// original date stays absent when read back.
			if( entry.getCommentDate() > 0)
				arrElem.addElement(ROLE_COMMENT_DATE).setText(String.valueOf(entry.getCommentDate()));

			if( entry.getOriginalDate() > 0)
				arrElem.addElement(ROLE_ORIGINAL_DATE).setText(String.valueOf(entry.getOriginalDate()));

			arrElem.addElement(ROLE_COMMENT).setText(entry.getComment());
			arrElem.addElement(ROLE_SOURCE).setText(entry.getSource());
			arrElem.addElement(ROLE_USER).setText(entry.getUser());
		}			
	}

	public static void write(OMCollectionWriteIF descriptionDp, CommentHistoryList historyList) {
		if (descriptionDp == null)
		{
			LOG.debug("CommentHistoryAccess: descriptionDp = null");
			return;
		}
		try {
			OMSubCollectionWriteIF comHist=descriptionDp.getWriteSubCollection(ROLE_COMMENT_HISTORY);
			// Empties the sub-collection before adding items, so a null list still leaves it
			// cleared; the same tail trimming by HistoryComments.MaxEntries applies as in the
			// element variant.
			comHist.clear("");
			DynamicProperties prop = DynamicProperties.getDynamicProperties();
			int maxEntries = prop.getPropertyAsInteger("HistoryComments.MaxEntries", 100);
			int start=0;
			if (historyList!=null) {
				if (historyList.size()>maxEntries) {
					start=historyList.size()-maxEntries;
				}
				for (int i = start; i < historyList.size(); i++) {
					CommentHistoryEntry entry = historyList.get(i);
					OMSubCollectionWriteIF item = comHist.addItemArray("");
					if( entry.getCommentDate() > 0)
						item.setValue(ROLE_COMMENT_DATE,String.valueOf(entry.getCommentDate()));
		
					if( entry.getOriginalDate() > 0)
						item.setValue(ROLE_ORIGINAL_DATE,String.valueOf(entry.getOriginalDate()));
		
					item.setValue(ROLE_COMMENT, entry.getComment());
					item.setValue(ROLE_SOURCE, entry.getSource());
					item.setValue(ROLE_USER, entry.getUser());
				}
			}
		} catch (OMAccessException e) {
			LOG.error("CommentHistoryAccess.write",e);
		}
	}

}
