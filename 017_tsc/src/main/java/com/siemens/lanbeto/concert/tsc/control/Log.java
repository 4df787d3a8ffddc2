/*
 * Writes one debug line per dialog call from the request's server address, its dialog exchange ids
 * and the call duration. Nothing is written when debug logging is off or the request has no dialog
 * exchange part.
 */
package com.siemens.lanbeto.concert.tsc.control;

import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Request;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class Log
{
    private static final Logger LOG = LoggerFactory.getLogger(Log.class.getName());

    private Log() { }

    /**
     * Log the dialog contents.
     * @param request The request object.
     * @param duration Duration of the call in milliseconds.
     */
    public static void log(final Request request, final long duration)
    {
        // Returning here skips every getter call and the formatting when the line would be
        // discarded anyway.
        if (!LOG.isDebugEnabled())
        {
            return;
        }

        String server = request.getServerHostname();
        int port = request.getServerPort();

        DialogExchangeRequest dialogExchangeRequest = request.getDialogExchangeRequest();
        if (dialogExchangeRequest != null)
        {
            String subsystemId     = dialogExchangeRequest.getSubsystemId();
            String operationId     = dialogExchangeRequest.getOperationId();
            String sequenceId      = dialogExchangeRequest.getSequenceId();
            String actionType      = String.valueOf(dialogExchangeRequest.getActionType());
            String actionId        = dialogExchangeRequest.getActionId();

            if (actionType != null)
            {
                // Prefixes the action id with the action type's string form and a colon.
                actionId = actionType + ":" + actionId;
            }
            // With server srv, port 1099, ids S1, O2 and 3, prefixed action T:ok and a duration of
            // 42, the line reads srv:1099   S1:O2:3   T:ok   42ms.
            String line = String.format("%s:%d   %s:%s:%s   %s   %dms", server, port, subsystemId, operationId, sequenceId, actionId, duration);
            LOG.debug(line);
        }
    }
}
