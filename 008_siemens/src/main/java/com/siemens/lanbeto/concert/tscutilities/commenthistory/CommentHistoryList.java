/*
 * A linked list of comment history entries that adds a plain text table, a CRC32 checksum, XML
 * conversion through a "commentList" element, a merge by comment date and a localized tooltip
 * text. The tooltip path reverses a shallow copy, keeps the first
 * HistoryComments.MaxEntriesTooltip entries and formats each one with NLS labels and a locale date
 * format.
 */
package com.siemens.lanbeto.concert.tscutilities.commenthistory;

import com.siemens.lanbeto.concert.framework.localization.DateTimeFormat;
import com.siemens.lanbeto.concert.framework.localization.Localization;
import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.server.NlsAccess;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.zip.CRC32;

public class CommentHistoryList extends LinkedList<CommentHistoryEntry>
{
    @Override
    public String toString()
    {
        StringBuilder buf = new StringBuilder();
        String printFormat = "%-20s %-20s %-10s %-10s %-30s\n";
        SimpleDateFormat SDF = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
        buf.append(String.format(printFormat, "Comment Date", "Original Date", "User", "Source", "Comment"));
        // The local size holds the header length and sets the dash line to that width: 95
        // characters including the newline, because every heading fits its column. The later loop
        // calls size() for the entry count.
        int size = buf.length();
        for( int i=0; i<size;i++)
        {
            buf.append("-");
        }
        buf.append("\n");
        for( int i=0; i<size(); i++)
        {
            CommentHistoryEntry entry = get(i);
            String commentDate = "";
            // Dates that are not positive print as empty columns.
            if( entry.getCommentDate() > 0)
            {
                commentDate = SDF.format(new Date(entry.getCommentDate()));
            }
            String originalDate = "";
            if( entry.getOriginalDate() > 0)
            {
                originalDate = SDF.format(new Date(entry.getOriginalDate()));
            }
            buf.append(String.format(printFormat, commentDate, originalDate, entry.getUser(), entry.getSource(), entry.getComment()));
        }
        return buf.toString();
    }
    
	public long getCRC32()
	{	
		CRC32 crc32=new CRC32();
		// CRC32.update(int) feeds only the low eight bits, so the count adds one byte. Entries are
		// then added in list order, so the checksum depends on that order.
		crc32.update(size());
		for (int i=0;i<size();i++)
		{		
			CommentHistoryEntry entry = get(i);
			entry.addCRC32(crc32);
		}
		return crc32.getValue();
	}
	
	public String asXML()
	{
		XmlBindBase list = new XmlBindBase("commentList");
		for( int i=0; i<size(); i++)
		{
			CommentHistoryEntry entry = get(i);
			list.appendChild(entry.asBaseXml(true));
		}
		return list.toString();
	}
	
	/**
	 * Rebuilds one entry from each child of a "commentList" element, taking the comment from the
	 * child text; returns null when the string does not parse.
	 */
	public static CommentHistoryList getFromXml(String xml)
	{
		XmlBindBase xmlList = new XmlBindBase("commentList");
		if (xmlList.fromString(xml))
		{
		    CommentHistoryList historyList = new CommentHistoryList();
		    for( int i = 0; i < xmlList.size(); i++)
		    {
		        XmlBindBase elem = xmlList.getBaseContentAt(i);
		        historyList.add(new CommentHistoryEntry(elem.getValueLong("originalDate"), 
		                                                elem.getValueLong("commentDate"), 
		                                                elem.getText(), 
		                                                elem.getValueString("source"), 
		                                                elem.getValueString("user")));
		    }
		    return historyList;
		}
		return null;
	}	

    public CommentHistoryList merge(CommentHistoryList other) {
        // Keys entries by comment date, so they come out in ascending order and only one entry
        // survives per date. Entries of other are put last and replace those of this list with the
        // same date. For example, this list with dates 10 and 20 merged with other holding 20 and
        // 30 becomes 10, other's 20, 30. This list is changed in place and returned.
        Map<Long, CommentHistoryEntry> sortedMap = new TreeMap<>();
        for( int i=0; i<size();i++) {
            sortedMap.put(get(i).getCommentDate(), get(i)); //first insert this CommentList Object
        }
        for( int i=0; i<other.size();i++) {
            sortedMap.put(other.get(i).getCommentDate(), other.get(i)); //next insert other CommentList Object
        }
        clear();
        for( Map.Entry<Long, CommentHistoryEntry> entry: sortedMap.entrySet()){
            add(entry.getValue()); //refill this list in comment date order
        }
        return this; //return final sorted merged list
    }
    
    /**
     * Creates a String with max translated entries
     * separated with newline
     * 
     * @param language
     * @param country
     * @return the newest entries, newest first
     */
    public String toString(String language, String country){
        DynamicProperties dp = DynamicProperties.getDynamicProperties();
        int maxEntryTooltip = dp.getPropertyAsInteger("HistoryComments.MaxEntriesTooltip", 5);
        // The joining separator contains a backslash followed by n, not a line break, since "\\n"
        // in Java source is two characters. With 7 entries in ascending date order and the default
        // limit of 5, the result holds the last five entries, newest first.
        return reverse().stream()
                .limit(maxEntryTooltip)
                .map(commentHistoryEntry -> commentEntryToString(language, country, commentHistoryEntry))
                .collect(Collectors.joining("\\n--------------------------------\\n"));
    }

    private String commentEntryToString(String language, String country, CommentHistoryEntry commentHistoryEntry) {
        // A new NlsAccess is built for each entry, pointed at the tscutilities folder under the
        // application NLS directory.
        NlsAccess nls = new NlsAccess(Application.getNlsDir(Application.Root.APP) +
                File.separator + "tscutilities" + File.separator + "tscutilities");
        
        StringBuilder stringBuilder = new StringBuilder();
        DateTimeFormat DTF = Localization.getInstance(language, country).getDateTimeFormat();
        if( commentHistoryEntry.getCommentDate() > 0) {
            String commentDate = DTF.format(new Date(commentHistoryEntry.getCommentDate()));
            String commentDateNlsText = nls.getNlsText(language, country, "tscutilities.commentHistory.commentDate");
            stringBuilder.append(String.format("%s: %s ", commentDateNlsText, commentDate));
        }
        if( commentHistoryEntry.getOriginalDate() > 0) {
            String originalDate = DTF.format(new Date(commentHistoryEntry.getOriginalDate()));
            String originalDateNlsText = nls.getNlsText(language, country, "tscutilities.commentHistory.origDate");
            stringBuilder.append(String.format("%s: %s ", originalDateNlsText, originalDate));
        }
        String userNlsText = nls.getNlsText(language, country, "tscutilities.commentHistory.user");
        stringBuilder.append(String.format("%s: %s ", userNlsText, commentHistoryEntry.getUser()));
        
        String sourceNlsText = nls.getNlsText(language, country, "tscutilities.commentHistory.source");
        // As with the tooltip separator, the text between the header line and the comment is a
        // literal backslash and n.
        stringBuilder.append(String.format("%s: %s\\n", sourceNlsText, commentHistoryEntry.getSource()));
        
        return stringBuilder.append(commentHistoryEntry.getComment()).toString();
    }

    /** Reverses the list. Needed to create an ordered toolTip */
    private CommentHistoryList reverse() {
        // LinkedList.clone makes a shallow copy, so reversing it leaves this list's order
        // untouched while the entries themselves are shared.
        CommentHistoryList reversed = (CommentHistoryList) this.clone();
        Collections.reverse(reversed);
        return reversed;
    }
}
