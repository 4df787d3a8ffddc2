/*
 * Asynchronous plugin job that collects instance keys. onResult stores a CaXPath array through
 * onResultKeys, and getKeys reads it back. Any other result type is reported to onException as a
 * ClassCastException.
 */
package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.job.Job;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

// ContrStat
public class AsyncGetInstanceKeysPluginJob extends AsyncPluginJob {

    public AsyncGetInstanceKeysPluginJob(Job parentJob, Object ctx) {
        super(parentJob, ctx);
    }
    
    public AsyncGetInstanceKeysPluginJob(Job parentJob, long timeout, Object ctx) {
        super(parentJob, timeout, ctx);
    }


    public void onResultKeys(CaXPath[] keys) {
        m_keys = keys;
    }

    /**
     * Returns null until a key array has arrived; after that it returns the stored array itself.
     */
    public CaXPath[] getKeys() {
        return m_keys;
    }

    protected void onResult(Object result) {
        if (result instanceof CaXPath[]) {
            onResultKeys((CaXPath[]) result);
        } else {
            this.onException(new java.lang.ClassCastException("expected Collection, got:" + result.getClass()));
        }

    }

    CaXPath[] m_keys;
}
