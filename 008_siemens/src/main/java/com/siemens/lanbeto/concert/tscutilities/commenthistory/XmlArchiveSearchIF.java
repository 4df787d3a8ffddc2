/*
 * Declares an archive search: init sets the filters and time range, and getSearchResult returns
 * entries as a set, so equal entries appear once.
 */
package com.siemens.lanbeto.concert.tscutilities.commenthistory;

import java.util.Set;

public interface XmlArchiveSearchIF
{
	static final String SEPARATOR="##XML##";
	
	public void init(String readOperatorLogName, String user, String comment, String source, long startTime, long endTime);

	public String getArchiveName();

	public int getMaxNumQuery();

	public Set<CommentHistoryEntry> getSearchResult();
}
