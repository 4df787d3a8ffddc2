/*
 * Writes each message given to writeToBema as a single info-level log line and does nothing else
 * with it.
 */
package com.siemens.lanbeto.concert.framework.bemaif;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class can be used for debugging. It only logs the message.
 */
class BemaImpl
    implements BemaIF
{
    private static final Logger LOG = LoggerFactory.getLogger(BemaImpl.class.getName());

    @Override
    public void
    writeToBema(BemaMsg bemaMsg)
    {
        // The text id is always written. Each other field is added only when it is non-null, so a
        // message with only textId 7 logs "BEMA message:  textId=7", with two spaces because the
        // prefix ends in a space and each part starts with one.
        StringBuilder buffer = new StringBuilder("BEMA message: ");
        buffer.append(" textId=" + bemaMsg.getTextId());
        if (bemaMsg.getUserId() != null)
        {
            buffer.append(" userId=" + bemaMsg.getUserId());
        }
        if (bemaMsg.getObjectId() != null)
        {
            buffer.append(" objectId=" + bemaMsg.getObjectId());
        }
        if (bemaMsg.getObjectIdDesc() != null)
        {
            buffer.append(" objectIdDesc=" + bemaMsg.getObjectIdDesc());
        }
        if (bemaMsg.getParameter() != null)
        {
            buffer.append(" parameter=" + bemaMsg.getParameter());
        }
        LOG.info(buffer.toString());
    }
}
