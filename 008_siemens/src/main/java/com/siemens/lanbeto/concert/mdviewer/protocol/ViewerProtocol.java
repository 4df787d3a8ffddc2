/*
 * Builds XMLMDViewerRequest elements from a command name and its parameters, and holds the
 * RefreshType values that a refresh command carries. The private constructor keeps it from being
 * instantiated.
 */
package com.siemens.lanbeto.concert.mdviewer.protocol;

/**
 * Commands of the MD viewer between its panel and the operation that serves it.
 */
public class ViewerProtocol
{
    /**
     * What a "refresh" command asks for.
     */
    public enum RefreshType
    {
        /** all datapoints of the viewer */
        ALL
    }

    private ViewerProtocol()
    {
    }

    /**
     * A request of the command with its parameters.
     */
    public static XMLMDViewerRequest getRequest( String cmd, String... params )
    {
        XMLMDViewerRequest request = new XMLMDViewerRequest();
        request.setCmd(cmd);
        // An explicit null array gives a request without Param children; otherwise the parameters
        // are appended in the order given.
        if (params != null)
            for (String param : params)
                request.appendParam(param);
        return request;
    }
}
