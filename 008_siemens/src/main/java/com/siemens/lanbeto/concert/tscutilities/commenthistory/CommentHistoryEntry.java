/*
 * Holds one comment of a history with its dates, user, source and text, and converts it to and
 * from an XmlBindBase "comment" element. Equality, hashing and the CRC32 fingerprint all cover the
 * same five fields. As a result, entries that equals treats as the same also hash the same and add
 * the same bytes to a checksum.
 */
package com.siemens.lanbeto.concert.tscutilities.commenthistory;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.CRC32;

public class CommentHistoryEntry implements Comparable<CommentHistoryEntry>,Serializable
{
	private static final long serialVersionUID = 1L;
	public final static String SOURCE_DETAIL = "detail";
	public final static String SOURCE_DISTURBED = "actualState";
	public final static String SOURCE_DOWNTIME = "downTime";
	/**
	 * The three source tags an entry may carry; neither the constructor nor setSource checks a
	 * value against them.
	 */
	public final static String[] ALL_SOURCES = {SOURCE_DETAIL, SOURCE_DISTURBED, SOURCE_DOWNTIME};
	
	private final long originalDate;
	private long commentDate;
	private final String user;
	private String source; //could be modified
	private String comment; //could be modified

	public CommentHistoryEntry(long originalDate, long commentDate, String comment, String source, String user)
	{
		this.originalDate = originalDate;
		// A comment date of 0 is replaced by the current time, so an entry built with 0 is stamped
		// at creation and never keeps 0.
		if( commentDate == 0)
			this.commentDate = System.currentTimeMillis();
		else
		    this.commentDate = commentDate;
		this.comment = comment;
		this.source = source;
		this.user = user;
	}

	public long getCommentDate() {
		return commentDate;
	}

	public void setCommentDate(long commentDate) {
		this.commentDate = commentDate;
	}

	public long getOriginalDate() {
		return originalDate;
	}

	public String getComment() {
		return comment;
	}

	public String getSource() {
		return source;
	}

	public String getUser() {
		return user;
	}
	
	@Override
	public String toString()
	{
		StringBuilder buf = new StringBuilder();
		SimpleDateFormat SDF = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
		if( originalDate > 0)
		{
			buf.append("OriginalDate: ");
			buf.append(SDF.format(new Date(originalDate)));
			buf.append(" ");
		}
		buf.append("commentDate: ");
		buf.append(SDF.format(new Date(commentDate)));
		buf.append(" User:");
		buf.append(user);
		buf.append(" Source:");
		buf.append(source);
		buf.append(" Comment: ");
		buf.append(comment);
		return buf.toString();
	}
	
	public int compareTo(CommentHistoryEntry o)
	{		
		// Reports only equality. It returns 0 when both dates and the comment, source and user
		// strings match, with two nulls counting as equal, and -1 for any difference, whichever
		// entry is compared to which.
		if ((originalDate != o.originalDate) || (commentDate != o.commentDate))
		{
			return -1;
		}
		
		String[][] strCmp = new String[3][2];
		strCmp[0][0] = comment;
		strCmp[0][1] = o.comment;
		strCmp[1][0] = source;
		strCmp[1][1] = o.source;
		strCmp[2][0] = user;
		strCmp[2][1] = o.user;
		
		for (int i = 0; i<strCmp.length; i++)
		{
			String[] strings = strCmp[i];
			if (((strings[0] == null) && (strings[1] != null)) || ((strings[0] != null) && (strings[1] == null)))
			{
				return -1;
			}
			
			if (strings[0] != null)
			{
				if (!strings[0].equals(strings[1]))
				{
					return -1;
				}
			}
		}
		
		return 0;
	}
	
	@Override
	public boolean equals(Object obj )
	{
		if( obj instanceof CommentHistoryEntry)
		{
			return compareTo((CommentHistoryEntry)obj)==0;
		}
		return false;
	}
	
	public String asXML(boolean addComment)
	{
		XmlBindBase base = asBaseXml(addComment);
		return base.toString();    
	}

	public XmlBindBase asBaseXml(boolean addComment) {
		XmlBindBase base = new XmlBindBase("comment");
		if (user != null)
			base.setValueString("user", user);
		// Both dates are always written, while user and source are set only when non-null, and the
		// comment text only when addComment is true.
		base.setValueLong("originalDate", originalDate);
		base.setValueLong("commentDate", commentDate);
		if (source != null)
			base.setValueString("source", source);
		if (addComment) 
			base.setText(comment);
		return base;
	}

	public static CommentHistoryEntry getFromXml(String xml)
	{
		XmlBindBase base = new XmlBindBase("comment");
		// Returns null when the text does not parse as a "comment" element; a comment date of 0
		// becomes the current time through the constructor.
		if (base.fromString(xml))
		{
			return new CommentHistoryEntry(base.getValueLong("originalDate"), 
					   					   base.getValueLong("commentDate"),
					   					   base.getText(),
					   					   base.getValueString("source"),
					   					   base.getValueString("user"));
		}
		return null;
	}
	
	public void addCRC32(CRC32 crc32)
	{
		crc32.update(String.valueOf(originalDate).getBytes());
		crc32.update(String.valueOf(commentDate).getBytes());
		// A null field feeds a fixed marker string instead, so a null field and an empty one
		// change the checksum differently.
		if (source==null)
			crc32.update(String.valueOf("#NoSource#").getBytes());
		else
			crc32.update(source.getBytes());
		if (user==null)
			crc32.update(String.valueOf("#NoUser#").getBytes());
		else
			crc32.update(user.getBytes());
		if (comment==null)
			crc32.update(String.valueOf("#NoComment#").getBytes());
		else
			crc32.update(comment.getBytes());
	}

	public void setComment(String newComment) {
		this.comment=newComment;
	}
	
    public void setSource(String source) {
        this.source=source;
    }	
    
    @Override
    public int hashCode() {
    	CRC32 crc32=new CRC32();
    	addCRC32(crc32);
    	long value = crc32.getValue();
		// Folds the 32-bit CRC value, held in a long, to an int through Long.hashCode, which for a
		// value below 2^32 equals its low 32 bits.
		return ((Long)value).hashCode();
    }

}
