/*
 * Creates an IsCmdNp whose job id is fixed at construction.
 */
package com.siemens.lanbeto.ws.helper.wrapper;

import com.siemens.lanbeto.ws.utcsubsystem.IsCmdNp;

public class IsCmdNPWrapper
    extends IsCmdNp
{
    public IsCmdNPWrapper(long lJobId)
    {
        super();
        setJobId(lJobId);
    }
}
